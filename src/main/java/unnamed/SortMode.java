package unnamed;

/** An order a list can be sorted in. */
public interface SortMode {
}
