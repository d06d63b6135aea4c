// Stand-in for ConstructorMarker (outside code): kotlin's DefaultConstructorMarker, the type of the unused last parameter of a synthetic default-arguments constructor.
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
