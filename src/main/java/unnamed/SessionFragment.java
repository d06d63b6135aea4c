/*
 * Modifier node that registers observers through NodeObserver with the retry policy. It registers
 * an ActionDispatcher3 once its view is ready, and an AutofillToggleHandler wrapping the semantics
 * sink when setListener is called.
 */
package unnamed;

public final class SessionFragment extends ModifierNode implements SelectionListener
{
    public ActionDispatcher3 listener;

    @Override
    public final void onViewReady()
    {
        NodeObserver.observe(this, EqualityPolicy.retryPolicy, new ActionDispatcher3((byte)6));
    }

    @Override
    public final void setListener(SemanticsReceiver sink)
    {
        NodeObserver.observe(this, EqualityPolicy.retryPolicy, new AutofillToggleHandler(sink, (byte)0));
        // getClass throws NullPointerException while the listener field is still null.
        this.listener.getClass();
    }
}
