/*
 * Iterator over one of three sources chosen by kind. Kind 0 reads an o0 through a() for the size
 * and get(int) for each element. Kind 1 walks an Object array, and any other value walks a
 * CharSequence, boxing each char. index is the single shared cursor: it starts at 0, moves after
 * each read and is never reset. remove throws UnsupportedOperationException for every kind.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public class ReadOnlyIterator implements Iterator, KMappedMarker {
    /**
     * Position of the next element to return, which is also the count of elements already
     * returned.
     */
    public int index;
    public final byte kind;
    public final Object source;

    public ReadOnlyIterator(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        byte kind = this.kind;
        boolean result = false;
        Object source = this.source;
        switch (kind) {
            case 0:
                // The size is read again on every call, so each check uses the source's current
                // length.
                return index < ((o0) source).a() ? true : result;
            case 1:
                return index < ((Object[]) source).length ? true : result;
            default:
                return index < ((CharSequence) source).length() ? true : result;
        }
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object value = null;
        Object source = this.source;
        switch (kind) {
            case 0:
                if (hasNext()) {
                    // Past the end it calls kq1.p() instead of get, and value stays null.
                    value = ((o0) source).get(index++);
                } else {
                    kq1.p();
                }
                return value;
            case 1:
                try {
                    // index++ runs before the array access, so the catch steps it back. Example:
                    // with length 2 and index 2, index becomes 3, the access throws, and index
                    // returns to 2.
                    value = ((Object[]) source)[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    index--;
                    kq1.i(e.getMessage());
                }
                return value;
            default:
                // The only end check here is charAt's own exception, and unlike the array branch
                // the cursor is not stepped back if it throws.
                return ((CharSequence) source).charAt(index++);
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
