/*
 * Implements the system connection lookups. Each one passes an endpoint template, an id or a value
 * map, and the expected response class to the inherited getOne or getList.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.client;

import cloud.belvitro.automation.agency.client.AutomationAgencyConfiguration;
import cloud.belvitro.automation.agency.client.sourcesystem.api.SystemConnectionInternalApi;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnection;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionConfiguration;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionIdentifier;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionWithInputs;
import cloud.belvitro.internal.client.InternalClient;

import java.util.List;
import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnBean(AutomationAgencyConfiguration.class)
public class SystemConnectionInternalClient extends InternalClient implements SystemConnectionInternalApi {

	/**
	 * Gives the base class only the agency configuration, unlike the connector client, which also
	 * passes a RestTemplateBuilderWrapper.
	 */
	public SystemConnectionInternalClient(final AutomationAgencyConfiguration automationAgencyConfiguration) {
		super(automationAgencyConfiguration);
	}

	@Override
	public SystemConnection findOne(final String id) {
		// A single id is handed to getOne for the one {id} placeholder; getIdentifierById,
		// findOneWithInputs and findConfigurationById follow the same pattern, each with its own
		// path suffix.
		return getOne(SystemConnectionInternalApi.Endpoint.SINGLE_INSTANCE_TARGET, id, SystemConnection.class);
	}

	@Override
	public SystemConnectionIdentifier getIdentifierById(final String systemConnectionId) {
		return getOne(SystemConnectionInternalApi.Endpoint.FIND_ONE_IDENTIFIER, systemConnectionId, SystemConnectionIdentifier.class);
	}

	@Override
	public SystemConnectionWithInputs findOneWithInputs(final String systemConnectionId) {
		return getOne(SystemConnectionInternalApi.Endpoint.FIND_ONE_WITH_INPUTS, systemConnectionId, SystemConnectionWithInputs.class);
	}

	@Override
	public List<SystemConnectionIdentifier> findAllIdentifiersByAppName(final String appName) {
		// getList is given the element class, so the result is a list of identifiers; the template
		// has no {appName}, so getList decides how appName is sent.
		return getList(SystemConnectionInternalApi.Endpoint.FIND_ALL_IDENTIFIERS_BY_APP_NAME, Map.of("appName", appName), SystemConnectionIdentifier.class);
	}

	@Override
	public SystemConnectionConfiguration findConfigurationById(final String id) {
		return getOne(SystemConnectionInternalApi.Endpoint.FIND_ONE_CONFIGURATION, id, SystemConnectionConfiguration.class);
	}

}
