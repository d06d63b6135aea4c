// Stand-in for the kotlin.ResultKt calls that Kotlin sources here name directly (Kotlin can't reach the facade
// class): hands on to kotlin.ResultKt.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Compose's observeReads(node, block) under this merged name: runs block (the stand-in tracks no reads). */
    public static void withHolder(Object node, kotlin.jvm.functions.Function0 block) {
        block.invoke();
    }
}
