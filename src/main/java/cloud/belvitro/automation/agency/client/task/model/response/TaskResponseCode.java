package cloud.belvitro.automation.agency.client.task.model.response;

import org.springframework.http.HttpStatus;

public enum TaskResponseCode {

    /**
     * Success marker indicating that the request has been received
     * and processed by its loosely designated connector
     */
    SUCCESSFUL,

    /**
     * Requester must fix their request in order to get rid of this result,
     * basically it states that the received request won't be accepted by the responder
     */
    VALIDATION_ERROR,

    /**
     * The type of the refusal which means that responder failed to fulfill
     * the given request for any reason and re-sending it might still produce the same
     * result, on the other hand it also may fail due to any other reason
     */
    SERVER_ERROR,

    /**
     * A client has made an invalid request, based on its configuration or request list
     * resending the same request will always cause for the same error.
     */
    CLIENT_ERROR,

    /**
     * An agent has fulfilled a request that may have been
     * received across the cloud from different sources or extremely unstable instances,
     * as a result sender became dead and requester cannot locate them anymore
     * or they might have turned to be too slow to be reliable
     */
    MESSAGE_EXPIRED;

    /**
     * SUCCESSFUL and MESSAGE_EXPIRED each map to their own status, CLIENT_ERROR and VALIDATION_ERROR
     * to 400. SERVER_ERROR and any constant added later fall to 500. A null argument throws
     * NullPointerException from the switch.
     */
    public static HttpStatus toHttpStatus(TaskResponseCode taskResponseCode) {
        switch (taskResponseCode) {
            case SUCCESSFUL:
                return HttpStatus.OK;
            case CLIENT_ERROR:
            case VALIDATION_ERROR:
                return HttpStatus.BAD_REQUEST;
            case MESSAGE_EXPIRED:
                return HttpStatus.REQUEST_TIMEOUT;
            default:
                return HttpStatus.INTERNAL_SERVER_ERROR;
        }
    }

    public boolean isSuccessful() {
        return this == SUCCESSFUL;
    }

    /**
     * Counts VALIDATION_ERROR as a client error as well as CLIENT_ERROR.
     */
    public boolean isClientError() {
        return this == CLIENT_ERROR || this == VALIDATION_ERROR;
    }
}
