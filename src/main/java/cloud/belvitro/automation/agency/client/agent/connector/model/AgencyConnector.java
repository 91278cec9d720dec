/*
 * Plain bean for one agent connector, keyed by a system connection id and a connector type, with
 * its connection status and a nested agent status; it has no logic, so any field the source leaves
 * out stays null.
 */
package cloud.belvitro.automation.agency.client.agent.connector.model;

import cloud.belvitro.automation.agency.client.agent.model.AgentConnectionStatus;
import cloud.belvitro.automation.agency.client.agent.model.AgentStatus;

public class AgencyConnector {

	private String systemConnectionId;

	private String type;

	private AgentConnectionStatus status;

	/**
	 * Nested snapshot of the agent; the client test reads running task ids, log events and CPU
	 * usage from it.
	 */
	private AgentStatus agentStatus;

	public String getSystemConnectionId() {
		return systemConnectionId;
	}

	public String getType() {
		return type;
	}

	public AgentConnectionStatus getStatus() {
		return status;
	}

	public AgentStatus getAgentStatus() {
		return agentStatus;
	}

	public void setSystemConnectionId(final String systemConnectionId) {
		this.systemConnectionId = systemConnectionId;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setStatus(final AgentConnectionStatus status) {
		this.status = status;
	}

	public void setAgentStatus(final AgentStatus agentStatus) {
		this.agentStatus = agentStatus;
	}

}
