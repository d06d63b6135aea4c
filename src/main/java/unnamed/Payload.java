package unnamed;

/** The value a NamedValue pairs with its name; its callers read nothing from it. */
public interface Payload {
}
