/*
 * A lazily iterated sequence with two modes, chosen by the constructor. Given a File, it iterates
 * with FileTreeIterator; given a task and a callback, it iterates with GeneratorIterator. Each
 * call to iterator creates a new iterator and hands it this object.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileTreeIterable implements LazySequence {
    public final byte kind;
    public final Object order;
    public final Object source;

    public FileTreeIterable(Function0 task, Function1 actionCallback2) {
        this.kind = 1;
        this.source = task;
        this.order = actionCallback2;
    }

    public FileTreeIterable(File file) {
        this.kind = 0;
        this.source = file;
        // File mode always uses bottom-up order; the other constructor stores the callback in
        // order instead.
        this.order = TraversalOrder.BOTTOM_UP;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new FileTreeIterator(this);
            default:
                return new GeneratorIterator(this);
        }
    }
}
