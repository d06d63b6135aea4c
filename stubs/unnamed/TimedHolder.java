// Stand-in for TimedHolder (outside code): a library helper that one of NetworkHelper's merged roles creates; it holds what it is given.
package unnamed;

public class TimedHolder {
    public final Object timing;

    public TimedHolder(Object timing) {
        this.timing = timing;
    }
}
