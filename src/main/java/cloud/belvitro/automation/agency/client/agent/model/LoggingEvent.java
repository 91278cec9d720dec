/*
 * Plain bean for one log entry: when it happened, at what level and the text; the level is a free
 * string, so no set of levels is enforced here.
 */
package cloud.belvitro.automation.agency.client.agent.model;

import java.util.Date;

public class LoggingEvent {

	private Date timestamp;

	private String level;

	private String message;

	public Date getTimestamp() {
		return timestamp;
	}

	public String getLevel() {
		return level;
	}

	public String getMessage() {
		return message;
	}

	public void setTimestamp(final Date timestamp) {
		this.timestamp = timestamp;
	}

	public void setLevel(final String level) {
		this.level = level;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

}
