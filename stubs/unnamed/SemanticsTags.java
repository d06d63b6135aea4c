// Stand-in for SemanticsTags (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsTags {
    private SemanticsTags() {
    }

    public static Object properties = null;

    public static Object setTestTag(Object p0, Object p1) {
        return standin.compose.Mods.orNull("SemanticsTags.setTestTag", p0, p1);
    }
}
