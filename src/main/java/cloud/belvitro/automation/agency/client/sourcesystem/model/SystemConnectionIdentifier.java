/*
 * Reduced form of a system connection holding only its id and app name, as returned by the per-app
 * identifier lookup.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.model;

public class SystemConnectionIdentifier {

	private String id;

	private String appName;

	public String getId() {
		return id;
	}

	public String getAppName() {
		return appName;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setAppName(final String appName) {
		this.appName = appName;
	}

}
