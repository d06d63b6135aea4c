// Stand-in for Compose UI (outside code): Modifier under one of its renamed names; every modifier object implements standin.compose.AnyModifier.
package unnamed;

public interface Modifier {
    Modifier then(Object other);

    Modifier c(Object other);
}
