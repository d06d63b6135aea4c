/*
 * Static helpers: a string joiner whose optional arguments are filled from mask bits, and two
 * helpers that only throw.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;

public abstract class ListUtil {
    // Bits of the mask select default values for the optional arguments.
    public static String joinToString(List list, String separator, Function1 action, int mask) {
        // Bit 1 forces ", " as the separator. Bit 2 gives an empty prefix, otherwise the prefix is
        // "[\n\t". Bit 4 gives an empty postfix, otherwise it is "\n]". Bit 0x20 drops the action.
        // For example, mask 0x27 on [1, "a"] yields "1, a", while mask 0 with separator ";" and a
        // null action yields "[\n\t1;a\n]". An empty list yields just prefix plus postfix.
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        String prefix = (mask & 2) != 0 ? "" : "[\n\t";
        if ((mask & 4) == 0) {
            postfix = "\n]";
        }
        if ((mask & 0x20) != 0) {
            action = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            // The separator goes before every element except the first.
            if (++count > 1) {
                stringBuilder.append(separator);
            }
            if (action != null) {
                stringBuilder.append((CharSequence)action.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                stringBuilder.append((CharSequence)element);
            } else if (element instanceof Character) {
                stringBuilder.append(((Character)element).charValue());
            } else {
                stringBuilder.append(element.toString());
            }
        }
        stringBuilder.append(postfix);
        return stringBuilder.toString();
    }

    /**
     * Never returns normally; it always throws NoSuchElementException with the given message.
     */
    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
