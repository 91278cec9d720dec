package cloud.belvitro.internal.client;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * Stand-in for the maker's shared RestTemplateBuilderWrapper, which no registry serves: builds the
 * RestTemplate that calls one service, from the host's RestTemplateBuilder.
 */
@Component
public class RestTemplateBuilderWrapper {

	private final RestTemplateBuilder restTemplateBuilder;

	public RestTemplateBuilderWrapper(final RestTemplateBuilder restTemplateBuilder) {
		this.restTemplateBuilder = restTemplateBuilder;
	}

	/**
	 * Paths that start with a slash are resolved against the configuration's url.
	 */
	public RestTemplate build(final ServiceConfiguration serviceConfiguration) {
		return restTemplateBuilder.rootUri(serviceConfiguration.getUrl()).build();
	}

}
