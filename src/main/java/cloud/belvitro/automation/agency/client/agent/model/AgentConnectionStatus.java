/*
 * Lists the connection states an agent can be in.
 */
package cloud.belvitro.automation.agency.client.agent.model;

public enum AgentConnectionStatus {

	ACTIVE,
	STOPPED,
	NOT_RESPONDING

}
