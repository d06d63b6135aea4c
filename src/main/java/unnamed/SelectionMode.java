package unnamed;

/** How a terminal selection grows: not at all, by character, by word or by whole lines. */
public abstract class SelectionMode {
}
