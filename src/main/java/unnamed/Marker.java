package unnamed;

/** A marker object: callers tell markers apart by their type and identity only. */
public interface Marker {
}
