/*
 * Holds the bounds TaskRequest clamps its expiration into, 1,000 to 300,000 ms, and the default
 * its getter returns while unset.
 */
package cloud.belvitro.automation.agency.client.task.model.request;

/**
 * The default equals the maximum, so an unset request lives as long as the longest clamped one.
 */
public final class TaskRequestConstants {

    /**
     * 1 Second
     */
    public static final int MIN_EXPIRATION_TIME_IN_MILLIS = 1_000;

    /**
     * 5 Minutes
     */
    public static final int MAX_EXPIRATION_TIME_IN_MILLIS = 300_000;

    /**
     * 5 Minutes
     */
    public static final int DEFAULT_EXPIRATION_TIME_IN_MILLIS = 300_000;
}
