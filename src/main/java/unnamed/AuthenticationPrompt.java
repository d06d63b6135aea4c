/*
 * Immutable authentication request tied to a request id and a session id, carrying a title, an
 * instruction and a list of fields. The message field is worked out once in the constructor from
 * the instruction. Equality, hashing and toString cover only the five constructor values.
 */
package unnamed;

import java.util.List;

public final class AuthenticationPrompt implements AuthenticationData {

    public final String requestId;

    public final String sessionId;
    public final UiText title;

    public final UiText instruction;

    /**
     * Compared with List.equals, so two prompts match only when their fields are equal element by
     * element and in the same order.
     */
    public final List fields;

    /** The instruction when the server wrote it (a plain text), else null. */
    public final String message;

    public AuthenticationPrompt(String requestId, String sessionId, UiText title, UiText instruction, List fields) {
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.title = title;
        this.instruction = instruction;
        this.fields = fields;
        // Only a PlainText instruction yields a message; any other UiText, or a null instruction,
        // leaves message null.
        this.message = instruction instanceof PlainText ? ((PlainText) instruction).getText() : null;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuthenticationPrompt) {
                AuthenticationPrompt that = (AuthenticationPrompt) other;
                // requestId, title and fields have their methods called directly, so they must be
                // non-null here; message is left out because it follows from instruction.
                if (this.requestId.equals(that.requestId) && Strings.equal(this.sessionId, that.sessionId) && this.title.equals(that.title) && Strings.equal(this.instruction, that.instruction) && this.fields.equals(that.fields)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int sessionHash = HashCodes.combineString(this.requestId.hashCode() * 31, 31, this.sessionId);
        int result = (sessionHash + this.title.hashCode()) * 31;
        UiText instruction = this.instruction;
        return (result + (instruction == null ? 0 : instruction.hashCode())) * 31 + this.fields.hashCode();
    }

    @Override
    public final String toString() {
        return Checks.builder("Authentication(requestId=", this.requestId, ", sessionId=", this.sessionId, ", title=").append(this.title).append(", instruction=")
                .append(this.instruction).append(", fields=").append(this.fields).append(")").toString();
    }
}
