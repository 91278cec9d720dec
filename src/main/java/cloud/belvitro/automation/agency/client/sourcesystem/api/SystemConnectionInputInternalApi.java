/*
 * Declares a lookup of a system connection's inputs by its id, along with the path template for
 * it.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.api;

import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionInput;

import java.util.List;

public interface SystemConnectionInputInternalApi {

	@Deprecated(since = "v3.5")
	List<SystemConnectionInput> findBySystemConnectionId(final String systemConnectionId);

	final class Endpoint {
		/**
		 * Expands to /system-connections/{id}/inputs.
		 */
		public static final String FIND_BY_ID = "/system-connections/{id}/inputs";
	}

}
