// Stand-in for Compose UI (outside code): Modifier under one of its renamed names; every modifier object implements standin.compose.AnyModifier.
package unnamed;

public interface MagnifierFactory {
    MagnifierFactory then(Object other);

    MagnifierFactory c(Object other);
}
