package unnamed;

/** Text helpers of the host list. */
public final class SaveKt {
    private SaveKt() {
    }

    /** The extras of a host row as display text ("" when there are none). */
    public static String describe(Object extras, Object composer) {
        return extras == null ? "" : String.valueOf(extras);
    }
}
