// Stand-in for DensityProvider (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface DensityProvider {
    default Object resolve(Object p0) {
        return standin.compose.Mods.orNull("DensityProvider.resolve", p0);
    }
}
