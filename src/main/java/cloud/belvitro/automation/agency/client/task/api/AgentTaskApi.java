/*
 * Declares task execution aimed either at a system connection id or at an agent name, along with
 * the paths for both.
 */
package cloud.belvitro.automation.agency.client.task.api;

import cloud.belvitro.automation.agency.client.task.model.request.TaskRequest;

public interface AgentTaskApi {

	Object execute(final String systemConnectionId, final TaskRequest request);

	Object executeByAgentName(final String agentName, final TaskRequest request);

	final class Endpoint {

		/**
		 * The placeholder names are shared constants, so the templates and the implementation's
		 * map keys stay the same; EXECUTE becomes /tasks/{systemConnectionId}/execute.
		 */
		public static final String SYSTEM_CONNECTION_ID_PATH_VARIABLE = "systemConnectionId";
		public static final String AGENT_NAME_PATH_VARIABLE = "agentName";

		public static final String BASE = "/tasks/{" + SYSTEM_CONNECTION_ID_PATH_VARIABLE + "}";
		public static final String EXECUTE = BASE + "/execute";
		public static final String EXECUTE_BY_AGENT_NAME = "/tasks/agent/{" + AGENT_NAME_PATH_VARIABLE + "}/execute";

	}

}
