/*
 * Integration test that starts the broker stub on a free port with the JSON data file, boots the
 * example host against it, and checks each client's decoded results against that data. The server,
 * context and system connection client are static and shared by every test, created once in start
 * and closed in stop, so no test may change their state. The last test boots a second context
 * without the URL to show that no InternalClient bean exists then.
 */
package cloud.belvitro.automation.agency.client;

import broker.ProcessAutomationBrokerStub;
import cloud.belvitro.automation.agency.client.agent.connector.api.AgentConnectorInternalApi;
import cloud.belvitro.automation.agency.client.agent.connector.model.AgencyConnector;
import cloud.belvitro.automation.agency.client.agent.model.AgentConnectionStatus;
import cloud.belvitro.automation.agency.client.sourcesystem.api.SystemConnectionInputInternalApi;
import cloud.belvitro.automation.agency.client.sourcesystem.api.SystemConnectionInternalApi;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionConfiguration;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionIdentifier;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionInput;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionWithInputs;
import cloud.belvitro.automation.agency.client.task.api.AgentTaskApi;
import cloud.belvitro.automation.agency.client.task.model.request.TaskRequest;
import cloud.belvitro.internal.client.InternalClient;

import com.sun.net.httpserver.HttpServer;

import host.ExampleHost;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.client.HttpClientErrorException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AutomationAgencyClientsTest {

	private static HttpServer broker;

	private static ConfigurableApplicationContext context;

	private static SystemConnectionInternalApi systemConnections;

	@BeforeAll
	static void start() throws IOException {
		// Port 0 lets the system pick a free port; the data path is relative, so the test must run
		// from the directory that holds stubs.
		broker = ProcessAutomationBrokerStub.start(0, Path.of("stubs/broker-data.json"));
		// The URL uses the port actually bound, which is only known once the server has started,
		// so the broker must start first.
		context = ExampleHost.start("--belvitro.services.process-automation-broker.url=http://127.0.0.1:" + broker.getAddress().getPort());
		systemConnections = context.getBean(SystemConnectionInternalApi.class);
	}

	@AfterAll
	static void stop() {
		context.close();
		// A delay of 0 stops the server without waiting for open exchanges to finish.
		broker.stop(0);
	}

	@Test
	void readsSystemConnectionPlainWithInputsAndItsIdentifier() {
		// sc-1 is read plain and with inputs, and sc-3 as an identifier; the input names must come
		// back in data order, host then folder.
		assertEquals("Invoices mailbox", systemConnections.findOne("sc-1").getName());
		final SystemConnectionWithInputs withInputs = systemConnections.findOneWithInputs("sc-1");
		assertEquals("billing", withInputs.getAppName());
		assertEquals(List.of("host", "folder"), withInputs.getInputs().stream().map(SystemConnectionInput::getName).collect(Collectors.toList()));
		final SystemConnectionIdentifier identifier = systemConnections.getIdentifierById("sc-3");
		assertEquals("sc-3", identifier.getId());
		assertEquals("support", identifier.getAppName());
	}

	@Test
	void readsConfiguration() {
		// inputs.get(0) relies on the input order of sc-3 being kept from the data file.
		final SystemConnectionConfiguration configuration = systemConnections.findConfigurationById("sc-3");
		assertEquals("ENVIRONMENT", configuration.getSecretProvider().getType());
		assertEquals("HELP", configuration.getInputs().get(0).getValue());
	}

	@Test
	void readsInputsThroughTheInputClient() {
		// The input client is a separate bean; sc-2 must have exactly one input, whose value is
		// ledger.
		final List<SystemConnectionInput> inputs = context.getBean(SystemConnectionInputInternalApi.class).findBySystemConnectionId("sc-2");
		assertEquals(1, inputs.size());
		assertEquals("ledger", inputs.get(0).getValue());
	}

	@Test
	void findsIdentifiersOfOneAppOnly() {
		// Only connections whose appName is billing are listed, in data order, so sc-3, which
		// belongs to support, is left out.
		assertEquals(List.of("sc-1", "sc-2"), systemConnections.findAllIdentifiersByAppName("billing").stream().map(SystemConnectionIdentifier::getId).collect(Collectors.toList()));
	}

	@Test
	void findsConnectorByTypeAndSurfacesNotFound() {
		final AgentConnectorInternalApi connectors = context.getBean(AgentConnectorInternalApi.class);
		final AgencyConnector connector = connectors.findOneBySystemConnectionIdAndType("sc-1", "mail");
		assertEquals("sc-1", connector.getSystemConnectionId());
		assertEquals(AgentConnectionStatus.ACTIVE, connector.getStatus());
		assertEquals(List.of("task-7"), connector.getAgentStatus().getRunningTaskIds());
		// The timestamp is compared as an Instant, so the check does not depend on the local time
		// zone.
		assertEquals(Instant.parse("2026-12-01T09:30:00Z"), connector.getAgentStatus().getLogs().get(0).getTimestamp().toInstant());
		assertEquals(3.5, connector.getAgentStatus().getCpuUsage());
		// sc-1 has no sql connector, so the lookup throws HttpClientErrorException.NotFound
		// instead of returning null.
		assertThrows(HttpClientErrorException.NotFound.class, () -> connectors.findOneBySystemConnectionIdAndType("sc-1", "sql"));
	}

	@Test
	void executesTaskBySystemConnectionIdAndByAgentName() {
		final AgentTaskApi tasks = context.getBean(AgentTaskApi.class);
		final TaskRequest request = new TaskRequest();
		request.setConnectorType("sql");
		request.setRequesterId("tester");
		request.setBody(Map.of("query", "select 1"));
		// execute returns an untyped object that decodes to a Map here, so the response fields are
		// read by name; the agent id is the system connection id the request was sent to.
		final Map<?, ?> response = (Map<?, ?>) tasks.execute("sc-2", request);
		assertEquals("sc-2", response.get("agentId"));
		assertEquals("tester", response.get("requesterId"));
		assertEquals("sql", response.get("connectorType"));
		assertEquals(Map.of("query", "select 1"), response.get("body"));
		assertEquals("SUCCESSFUL", response.get("code"));
		// The same request sent to a named agent comes back with that name as its agent id.
		assertEquals("agent-7", ((Map<?, ?>) tasks.executeByAgentName("agent-7", request)).get("agentId"));
	}

	@Test
	void withoutUrlThereAreNoClients() {
		// With no arguments the broker URL is unset; try-with-resources closes this second context
		// without touching the shared one.
		try (ConfigurableApplicationContext bare = ExampleHost.start()) {
			assertTrue(bare.getBeansOfType(InternalClient.class).isEmpty());
		}
	}

}
