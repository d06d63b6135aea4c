// Stand-in for Compose UI (outside code): Modifier under one of its renamed names; every modifier object implements standin.compose.AnyModifier.
package unnamed;

public interface UiModifier extends Modifier, MagnifierFactory, ModifierChain {
    UiModifier then(Object other);

    UiModifier c(Object other);
}
