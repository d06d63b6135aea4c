/*
 * Wraps a list of parts as a value. Equality, hash code and toString all delegate to the list, so
 * two instances whose lists hold equal elements in the same order compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class JoinedParts implements TextBlock2 {
    public final ArrayList parts;

    public JoinedParts(ArrayList arrayList) {
        this.parts = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JoinedParts) {
                return this.parts.equals(((JoinedParts) obj).parts);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.parts.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints, for example, Joined(parts=[a, b]).
        return "Joined(parts=" + this.parts + ")";
    }
}
