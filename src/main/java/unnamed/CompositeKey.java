/*
 * Key naming one slot of an owner within a scope, and also iterable over that slot through a new
 * TableIterator on each call. Equality needs the same owner instance, the same slot and an equal
 * scope, and hashCode mixes the same three fields, so both agree. The kind given to the
 * constructor is not kept.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class CompositeKey implements KeyContract, Iterable<Object>, KMappedMarker {
    public final Owner owner;
    public final int slot;
    public final Scope scope;

    public CompositeKey(Owner owner, int i, Kind kind, Scope scope) {
        this.owner = owner;
        this.slot = i;
        this.scope = scope;
    }

    public boolean equals(Object obj) {
        return (obj instanceof CompositeKey) && ((CompositeKey) obj).slot == this.slot && ((CompositeKey) obj).owner == this.owner && ((CompositeKey) obj).scope.equals(this.scope);
    }

    public int hashCode() {
        return (((this.slot * 31) + this.owner.hashCode()) * 31) + this.scope.hashCode();
    }

    @Override // java.lang.Iterable
    public Iterator<Object> iterator() {
        return new TableIterator(this.owner, this.slot, (Kind) null, this.scope);
    }
}
