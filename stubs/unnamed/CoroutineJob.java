// Stand-in for kotlinx.coroutines' JobSupport (outside code) as AwaitResultFunction names it: the owner of onAwaitInternalProcessResFunc, whose result handling lives in that function itself.
package unnamed;

public class CoroutineJob {
    /** A static of the class that the function reads before it runs, so the class is initialized first. */
    public static int flags;
}
