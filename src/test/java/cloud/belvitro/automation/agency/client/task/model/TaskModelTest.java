/*
 * Unit tests of the task model classes that run without a Spring context. They cover the request
 * wrapper builder's checks and defaults, the request's clamped expiry window, the mapping of
 * response codes to HTTP statuses, the derived execution time and bean validation of a response.
 */
package cloud.belvitro.automation.agency.client.task.model;

import cloud.belvitro.automation.agency.client.task.model.request.TaskRequest;
import cloud.belvitro.automation.agency.client.task.model.request.TaskRequestWrapper;
import cloud.belvitro.automation.agency.client.task.model.response.TaskResponse;
import cloud.belvitro.automation.agency.client.task.model.response.TaskResponseCode;

import java.util.Date;
import java.util.UUID;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TaskModelTest {

    @Test
    void builderRejectsMissingRequestThenReplyToThenCorrelationId() {
        final TaskRequestWrapper.Builder builder = new TaskRequestWrapper.Builder();
        // build fails on the first missing field, in the order request, reply-to, correlation id,
        // so one field is added at a time to reach the next message.
        assertEquals("Request cannot be null", assertThrows(IllegalArgumentException.class, builder::build).getMessage());
        builder.withRequest(new TaskRequest());
        assertEquals("ReplyTo cannot be null", assertThrows(IllegalArgumentException.class, builder::build).getMessage());
        // An empty reply-to passes, so only null is rejected for it.
        builder.withReplyTo("");
        assertEquals("CorrelationId cannot be null", assertThrows(IllegalArgumentException.class, builder::build).getMessage());
    }

    @Test
    void builderFillsMissingIdAndCreatedDate() {
        final long before = System.currentTimeMillis();
        final TaskRequestWrapper wrapper = new TaskRequestWrapper.Builder().withRequest(new TaskRequest()).withReplyTo("queue").withCorrelationId("c").build();
        // UUID.fromString throws on a malformed id, so an unset id must be filled with a UUID
        // string.
        UUID.fromString(wrapper.getId());
        // The created date must fall between the times read before and after build.
        assertTrue(wrapper.getCreatedDate().getTime() >= before && wrapper.getCreatedDate().getTime() <= System.currentTimeMillis());
    }

    @Test
    void expirationCountsFromConstructionNotCreatedDate() {
        final TaskRequest request = new TaskRequest();
        request.setExpiresAfterInMillis(60_000);
        final long before = System.currentTimeMillis();
        // An explicit id and created date are kept as given, even a created date of 0.
        final TaskRequestWrapper wrapper = new TaskRequestWrapper.Builder().withId("id-1").withCreatedDate(new Date(0)).withRequest(request).withReplyTo("queue").withCorrelationId("c").build();
        final long after = System.currentTimeMillis();
        assertEquals("id-1", wrapper.getId());
        assertEquals(0, wrapper.getCreatedDate().getTime());
        final long expiration = wrapper.getExpirationTime().getTime();
        // Expiry is the build time plus 60,000 ms, not the created date plus the window; with a
        // created date of 0 the latter would be 60,000, far below before + 60,000.
        assertTrue(expiration >= before + 60_000 && expiration <= after + 60_000);
    }

    @Test
    void expirationWindowIsClampedWithFiveMinutesByDefault() {
        final TaskRequest request = new TaskRequest();
        // The default window is 300,000 ms and the setter clamps to the range 1,000 to 300,000: 0
        // becomes 1,000, 500,000 becomes 300,000, and 20,000 is kept.
        assertEquals(300_000, request.getExpiresAfterInMillis());
        request.setExpiresAfterInMillis(0);
        assertEquals(1_000, request.getExpiresAfterInMillis());
        request.setExpiresAfterInMillis(500_000);
        assertEquals(300_000, request.getExpiresAfterInMillis());
        request.setExpiresAfterInMillis(20_000);
        assertEquals(20_000, request.getExpiresAfterInMillis());
    }

    @Test
    void responseCodesMapToHttpStatusAndClientErrors() {
        // Both client-side codes map to BAD_REQUEST and report isClientError as true, while
        // SERVER_ERROR maps to INTERNAL_SERVER_ERROR and reports false.
        assertEquals(HttpStatus.OK, TaskResponseCode.toHttpStatus(TaskResponseCode.SUCCESSFUL));
        assertEquals(HttpStatus.BAD_REQUEST, TaskResponseCode.toHttpStatus(TaskResponseCode.CLIENT_ERROR));
        assertEquals(HttpStatus.REQUEST_TIMEOUT, TaskResponseCode.toHttpStatus(TaskResponseCode.MESSAGE_EXPIRED));
        assertEquals(HttpStatus.BAD_REQUEST, TaskResponseCode.toHttpStatus(TaskResponseCode.VALIDATION_ERROR));
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, TaskResponseCode.toHttpStatus(TaskResponseCode.SERVER_ERROR));
        assertTrue(TaskResponseCode.CLIENT_ERROR.isClientError());
        assertTrue(TaskResponseCode.VALIDATION_ERROR.isClientError());
        assertFalse(TaskResponseCode.SERVER_ERROR.isClientError());
    }

    @Test
    void executionTimeNeedsBothDates() {
        final TaskResponse response = new TaskResponse();
        response.setStartDate(new Date(10_000));
        // With only the start date set the execution time is null; with 10,000 and 12,500 it is
        // 12,500 - 10,000 = 2,500 ms.
        assertNull(response.getExecutionTime());
        response.setFinishDate(new Date(12_500));
        assertEquals(2_500L, response.getExecutionTime());
    }

    @Test
    void responseValidationReportsMissingCode() {
        // The default validator factory needs a Bean Validation provider on the test classpath.
        final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        final TaskResponse response = new TaskResponse("agent-1", "requester", "mail");
        response.setStartDate(new Date());
        // With agent, requester, connector type and start date given, the first reported violation
        // is on code; once code is set none remain.
        assertEquals("code", validator.validate(response).iterator().next().getPropertyPath().toString());
        response.setCode(TaskResponseCode.SUCCESSFUL);
        assertTrue(validator.validate(response).isEmpty());
    }

}
