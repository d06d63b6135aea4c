// Stand-in for SuspendFunctionBody (outside code): the coroutine body that owns an ActionRegistry; ActionRegistry calls no member of it.
package unnamed;

public class SuspendFunctionBody {
}
