package unnamed;

/**
 * How long the app may stay in the background before it locks again (the auto-lock delay).
 */
public enum LockTimeout {
    IMMEDIATELY(0L),
    ONE_MINUTE(60_000L),
    FIVE_MINUTES(300_000L),
    FIFTEEN_MINUTES(900_000L),
    ONE_HOUR(3_600_000L);

    public final long delayMillis;

    LockTimeout(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
