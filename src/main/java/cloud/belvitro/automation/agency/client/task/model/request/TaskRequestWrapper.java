package cloud.belvitro.automation.agency.client.task.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.UUID;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * The requester has to prepare a request to send.
 * <p>
 * This wrapper also can be used to wrap {@link TaskRequest} along with
 * additional information belonging to the requester
 * in order to identify the request across the message flow
 * <p>
 * {@link #id} identifies the request across the messaging pipeline
 * <p>
 * {@link #replyTo} is the queue name of the requester on its side
 * <p>
 * {@link #correlationId} can be used to map relevant {@link cloud.belvitro.automation.agency.client.task.model.response.TaskResponse}s to their
 * sent {@link TaskRequest}
 * <p>
 * {@link #createdDate} the time that <b>the wrapper</b> is being produced
 * <p>
 * {@link #expirationTime} the maximum time span that <b>the wrapper</b> can stay alive on the cloud
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskRequestWrapper {

    /**
     * Unique sent request identifier
     */
    @NotEmpty
    private String id;

    /**
     * Queue name used to dispatch any
     * received request for further processing
     */
    @NotEmpty
    private String replyTo;

    /**
     * Bind request and its response to enable the requester to map
     * them at any point but the most common use
     * is to use one message at a time per dedicated queue
     * with one listener on the requester side for that particular queue
     */
    @NotEmpty
    private String correlationId;

    /**
     * Maximum expiration date at the cloud before the request gets dismissed
     * <br/>
     * construction time of the wrapper + {@linkplain  TaskRequest#expiresAfterInMillis}
     */
    @NotNull
    private Date expirationTime;

    /**
     * Any data representing the incoming message from the requester entity
     */
    @NotNull
    private TaskRequest request;

    private Date createdDate;

    /**
     * Only reached through Builder.build(), which has already rejected a null request, replyTo or
     * correlationId.
     */
    private TaskRequestWrapper(String id, Date createdDate, TaskRequest request, String replyTo, String correlationId) {
        // A missing id gets a random UUID, so every built wrapper has one. An empty string is kept
        // as given.
        this.id = id != null ? id : UUID.randomUUID().toString();
        this.replyTo = replyTo;
        this.correlationId = correlationId;
        this.request = request;
        // A missing createdDate defaults to the moment of construction.
        this.createdDate = createdDate != null ? createdDate : new Date();
        // Expiration counts from the clock at construction plus the request's window, whatever
        // createdDate was supplied. For example, a clock at 1_000_000 with the default 300_000
        // gives 1_300_000. Reading the window also stores the request's default when none was set.
        this.expirationTime = new Date(System.currentTimeMillis() + request.getExpiresAfterInMillis());
    }

    public String getId() {
        return id;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    @NotNull
    public Date getExpirationTime() {
        return expirationTime;
    }

    @NotNull
    public TaskRequest getRequest() {
        return request;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setRequest(@NotNull TaskRequest request) {
        this.request = request;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Leaves every field null, expirationTime included. Nothing here fills in the id or the dates.
     */
    public TaskRequestWrapper() {
    }

    public static class Builder {

        private String id;

        private String replyTo;

        private Date createdDate;

        private String correlationId;

        private TaskRequest request;

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withReplyTo(String replyTo) {
            this.replyTo = replyTo;
            return this;
        }

        public Builder withCreatedDate(Date createdDate) {
            this.createdDate = createdDate;
            return this;
        }

        public Builder withCorrelationId(String correlationId) {
            this.correlationId = correlationId;
            return this;
        }

        public Builder withRequest(TaskRequest request) {
            this.request = request;
            return this;
        }

        /**
         * Checks run in this order, so the first missing value decides the message. Only null is
         * rejected and empty strings pass. id and createdDate may stay null here because the
         * constructor fills them in.
         */
        public TaskRequestWrapper build() {
            if(request == null) {
                throw new IllegalArgumentException("Request cannot be null");
            }
            if(replyTo == null) {
                throw new IllegalArgumentException("ReplyTo cannot be null");
            }
            if(correlationId == null) {
                throw new IllegalArgumentException("CorrelationId cannot be null");
            }
            return new TaskRequestWrapper(
                    id,
                    createdDate,
                    request,
                    replyTo,
                    correlationId
            );
        }
    }
}
