package unnamed;

public final class SuspendWrapper extends Continuation2 {
  public int state;
  public final ScrollController owner;
  public Object result;

  public SuspendWrapper(ScrollController owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumed call before settle is re-entered with this continuation.
    this.state |= Integer.MIN_VALUE;
    return this.owner.settle(null, null, this);
  }
}
