package unnamed;

/** What an event is delivered to. */
public interface EventTarget {
}
