// Stand-in for AutofillManager (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class AutofillManager {
    public AutofillCache cache;

    public Object host;

    public Object stateHolder;
}
