// Stand-in for Concat (outside code): kotlin's outlined string template of a prefix followed by one value.
package unnamed;

public final class Concat {
    private Concat() {
    }

    public static String of(String prefix, Object value) {
        return prefix + value;
    }
}
