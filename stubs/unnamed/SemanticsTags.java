// Stand-in for SemanticsTags (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SemanticsTags {
    private SemanticsTags() {
    }

    public static kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[24];

    public static void setTestTag(Object p0, Object p1) {
        ((standin.compose.SemanticsMap) p0).set("TestTag", p1);
    }
}
