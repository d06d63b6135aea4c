// Stand-in for Compose UI (outside code): Modifier under one of its renamed names; every modifier object implements standin.compose.AnyModifier.
package unnamed;

public interface s62 extends UiModifier {
    s62 then(Object other);

    s62 c(Object other);
}
