/*
 * Declares the lookup of one agency connector by system connection id and type, along with its
 * path templates under /system-connections.
 */
package cloud.belvitro.automation.agency.client.agent.connector.api;

import cloud.belvitro.automation.agency.client.agent.connector.model.AgencyConnector;

public interface AgentConnectorInternalApi {

	AgencyConnector findOneBySystemConnectionIdAndType(String systemConnectionId, String type);

	final class Endpoint {

		public static final String BASE = "/system-connections";
		public static final String SINGLE_AGENT_INSTANCE_TARGET = BASE + "/{systemConnectionId}";
		/**
		 * Expands to /system-connections/{systemConnectionId}/connectors, and the type has no
		 * placeholder in it.
		 */
		public static final String FIND_ONE_BY_SYSTEM_CONNECTION_AND_TYPE = BASE + "/{systemConnectionId}/connectors";

		private Endpoint() {
		}

	}

}
