/*
 * Value key that pairs a set of keys with an optional Closer filter. equals and hashCode both use
 * the two fields, so keys with equal sets and equal filters match in hash maps. EMPTY holds d40.Y1
 * of an empty list and no filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

// Equality compares the key set and the nullable filter.
public final class PathFilterKey {
	public static final PathFilterKey EMPTY = new PathFilterKey(d40.Y1(new ArrayList()), null);
	public final Set keys;
	public final Closer filter;

	public boolean equals(Object obj) {
		if (!(obj instanceof PathFilterKey)) {
			return false;
		}
		PathFilterKey other = (PathFilterKey) obj;
		if (other.keys.equals(keys) && nn.k(other.filter, filter)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		// For example, a set whose hash is 0 with a null filter gives (0 + 1517) * 41 = 62197.
		int hashCode = ((keys.hashCode() + 1517) * 41) + (filter != null ? filter.hashCode() : 0);
		return hashCode;
	}

	public PathFilterKey(Set set, Closer closer) {
		keys = set;
		filter = closer;
	}
}
