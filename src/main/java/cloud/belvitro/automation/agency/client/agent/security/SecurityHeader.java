package cloud.belvitro.automation.agency.client.agent.security;

/**
 * HTTP header names are case-insensitive, so this lowercase name matches any casing.
 */
public class SecurityHeader {

	/**
	 * Contains opa token for a request
	 */
	public static final String OPA_AUTHORIZATION_HEADER = "x-opa-auth";

}
