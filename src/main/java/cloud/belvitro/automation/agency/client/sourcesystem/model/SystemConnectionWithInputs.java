/*
 * A system connection with its inputs; the getter creates and keeps an empty list when none is
 * set, so it never returns null.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.model;

import java.util.ArrayList;
import java.util.List;

public class SystemConnectionWithInputs extends SystemConnection {

	private List<SystemConnectionInput> inputs;

	public List<SystemConnectionInput> getInputs() {
		if (inputs == null) {
			inputs = new ArrayList<>();
		}
		return inputs;
	}

	public void setInputs(final List<SystemConnectionInput> inputs) {
		this.inputs = inputs;
	}

}
