/*
 * Keeps CacheFiles.downloadStep's local state across suspension points, as in Kotlin's
 * continuation scheme. Each resume stores the delivered value in result, sets the high bit of
 * label, and calls downloadStep again, passing this object as the continuation. That way the work
 * continues from the saved fields rather than from the other arguments.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * Continuation state for {@link CacheFiles#downloadStep}.
 */
public final class SuspendContinuation2 extends ContinuationImpl {
    public int attempt;
    public Object pending;
    public boolean finished;
    public long downloadedBytes;
    public long contentLength;
    /**
     * Resume point within downloadStep; the high bit is set by invokeSuspend on each resume.
     */
    public int label;
    public Object result;

    public SourceRef altSource;
    public CacheRef altCache;
    public ChecksumValue altTarget;
    public Uri altUri;

    public Uri primaryUri;

    public CacheSession sourceHandle;
    public CacheRef primaryCache;
    public ChecksumValue targetInfo;
    public String sourceName;
    public String targetName;
    public CacheState sourceInfo;
    public File localFile;
    public Function0 primaryFetcher;
    public Function0 secondaryFetcher;

    public boolean useCache;
    public boolean noCache;
    public Function2 consumer;
    public int retryCount;
    public byte[] headerBytes;
    public byte[] bodyBytes;
    /**
     * CacheFiles instance whose downloadStep is entered again on each resume.
     */
    public final CacheFiles owner;

    public SuspendContinuation2(CacheFiles cacheFiles, Continuation completion) {
        super(completion);
        this.owner = cacheFiles;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting Integer.MIN_VALUE marks the label so that a resumed call can be told apart from
        // a fresh one with the same continuation.
        this.label = this.label | Integer.MIN_VALUE;
        // Every argument except the last is null, 0 or false; the state needed to continue is
        // carried in this object's fields.
        return this.owner.downloadStep(null, null, null, null, null, null, 0L, null, null, false, null, this);
    }
}
