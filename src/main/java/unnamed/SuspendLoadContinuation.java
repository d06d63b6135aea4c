/*
 * Holds the state of a suspended CacheFiles.load call. Of its many public fields, this class
 * itself touches only result, label and owner. invokeSuspend stores the result, sets the sign bit
 * of label, and re-enters load with null or 0 for every argument except this continuation.
 */
package unnamed;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SuspendLoadContinuation extends ContinuationImpl {
   public TransferHandle handle;
   public byte[] buffer;
   public long offset;
   public boolean done;
   public Object result;
   public int label;
   public String name;
   public FetchRequest request;
   public SftpSessionHandle session;
   public Uri uri;
   public CacheState source;
   public String path;
   public String token;
   public Function2 handler;
   public SyncSpec cache;
   public String host;
   public RemoteApproval approval;
   public String displayName;
   public PathStyle style;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public final CacheFiles owner;

   public SuspendLoadContinuation(CacheFiles owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on top of the existing label, so the lower bits stay as they were when
      // load re-reads them.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, null, null, null, null, null, null, 0L, null, null, this);
   }
}
