// Stand-in for Equality (outside code): kotlin's Intrinsics.areEqual under a renamed name.
package unnamed;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
