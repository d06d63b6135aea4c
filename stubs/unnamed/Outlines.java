// Stand-in for R8's outlined string building (outside code): a shared StringBuilder sequence that callers' toString methods hand off to.
package unnamed;

public final class Outlines {
    private Outlines() {
    }

    /** Appends a number, a label, a second number and a trailing label, in that order. */
    public static void appendFields(StringBuilder sb, int first, String label, int second, String trailing) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(trailing);
    }
}
