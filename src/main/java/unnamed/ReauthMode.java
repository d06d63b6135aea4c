package unnamed;

/**
 * When a protected host or a sensitive action asks for the PIN again while the app is unlocked.
 * DISABLED never asks unless the host itself demands it, ALWAYS asks every time, FIVE_MINUTES asks
 * once and then lets further requests through for five minutes of the same unlocked period.
 */
public enum ReauthMode {
    DISABLED,
    ALWAYS,
    FIVE_MINUTES
}
