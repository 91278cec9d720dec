package cloud.belvitro.automation.agency.client;

import cloud.belvitro.internal.client.ServiceConfiguration;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.validation.annotation.Validated;

/**
 * Created only when belvitro.services.process-automation-broker.url is set; every client
 * conditioned on this bean is skipped otherwise.
 */
@Configuration
@ConfigurationProperties("belvitro.services.process-automation-broker")
@ConditionalOnProperty("belvitro.services.process-automation-broker.url")
@Validated
public class AutomationAgencyConfiguration extends ServiceConfiguration {
}
