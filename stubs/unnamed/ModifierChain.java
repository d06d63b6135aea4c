// Stand-in for Compose UI (outside code): Modifier under one of its renamed names; every modifier object implements standin.compose.AnyModifier.
package unnamed;

public interface ModifierChain {
    ModifierChain then(Object other);

    ModifierChain c(Object other);

    static Object resolve(Object p0) {
        return standin.compose.Mods.orNull("ModifierChain.resolve", p0);
    }
}
