package cloud.belvitro.automation.agency.client.task.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import static cloud.belvitro.automation.agency.client.task.model.request.TaskRequestConstants.DEFAULT_EXPIRATION_TIME_IN_MILLIS;
import static cloud.belvitro.automation.agency.client.task.model.request.TaskRequestConstants.MAX_EXPIRATION_TIME_IN_MILLIS;
import static cloud.belvitro.automation.agency.client.task.model.request.TaskRequestConstants.MIN_EXPIRATION_TIME_IN_MILLIS;

/**
 * <p>
 * {@linkplain cloud.belvitro.automation.agency.client.task.agent Agents}
 * can receive any incoming requests with the given body which is an {@link Object} representing the request
 * and based on their {@link TaskRequestWrapper#correlationId}
 * the relevant {@linkplain  cloud.belvitro.automation.agency.client.task.agent.cache.CachedTaskResponseProcessor}
 * processor can be utilized to process {@linkplain cloud.belvitro.automation.agency.client.task.model.response.TaskResponse}s.
 * <p/>
 * <p>
 * A requester entity is free to provide and customize its {@link #requesterId} in case the responder needs to
 * identify the details of the requester entity.
 * <p/>
 * <p>
 * {@link #expiresAfterInMillis} can be used by the requester entity
 * to manage possible swallow messages at the {@linkplain cloud.belvitro.automation.agency.client.task.router.data.TaskRouterRepository.TaskRequestRepository request repository}.
 * <p/>
 * <p>
 * Given value must be between {@value TaskRequestConstants#MIN_EXPIRATION_TIME_IN_MILLIS}
 * and {@value TaskRequestConstants#MAX_EXPIRATION_TIME_IN_MILLIS} millis
 * with the default value of {@value TaskRequestConstants#DEFAULT_EXPIRATION_TIME_IN_MILLIS}
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskRequest {

    /**
     * The name of the connector which can handle the request
     * once they arrive at their destination.
     */
    @NotEmpty
    private String connectorType;
    /**
     * The actual request object that has been sent by its
     * requester and ready to be processed by the receiver/responder
     */
    @NotNull
    private Object body;
    /**
     * A free to customize identification field
     * for the sending requester.
     */
    private String requesterId;
    /**
     * The maximum amount of time that can be allocated
     * for a particular request. By default, it represents
     * the longest time span that a request can wait at any given time
     * on the cloud.
     */
    private int expiresAfterInMillis;


    /**
     * Clamps the value to 1_000..300_000 ms. Zero or negative input becomes 1_000, and 500_000
     * becomes 300_000. Because of this, the field can hold 0 only when this setter was never
     * called.
     */
    public void setExpiresAfterInMillis(int expiresAfterInMillis) {
        expiresAfterInMillis = Math.max(expiresAfterInMillis, MIN_EXPIRATION_TIME_IN_MILLIS);
        expiresAfterInMillis = Math.min(expiresAfterInMillis, MAX_EXPIRATION_TIME_IN_MILLIS);
        this.expiresAfterInMillis = expiresAfterInMillis;
    }

    /**
     * A field still at 0 is replaced by the 300_000 default and stored, so the first read writes
     * to the object. The wrapper reads this value when it computes its expiration time.
     */
    public int getExpiresAfterInMillis() {
        if (expiresAfterInMillis == 0) {
            expiresAfterInMillis = DEFAULT_EXPIRATION_TIME_IN_MILLIS;
        }
        return expiresAfterInMillis;
    }

    public TaskRequest() {
    }

    public String getConnectorType() {
        return connectorType;
    }

    public void setConnectorType(String connectorType) {
        this.connectorType = connectorType;
    }

    /**
     * The annotations only state the rule for a validator. The setter below stores whatever it is
     * given.
     */
    @NotNull
    public Object getBody() {
        return body;
    }

    public void setBody(@NotNull Object body) {
        this.body = body;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

}
