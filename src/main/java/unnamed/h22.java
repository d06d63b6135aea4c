/*
 * Read-only Map.Entry with key g and value h, whose f picks how it compares and prints. With f
 * equal to 0, equals, hashCode and toString follow the Map.Entry rules on key and value. With any
 * other f they fall back to Object's identity versions. getKey and getValue return the same fields
 * either way, and setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public class h22 implements Map.Entry, KMappedMarker {
    public final byte f;
    public final Object g;
    public final Object h;

    public h22(final Object g, final Object h, final byte f) {
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public final boolean equals(final Object o) {
        switch (this.f) {
            default: {
                // Identity comparison here means two entries with equal keys and values are still
                // unequal unless they are the same object.
                return super.equals(o);
            }
            case 0: {
                Map.Entry entry;
                if (o instanceof Map.Entry) {
                    entry = (Map.Entry)o;
                } else {
                    entry = null;
                }
                // Any Map.Entry can match, not only another h22. Keys and values are compared with
                // nn.k, and a non-entry gives false.
                return entry != null && nn.k(entry.getKey(), this.g) && nn.k(entry.getValue(), this.getValue());
            }
        }
    }

    @Override
    public final Object getKey() {
        switch (this.f) {
            default: {
                return this.g;
            }
            case 0: {
                return this.g;
            }
        }
    }

    @Override
    public Object getValue() {
        switch (this.f) {
            default: {
                return this.h;
            }
            case 0: {
                return this.h;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.f) {
            default: {
                return super.hashCode();
            }
            case 0: {
                final Object key = this.g;
                int hashCode;
                if (key != null) {
                    hashCode = key.hashCode();
                } else {
                    hashCode = 0;
                }
                // getValue() is not final, so a subclass's value feeds the hash, equality and
                // text.
                final Object value = this.getValue();
                int hashCode2;
                if (value != null) {
                    hashCode2 = value.hashCode();
                } else {
                    hashCode2 = 0;
                }
                // A null key or value counts as 0. For example, key "a" (hash 97) with value 1
                // (hash 1) gives 97 XOR 1 = 96.
                return hashCode ^ hashCode2;
            }
        }
    }

    @Override
    public Object setValue(final Object o) {
        switch (this.f) {
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.f) {
            default: {
                return super.toString();
            }
            case 0: {
                final Object value = this.getValue();
                // Produces key=value text, for example "a=1".
                return this.g + "=" + value;
            }
        }
    }
}
