package unnamed;

import java.util.List;

/**
 * The text of a UiText as shown: a plain text as it is, a resource or one of the fixed prompt
 * texts formatted with its arguments, and the parts of a composite text one per line.
 */
public final class UiTexts {
    private UiTexts() {
    }

    public static String resolve(UiText text, Composer composer) {
        if (text instanceof PlainText) {
            return ((PlainText) text).getText();
        }
        if (text instanceof ResourceText) {
            ResourceText resourceText = (ResourceText) text;
            // The argument is a list of format arguments, a single one, or none.
            Object argument = resourceText.getArgument();
            Object[] args = argument == null ? new Object[0] : argument instanceof List ? ((List) argument).toArray() : new Object[]{argument};
            Object resource = resourceText.getResource();
            if (resource instanceof PromptText) {
                return String.format(((PromptText) resource).getText(), args);
            }
            return StringResources.getString((Integer) resource, args, composer);
        }
        StringBuilder joined = new StringBuilder();
        for (UiText part : ((CompositeText) text).getParts()) {
            if (joined.length() > 0) {
                joined.append('\n');
            }
            joined.append(resolve(part, composer));
        }
        return joined.toString();
    }
}
