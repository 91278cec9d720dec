/*
 * HTTP server on the loopback address that reads the data file once at start and answers two path
 * families. Under /system-connections, identifiers lists the id and appName of connections whose
 * appName matches the query value, while an id with no suffix or with identifier, with-inputs,
 * configuration, inputs or connectors gives a trimmed copy or part of that connection. Under
 * /tasks it answers for a known connection id or any agent name. An unmatched path, unknown id or
 * unknown suffix gets a 404.
 */
package broker;

import cloud.belvitro.automation.agency.client.task.model.request.TaskRequest;
import cloud.belvitro.automation.agency.client.task.model.response.TaskResponse;
import cloud.belvitro.automation.agency.client.task.model.response.TaskResponseCode;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the process automation broker service, which can't be had here. It serves the
 * system connections of a JSON data file on 127.0.0.1. Where the broker hands a task to a remote
 * agent, this answers at once with a successful TaskResponse computed from the request.
 */
public final class ProcessAutomationBrokerStub {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private static final Pattern CONNECTION = Pattern.compile("/system-connections/([^/]+)(?:/([^/]+))?");

	private static final Pattern TASK = Pattern.compile("/tasks/(agent/)?([^/]+)/execute");

	private ProcessAutomationBrokerStub() {
	}

	/**
	 * Arguments: the port and the data file, for instance 8089 stubs/broker-data.json.
	 */
	public static void main(final String[] args) throws IOException {
		final HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
		System.out.println("Broker stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/**
	 * Port 0 takes a free port.
	 */
	public static HttpServer start(final int port, final Path dataFile) throws IOException {
		final JsonNode connections = MAPPER.readTree(dataFile.toFile());
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/system-connections", exchange -> reply(exchange, systemConnections(connections, exchange)));
		server.createContext("/tasks", exchange -> reply(exchange, task(connections, exchange)));
		server.start();
		return server;
	}

	private static JsonNode systemConnections(final JsonNode connections, final HttpExchange exchange) {
		final Matcher matcher = CONNECTION.matcher(exchange.getRequestURI().getPath());
		if (!matcher.matches()) {
			return null;
		}
		if (matcher.group(1).equals("identifiers") && matcher.group(2) == null) {
			final String appName = queryParam(exchange, "appName");
			final ArrayNode identifiers = MAPPER.createArrayNode();
			for (final JsonNode connection : connections) {
				if (connection.path("appName").asText().equals(appName)) {
					identifiers.add(pick(connection, "id", "appName"));
				}
			}
			return identifiers;
		}
		final JsonNode connection = find(connections, "id", matcher.group(1));
		if (connection == null) {
			return null;
		}
		switch (Objects.toString(matcher.group(2), "")) {
			case "":
				return pick(connection, "id", "name", "appName");
			case "identifier":
				return pick(connection, "id", "appName");
			case "with-inputs":
				return pick(connection, "id", "name", "appName", "inputs");
			case "configuration":
				return pick(connection, "secretProvider", "inputs");
			case "inputs":
				return connection.get("inputs");
			case "connectors":
				final JsonNode connector = find(connection.get("connectors"), "type", queryParam(exchange, "type"));
				return connector == null ? null : pick(connector).put("systemConnectionId", connection.get("id").asText());
			default:
				return null;
		}
	}

	/**
	 * The agent is the system connection's, or the named one.
	 */
	private static TaskResponse task(final JsonNode connections, final HttpExchange exchange) throws IOException {
		final Matcher matcher = TASK.matcher(exchange.getRequestURI().getPath());
		if (!matcher.matches() || matcher.group(1) == null && find(connections, "id", matcher.group(2)) == null) {
			return null;
		}
		final TaskRequest request = MAPPER.readValue(exchange.getRequestBody(), TaskRequest.class);
		final TaskResponse response = new TaskResponse(matcher.group(2), request.getRequesterId(), request.getConnectorType());
		response.setStartDate(new Date());
		response.setBody(request.getBody());
		response.setCode(TaskResponseCode.SUCCESSFUL);
		response.setFinishDate(new Date());
		return response;
	}

	/**
	 * A 404 with no body when there is no answer.
	 */
	private static void reply(final HttpExchange exchange, final Object answer) throws IOException {
		final byte[] body = answer == null ? new byte[0] : MAPPER.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static JsonNode find(final JsonNode nodes, final String field, final String value) {
		for (final JsonNode node : nodes) {
			if (node.path(field).asText().equals(value)) {
				return node;
			}
		}
		return null;
	}

	/**
	 * A copy of the node with only the named fields, or all of them when none is named.
	 */
	private static ObjectNode pick(final JsonNode node, final String... fields) {
		final ObjectNode copy = node.deepCopy();
		return fields.length == 0 ? copy : copy.retain(fields);
	}

	private static String queryParam(final HttpExchange exchange, final String name) {
		final String query = exchange.getRequestURI().getRawQuery();
		for (final String pair : query == null ? new String[0] : query.split("&")) {
			final String[] parts = pair.split("=", 2);
			if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
				return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
			}
		}
		return null;
	}

}
