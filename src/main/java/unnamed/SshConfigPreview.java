/*
 * Holds a candidate list and an issue list and compares them by value. equals requires both lists
 * to be equal, and hashCode is 31 times the candidates hash plus the issues hash, so equal
 * previews also hash equally. toString prints both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SshConfigPreview {
    public final ArrayList candidates;
    public final List issues;

    public SshConfigPreview(ArrayList arrayList, List list) {
        this.candidates = arrayList;
        this.issues = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SshConfigPreview) {
                SshConfigPreview other = (SshConfigPreview) obj;
                // If candidates is null this throws instead of returning false, while a null list
                // on the other object simply makes the comparison false.
                if (!candidates.equals(other.candidates) || !issues.equals(other.issues)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return issues.hashCode() + (candidates.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SshConfigPreview(candidates=" + candidates + ", issues=" + issues + ")";
    }
}
