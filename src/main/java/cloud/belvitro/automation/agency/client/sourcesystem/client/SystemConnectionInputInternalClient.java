/*
 * Client that fetches the named inputs of one system connection by delegating to the inherited
 * getList, with the connection id as its only variable.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.client;

import cloud.belvitro.automation.agency.client.AutomationAgencyConfiguration;
import cloud.belvitro.automation.agency.client.sourcesystem.api.SystemConnectionInputInternalApi;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionInput;
import cloud.belvitro.internal.client.InternalClient;

import java.util.List;
import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.stereotype.Component;

/**
 * Created only when the AutomationAgencyConfiguration bean exists, which requires the broker url
 * property.
 */
@Component
@ConditionalOnBean(AutomationAgencyConfiguration.class)
public class SystemConnectionInputInternalClient extends InternalClient implements SystemConnectionInputInternalApi {

	public SystemConnectionInputInternalClient(final AutomationAgencyConfiguration automationAgencyConfiguration) {
		super(automationAgencyConfiguration);
	}

	@Override
	public List<SystemConnectionInput> findBySystemConnectionId(final String systemConnectionId) {
		// Map.of throws NullPointerException for a null id, so no request is made then; the
		// element type SystemConnectionInput turns each element of the returned JSON list into one
		// bean.
		return getList(SystemConnectionInputInternalApi.Endpoint.FIND_BY_ID, Map.of("id", systemConnectionId), SystemConnectionInput.class);
	}

}
