/*
 * Sample event holding a timestamp and whether it is exact.
 */
package unnamed;

public final class TimedSample extends SampleEvent {
  public final boolean exact;
  public final long timestamp;

  public TimedSample(long timestamp, boolean exact) {
    this.timestamp = timestamp;
    this.exact = exact;
  }
}
