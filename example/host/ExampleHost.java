/*
 * Starts a Spring Boot context with no web server, banner or startup log, looks up the system
 * connection, input, connector and task client beans, and prints each result as JSON. The first
 * argument becomes the broker URL property. The second is the system connection id used by every
 * lookup and as the task target. The third is the connector type used by the connector lookup and
 * the task request.
 */
package host;

import cloud.belvitro.automation.agency.client.agent.connector.api.AgentConnectorInternalApi;
import cloud.belvitro.automation.agency.client.sourcesystem.api.SystemConnectionInputInternalApi;
import cloud.belvitro.automation.agency.client.sourcesystem.api.SystemConnectionInternalApi;
import cloud.belvitro.automation.agency.client.task.api.AgentTaskApi;
import cloud.belvitro.automation.agency.client.task.model.request.TaskRequest;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.util.Map;

import org.springframework.boot.Banner;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A host application of the client library: it scans cloud.belvitro with the broker url set and
 * prints what the clients return. Arguments: the broker url, a system connection id and a
 * connector type, for instance http://127.0.0.1:8089 sc-1 mail.
 */
@SpringBootApplication(scanBasePackages = "cloud.belvitro")
public class ExampleHost {

	public static void main(final String[] args) throws JsonProcessingException {
		// args[0] is read first, so a call without arguments fails with
		// ArrayIndexOutOfBoundsException before any context starts; try-with-resources closes the
		// context even when a client call throws.
		try (ConfigurableApplicationContext context = start("--belvitro.services.process-automation-broker.url=" + args[0])) {
			// The context's ObjectMapper is used, so the printed JSON follows the host's Jackson
			// settings.
			final ObjectWriter json = context.getBean(ObjectMapper.class).writer();
			final SystemConnectionInternalApi systemConnections = context.getBean(SystemConnectionInternalApi.class);
			System.out.println("System connection: " + json.writeValueAsString(systemConnections.findOne(args[1])));
			System.out.println("Configuration: " + json.writeValueAsString(systemConnections.findConfigurationById(args[1])));
			System.out.println("Inputs: " + json.writeValueAsString(context.getBean(SystemConnectionInputInternalApi.class).findBySystemConnectionId(args[1])));
			System.out.println("Connector: " + json.writeValueAsString(context.getBean(AgentConnectorInternalApi.class).findOneBySystemConnectionIdAndType(args[1], args[2])));
			final TaskRequest request = new TaskRequest();
			request.setConnectorType(args[2]);
			request.setRequesterId("example-host");
			request.setBody(Map.of("action", "ping"));
			System.out.println("Task response: " + json.writeValueAsString(context.getBean(AgentTaskApi.class).execute(args[1], request)));
		}
	}

	/**
	 * Each argument reaches Spring as a command-line argument, so --name=value pairs become
	 * properties; called with none, the broker URL stays unset, which the client test uses to boot
	 * a context without clients.
	 */
	public static ConfigurableApplicationContext start(final String... args) {
		return new SpringApplicationBuilder(ExampleHost.class).web(WebApplicationType.NONE).bannerMode(Banner.Mode.OFF).logStartupInfo(false).run(args);
	}

}
