/*
 * Extends SshCertificateUtils with one mutable long field, timestamp, and nothing else.
 */
package unnamed;

public final class TimestampedState extends SshCertificateUtils {
    public long timestamp;
}
