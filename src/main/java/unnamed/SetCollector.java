/*
 * A suspension frame for SetCollection.collectInto. Its fields hold a set, an iterator, a source
 * and a visited set. On resume it stores the value, sets the sign bit of labelBits, and re-enters
 * collectInto with itself and two null arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetCollector extends ContinuationImpl {
    public LinkedHashSet set;
    public Iterator iterator;
    public SetSource source;
    public LinkedHashSet visited;
    public Object value;
    public int labelBits;

    public SetCollector(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.labelBits |= Integer.MIN_VALUE;
        return SetCollection.collectInto(null, null, this);
    }
}
