/*
 * Two stateless Sentinel instances, told apart only by reference identity.
 */
package unnamed;

public final class SentinelPair implements Sentinel {
    public static final SentinelPair first = new SentinelPair();
    public static final SentinelPair second = new SentinelPair();
}
