/*
 * Saves the state of a suspended KexOwner.exchange call: the parameters, the reply, a list, its
 * iterator and a flag. invokeSuspend records the resumed result, sets the sign bit of label and
 * calls exchange again with this object as its continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
  public KexParameters L$0;
  public KexReply L$1;
  public ArrayList L$2;
  public Iterator L$3;
  public boolean Z$0;
  public Object result;
  public int label;
  public final KexOwner this$0;

  public ResultContinuation(KexOwner kexOwner, Continuation continuation) {
    super(continuation);
    this.this$0 = kexOwner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.exchange(null, null, null, false, this);
  }
}
