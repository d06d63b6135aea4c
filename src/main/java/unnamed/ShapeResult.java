package unnamed;

/** The glyphs a TextShaper made for one row. */
public interface ShapeResult {
}
