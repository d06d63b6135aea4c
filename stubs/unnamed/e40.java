// Stand-in for the R8-merged static holder e40; the kotlin and kotlinx members hand on to
// kotlin.collections.CollectionsKt and kotlinx.coroutines.BuildersKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class e40 {
    private e40() {
    }

    public static int v0(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static <T> List<T> Z0(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> a1(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ArithmeticException j1() {
        CollectionsKt.throwCountOverflow();
        return null;
    }

    public static ArithmeticException k1() {
        CollectionsKt.throwIndexOverflow();
        return null;
    }

    public static Object e1(CoroutineContext context, Function2 block) {
        try {
            // Unlike kotlinx's runBlocking, which lets InterruptedException out, this stub sets
            // the thread's interrupt flag again and throws IllegalStateException instead.
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
