/*
 * Carries a system connection's secret provider and its inputs.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.model;

import cloud.belvitro.automation.agency.client.secretprovider.model.SecretProvider;

import java.util.ArrayList;
import java.util.List;

public class SystemConnectionConfiguration {

	private SecretProvider secretProvider;

	private List<SystemConnectionInput> inputs;

	/**
	 * Never returns null. A missing list is replaced with a stored empty list, so items added to
	 * the returned list stay on this object.
	 */
	public List<SystemConnectionInput> getInputs() {
		if (inputs == null) {
			inputs = new ArrayList<>();
		}
		return inputs;
	}

	public SecretProvider getSecretProvider() {
		return secretProvider;
	}

	public void setSecretProvider(final SecretProvider secretProvider) {
		this.secretProvider = secretProvider;
	}

	public void setInputs(final List<SystemConnectionInput> inputs) {
		this.inputs = inputs;
	}

}
