package unnamed;

/**
 * The phase of a transfer. The transfer row maps the ordinals to its status texts (queued,
 * transferring, verifying, committing, paused, completed, failed, cancelled), so the order matters.
 */
public enum TransferStatus {
    QUEUED,
    RUNNING,
    VERIFYING,
    COMMITTING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED
}
