// Stand-in for FillModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FillModifier {
    default Object then(Object p0) {
        return standin.compose.Mods.orNull("FillModifier.then", p0);
    }
}
