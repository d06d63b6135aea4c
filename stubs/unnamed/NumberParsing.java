// Stand-in for kotlin (outside code): String.toIntOrNull (decimal).
package unnamed;

public final class NumberParsing {
    private NumberParsing() {
    }

    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
