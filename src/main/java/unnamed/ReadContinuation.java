package unnamed;

import java.io.InterruptedIOException;

public final class ReadContinuation extends pb0 {
  public byte[] L$0;
  public long J$0;
  public long J$1;
  public long J$2;
  public int I$0;
  public Object result;
  public int label;
  public final CachedByteSource this$0;

  public ReadContinuation(CachedByteSource source, pb0 continuation) {
    super(continuation);
    this.this$0 = source;
  }

  @Override
  public final Object t(Object obj) throws InterruptedIOException {
    this.result = obj;
    // The sign bit marks a resumed call, so read continues from label instead of starting again.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.read(0L, null, 0, this);
  }
}
