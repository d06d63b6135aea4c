// Stand-in for kotlin.text.Regex as R8 left it to Java callers: the compiled java.util.regex pattern in a field.
package unnamed;

import java.util.regex.Pattern;

public final class CompiledRegex {
    public final Pattern pattern;

    public CompiledRegex(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
