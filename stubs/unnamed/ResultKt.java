// Stand-in for the kotlin.ResultKt calls that Kotlin sources here name directly (Kotlin can't reach the facade
// class): hands on to kotlin.ResultKt.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
