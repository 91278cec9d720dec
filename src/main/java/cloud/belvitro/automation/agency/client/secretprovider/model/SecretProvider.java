/*
 * Plain bean naming a secret provider and its type, a free string such as the ENVIRONMENT the
 * client test reads.
 */
package cloud.belvitro.automation.agency.client.secretprovider.model;

public class SecretProvider {

	private String name;

	private String type;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setType(final String type) {
		this.type = type;
	}

}
