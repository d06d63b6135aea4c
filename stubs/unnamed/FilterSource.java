// Stand-in for kotlin's FilteringSequence (outside code): the elements whose predicate result equals expected.
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilterSource implements Sequence {
    public final Sequence elements;
    public final boolean expected;
    public final Function1 predicate;

    public FilterSource(Sequence elements, boolean expected, Function1 predicate) {
        this.elements = elements;
        this.expected = expected;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }
}
