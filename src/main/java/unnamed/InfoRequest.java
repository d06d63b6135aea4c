/*
 * Value type for an info request with a name, an instruction and a list of InfoPrompt entries.
 * equals compares all three fields, and hashCode combines them through HashUtils, starting from
 * name's hash times 31. A null name or instruction makes equals and hashCode throw
 * NullPointerException. The prompt list is kept as passed, so changing it later changes equality
 * and the hash.
 */
package unnamed;

import java.util.ArrayList;

public final class InfoRequest extends AuthResponse {
    public final String name;
    public final String instruction;
    public final ArrayList<InfoPrompt> prompts;

    public InfoRequest(String name, String instruction, ArrayList<InfoPrompt> prompts) {
        this.name = name;
        this.instruction = instruction;
        this.prompts = prompts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InfoRequest)) {
                return false;
            }
            InfoRequest infoRequest = (InfoRequest) obj;
            if (!this.name.equals(infoRequest.name) || !this.instruction.equals(infoRequest.instruction) || !this.prompts.equals(infoRequest.prompts)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode();
        return this.prompts.hashCode() + HashUtils.hashString(hashCode * 31, 31, this.instruction);
    }

    @Override
    public final String toString() {
        return Strings.builderOf("InfoRequest(name=", this.name, ", instruction=", this.instruction, ", prompts=") + this.prompts + ")";
    }
}
