package unnamed;

/** The base of named entries such as NamedValue; it declares nothing of its own. */
public abstract class BaseEntry {
}
