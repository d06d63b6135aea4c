/*
 * Combines Set, Collection and ReadOnlyMarker into one type without adding members.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface TypedSet extends Set, Collection, ReadOnlyMarker {}
