/*
 * Posts a TaskRequest to one of the two execute paths and returns the response as an untyped
 * Object. It is registered only when the agency configuration bean exists.
 */
package cloud.belvitro.automation.agency.client.task.api;

import cloud.belvitro.automation.agency.client.AutomationAgencyConfiguration;
import cloud.belvitro.automation.agency.client.task.model.request.TaskRequest;
import cloud.belvitro.internal.client.InternalClient;

import com.belvitro.artery.utils.MapBuilder;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnBean(AutomationAgencyConfiguration.class)
public class AgentTaskApiImpl extends InternalClient implements AgentTaskApi {

	public AgentTaskApiImpl(final AutomationAgencyConfiguration automationAgencyConfiguration) {
		super(automationAgencyConfiguration);
	}

	@Override
	public Object execute(final String systemConnectionId, final TaskRequest request) {
		// The map key is the same constant used inside the template, so renaming the placeholder
		// also renames the key and the variable still matches.
		return post(AgentTaskApi.Endpoint.EXECUTE, MapBuilder.of(AgentTaskApi.Endpoint.SYSTEM_CONNECTION_ID_PATH_VARIABLE, systemConnectionId), request, Object.class);
	}

	@Override
	public Object executeByAgentName(final String agentName, final TaskRequest request) {
		// Uses the agent-name path, which is built outside BASE and so has no systemConnectionId
		// placeholder.
		return post(AgentTaskApi.Endpoint.EXECUTE_BY_AGENT_NAME, MapBuilder.of(AgentTaskApi.Endpoint.AGENT_NAME_PATH_VARIABLE, agentName), request, Object.class);
	}

}
