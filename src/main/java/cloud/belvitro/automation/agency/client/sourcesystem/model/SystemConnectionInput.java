/*
 * One input of a system connection as a name and value pair of free strings, such as host or
 * folder.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.model;

public class SystemConnectionInput {

	private String name;

	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setValue(final String value) {
		this.value = value;
	}

}
