package cloud.belvitro.internal.client;

import javax.validation.constraints.NotBlank;

/**
 * Stand-in for the maker's shared ServiceConfiguration, which no registry serves: the settings of
 * one service that an {@link InternalClient} calls.
 */
public class ServiceConfiguration {

	/**
	 * The service's base URL; every path an {@link InternalClient} calls is appended to it.
	 */
	@NotBlank
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

}
