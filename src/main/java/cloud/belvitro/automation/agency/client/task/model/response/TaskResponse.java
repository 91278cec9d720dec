package cloud.belvitro.automation.agency.client.task.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * A wrapped response entity that is being produced by
 * {@linkplain cloud.belvitro.automation.agency.client.task.agent agents}
 * wrapping their resulting {@link #body} out of any given {@linkplain cloud.belvitro.automation.agency.client.task.model.request.TaskRequest}
 * for
 * {@linkplain cloud.belvitro.automation.agency.client.task.agent.cache.CachedTaskResponseProcessor end-point processing}
 *
 */
public class TaskResponse {

    @NotEmpty
    private String agentId;

    /**
     * This requester Id will only be used to identify the
     * requester <b>once</b> it has been delivered to its destination.
     * Its value is the same as {@linkplain cloud.belvitro.automation.agency.client.task.model.request.TaskRequest#requesterId}
     */
    private String requesterId;

    /**
     * Represents the name of the destination where the request has been sent
     * out of at the first place to help the requester
     * group all responses that originated from an specific connector type
     * on the cloud.
     */
    @NotEmpty
    private String connectorType;

    /**
     * The moment that an {@linkplain  cloud.belvitro.automation.agency.client.task.agent} starts to process
     * a {@linkplain TaskResponse}
     */
    @NotNull
    private Date startDate;

    /**
     * The moment that an {@linkplain cloud.belvitro.automation.agency.client.task.agent}
     * has been finished processing the given {@linkplain cloud.belvitro.automation.agency.client.task.model.request.TaskRequest}
     */
    private Date finishDate;

    /**
     * The actual payload resulting from performing the
     * given {@linkplain cloud.belvitro.automation.agency.client.task.model.request.TaskRequest}
     * that can be either successful or false response
     */
    private Object body;

    @NotNull
    private TaskResponseCode code;

    public TaskResponse() {
    }

    /**
     * startDate, finishDate, body and code stay null and must be set separately.
     */
    public TaskResponse(@NotEmpty String agentId, String requesterId, @NotEmpty String connectorType) {
        this.agentId = agentId;
        this.requesterId = requesterId;
        this.connectorType = connectorType;
    }

    /**
     * Milliseconds from start to finish, or null when either date is missing. For example, start
     * 10_000 and finish 12_500 give 2_500. Kept out of JSON because it is derived from the two
     * dates.
     */
    @JsonIgnore
    public Long getExecutionTime() {
        return getStartDate() != null && getFinishDate() != null ? getFinishDate().getTime() - getStartDate().getTime() : null;
    }

    /**
     * Milliseconds from start to now, so the value grows on every call and does not stop at
     * finishDate. Returns null without a startDate, and is kept out of JSON.
     */
    @JsonIgnore
    public Long getCurrentRequestLifeSpan() {
        return getStartDate() != null ? new Date().getTime() - getStartDate().getTime() : null;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public String getConnectorType() {
        return connectorType;
    }

    @NotNull
    public Date getStartDate() {
        return startDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public Object getBody() {
        return body;
    }

    public TaskResponseCode getCode() {
        return code;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    public void setConnectorType(String connectorType) {
        this.connectorType = connectorType;
    }

    public void setStartDate(@NotNull Date startDate) {
        this.startDate = startDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setCode(TaskResponseCode code) {
        this.code = code;
    }
}
