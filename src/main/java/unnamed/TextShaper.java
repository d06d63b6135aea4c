package unnamed;

/**
 * Shapes the text of one terminal row into glyphs. starts holds the first char of each cell, as in
 * TextRun; the other arrays are scratch space the shaper fills.
 */
public interface TextShaper {
    ShapeResult shapeRun(char[] text, int[] starts, TextRun run, int[] sizeInfo, int[] glyphs, byte[] clusters, int[] out);
}
