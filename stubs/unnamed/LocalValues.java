// Stand-in for LocalValues (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface LocalValues {
    unnamed.hn0 FLAG = new unnamed.hn0("LocalValues.FLAG", (kotlin.jvm.functions.Function0<Object>) () -> Boolean.FALSE);

    static Object read(Object p0, Object p1) {
        return standin.compose.Local.of(p1).defaultValue();
    }
}
