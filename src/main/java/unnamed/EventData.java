package unnamed;

/** The payload of an event. */
public interface EventData {
}
