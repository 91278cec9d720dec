/*
 * Implements the connector lookup over HTTP. It hands an endpoint template, a map of values and
 * the expected response class to the inherited getOne.
 */
package cloud.belvitro.automation.agency.client.agent.connector.api.client;

import cloud.belvitro.automation.agency.client.AutomationAgencyConfiguration;
import cloud.belvitro.automation.agency.client.agent.connector.api.AgentConnectorInternalApi;
import cloud.belvitro.automation.agency.client.agent.connector.model.AgencyConnector;
import cloud.belvitro.internal.client.InternalClient;
import cloud.belvitro.internal.client.RestTemplateBuilderWrapper;
import cloud.belvitro.internal.client.ServiceConfiguration;

import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.stereotype.Component;

/**
 * Registered only when an AutomationAgencyConfiguration bean exists, so code that depends on
 * AgentConnectorInternalApi gets no bean otherwise.
 */
@Component
@ConditionalOnBean(AutomationAgencyConfiguration.class)
public class AgentConnectorInternalClient extends InternalClient implements AgentConnectorInternalApi {

	public AgentConnectorInternalClient(
		final ServiceConfiguration serviceConfiguration,
		final RestTemplateBuilderWrapper restTemplateBuilderWrapper
	) {
		super(serviceConfiguration, restTemplateBuilderWrapper);
	}

	@Override
	public AgencyConnector findOneBySystemConnectionIdAndType(final String systemConnectionId, final String type) {
		// The map holds systemConnectionId, which fills the template's only placeholder, and also
		// type, which has no placeholder; how getOne sends that extra entry is decided by
		// InternalClient.
		return getOne(AgentConnectorInternalApi.Endpoint.FIND_ONE_BY_SYSTEM_CONNECTION_AND_TYPE, Map.of("systemConnectionId", systemConnectionId, "type", type), AgencyConnector.class);
	}

}
