/*
 * Keeps the local values of KexOwner.performKeyExchange, such as host, sharedSecret and
 * exchangeHash, in fields across suspension points. invokeSuspend saves the resumed value and sets
 * the top bit of state. It then re-enters performKeyExchange with this object, passing null for
 * every other argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SshKexContinuation extends ContinuationImpl {
    public String host;
    public HostKeyAlgorithms keyExchange;
    public SafeFileWriter channel;
    public HashHolder hashResult;
    public String serverVersion;
    public HashHolder exchangeHash;
    public DownloadRequest clientKey;
    public byte[] sharedSecret;
    public DownloadRequest serverKey;
    public Object signature;
    public boolean verified;
    public boolean ready;
    public boolean retry;
    public Object input;
    public int state;
    public final KexOwner owner;

    public SshKexContinuation(KexOwner kexVar, Continuation continuation) {
        super(continuation);
        this.owner = kexVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.performKeyExchange(null, null, null, null, null, this);
    }
}
