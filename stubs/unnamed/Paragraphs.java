// Stand-in for Paragraphs (outside code): Compose's MultiParagraph as line metrics: each line's end offset, top, bottom, left and right.
package unnamed;

public final class Paragraphs {
    public final int[] lineEnds;
    public final float[] lineTops;
    public final float[] lineBottoms;
    public final float[] lineLefts;
    public final float[] lineRights;

    public Paragraphs(int[] lineEnds, float[] lineTops, float[] lineBottoms, float[] lineLefts, float[] lineRights) {
        this.lineEnds = lineEnds;
        this.lineTops = lineTops;
        this.lineBottoms = lineBottoms;
        this.lineLefts = lineLefts;
        this.lineRights = lineRights;
    }

    /** The line holding offset: the first line whose end is past it (the last line for the text's end). */
    public int lineForOffset(int offset) {
        for (int i = 0; i < lineEnds.length; i++) {
            if (offset < lineEnds[i]) {
                return i;
            }
        }
        return Math.max(0, lineEnds.length - 1);
    }

    public float lineTop(int line) {
        return lineTops[line];
    }

    public float lineBottom(int line) {
        return lineBottoms[line];
    }

    public float lineLeft(int line) {
        return lineLefts[line];
    }

    public float lineRight(int line) {
        return lineRights[line];
    }
}
