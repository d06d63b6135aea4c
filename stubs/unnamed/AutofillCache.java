// Stand-in for AutofillCache (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface AutofillCache {
    default Object add(Object p0) {
        return standin.compose.Mods.orNull("AutofillCache.add", p0);
    }

    default boolean contains(int p0) {
        return false;
    }
}
