package unnamed;

/** An option picked in the connection editor. */
public interface Choice {
}
