/*
 * Holds the suspended state of a coroutine run by KexOwner.execute. Each resumption re-enters
 * execute with this frame, and the many fields keep local values alive between suspension points.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation2 extends ContinuationImpl {
    public String sourcePath;
    public String targetPath;
    public ItemRecord lastItem;
    public boolean done;
    public boolean skipped;
    public boolean changed;
    public Object result;
    /**
     * The state-machine position inside execute; invokeSuspend sets its sign bit on every
     * resumption.
     */
    public int label;
    public String text;
    public TaskSpec taskSpec;
    public SessionHandle session;
    public ListingResult listing;
    public ListingEntry entry;
    public String entryName;
    public Object value;
    public ResultHolder resultHolder;
    public Object element;
    public Object previous;
    public Object current;
    public ItemRecord item;
    public ItemRecord nextItem;
    public String itemName;
    public ItemRecord parentItem;
    public byte[] bytes;
    public Iterator iterator;
    public ItemRecord childItem;
    public final KexOwner owner;

    public ResumableContinuation2(KexOwner state, Continuation continuation) {
        super(continuation);
        this.owner = state;
    }

    @Override // unnamed.ContinuationFrame
    public final Object invokeSuspend(Object value) {
        // The resumed value is stored before re-entry so that execute can read it from this frame.
        this.result = value;
        // Setting the sign bit marks the frame as resumed, following the Kotlin coroutine
        // state-machine convention, while leaving the low bits that hold the position unchanged.
        this.label |= Integer.MIN_VALUE;
        // The other arguments are null because execute recovers its inputs from the fields saved
        // here.
        return this.owner.execute(null, null, null, this);
    }
}
