// Stand-in for FontResolver (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FontResolver {
    default ResolvedTypeface resolve(Object p0, Object p1, int p2, int p3) {
        return standin.compose.Dflt.of(ResolvedTypeface.class);
    }
}
