// Stand-in for CacheEntryPair (outside code): kotlin.Pair under a renamed name.
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class CacheEntryPair implements Serializable {
    public final Object first;
    public final Object second;

    public CacheEntryPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheEntryPair)) return false;
        CacheEntryPair pair = (CacheEntryPair) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
