package unnamed;

/** A colour choice stored in a state when picked. */
public interface ColorOption {
}
