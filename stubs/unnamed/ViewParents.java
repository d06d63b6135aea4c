// Stand-in for the R8-merged static holder ViewParents; here its kotlin.sequences members, handing on to SequencesKt.
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ViewParents {
    private ViewParents() {
    }

    /** Sequence.mapNotNull. */
    public static Sequence filterWith(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    /** generateSequence(seed, next): seed, then next of each element until next gives null. */
    public static Sequence generateSequence(Function1 next, Object seed) {
        return SequencesKt.generateSequence(seed, next);
    }

    /** Sequence.toList. */
    public static List materialize(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
