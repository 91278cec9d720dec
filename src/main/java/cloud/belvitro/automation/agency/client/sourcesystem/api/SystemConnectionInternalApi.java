/*
 * Declares read-only lookups of a system connection and of its identifier, configuration and
 * inputs, with every path template built from one base. Per-instance paths add a suffix to
 * /system-connections/{id}, so FIND_ONE_CONFIGURATION becomes
 * /system-connections/{id}/configuration.
 */
package cloud.belvitro.automation.agency.client.sourcesystem.api;

import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnection;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionConfiguration;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionIdentifier;
import cloud.belvitro.automation.agency.client.sourcesystem.model.SystemConnectionWithInputs;

import java.util.List;

public interface SystemConnectionInternalApi {

	SystemConnection findOne(String id);

	SystemConnectionWithInputs findOneWithInputs(String systemConnectionId);

	SystemConnectionConfiguration findConfigurationById(String id);

	SystemConnectionIdentifier getIdentifierById(String systemConnectionId);

	List<SystemConnectionIdentifier> findAllIdentifiersByAppName(String appName);

	final class Endpoint {
		public static final String BASE = "/system-connections";
		/**
		 * Has no placeholder, so appName does not appear in the path; the client passes it to
		 * getList in a value map.
		 */
		public static final String FIND_ALL_IDENTIFIERS_BY_APP_NAME = BASE + "/identifiers";
		public static final String SINGLE_INSTANCE_TARGET = BASE + "/{id}";
		public static final String FIND_ONE_IDENTIFIER = SINGLE_INSTANCE_TARGET + "/identifier";
		public static final String FIND_ONE_CONFIGURATION = SINGLE_INSTANCE_TARGET + "/configuration";
		public static final String FIND_ONE_WITH_INPUTS = SINGLE_INSTANCE_TARGET + "/with-inputs";

		private Endpoint() {
		}
	}

}
