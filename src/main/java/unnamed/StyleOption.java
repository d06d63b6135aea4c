package unnamed;

/** A style choice stored in a state when picked. */
public interface StyleOption {
}
