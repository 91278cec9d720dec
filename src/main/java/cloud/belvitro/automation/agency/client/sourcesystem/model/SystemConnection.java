/*
 * Plain bean for a system connection's id, display name and owning app name;
 * SystemConnectionWithInputs extends it, so fields added here appear there too.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.model;

public class SystemConnection {

	private String id;

	private String name;

	private String appName;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAppName() {
		return appName;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setAppName(final String appName) {
		this.appName = appName;
	}

}
