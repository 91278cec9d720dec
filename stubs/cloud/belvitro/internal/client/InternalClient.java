package cloud.belvitro.internal.client;

import java.util.List;
import java.util.Map;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.ResolvableType;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;
import org.springframework.web.util.UriTemplate;

/**
 * Stand-in for the maker's shared InternalClient, which no registry serves: the base of a client
 * that calls one service over HTTP through a RestTemplate. A variable whose name is a placeholder
 * of the path fills it; every other variable is sent as a query parameter. An error status
 * surfaces as RestTemplate's own exception.
 */
public abstract class InternalClient {

	private final RestTemplate restTemplate;

	protected InternalClient(final ServiceConfiguration serviceConfiguration) {
		this(serviceConfiguration, new RestTemplateBuilderWrapper(new RestTemplateBuilder()));
	}

	protected InternalClient(final ServiceConfiguration serviceConfiguration, final RestTemplateBuilderWrapper restTemplateBuilderWrapper) {
		this.restTemplate = restTemplateBuilderWrapper.build(serviceConfiguration);
	}

	protected <T> T getOne(final String path, final String id, final Class<T> type) {
		return restTemplate.getForObject(path, type, id);
	}

	protected <T> T getOne(final String path, final Map<String, ?> variables, final Class<T> type) {
		return restTemplate.getForObject(template(path, variables), type, variables);
	}

	protected <T> List<T> getList(final String path, final Map<String, ?> variables, final Class<T> type) {
		final ParameterizedTypeReference<List<T>> listType = ParameterizedTypeReference.forType(ResolvableType.forClassWithGenerics(List.class, type).getType());
		return restTemplate.exchange(template(path, variables), HttpMethod.GET, null, listType, variables).getBody();
	}

	protected <T> T post(final String path, final Map<String, ?> variables, final Object body, final Class<T> type) {
		return restTemplate.postForObject(template(path, variables), body, type, variables);
	}

	/**
	 * The path with a query parameter placeholder for each variable that the path doesn't hold.
	 */
	private static String template(final String path, final Map<String, ?> variables) {
		final List<String> placeholders = new UriTemplate(path).getVariableNames();
		final UriComponentsBuilder builder = UriComponentsBuilder.fromPath(path);
		variables.keySet().stream()
			.filter(name -> !placeholders.contains(name))
			.forEach(name -> builder.queryParam(name, "{" + name + "}"));
		return builder.build().toUriString();
	}

}
