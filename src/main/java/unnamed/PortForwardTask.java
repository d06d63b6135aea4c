/*
 * Zero-argument task with two separate bodies, chosen by which constructor built it. The seven
 * generic fields carry different types per kind. Kind 0 records a port forward on an SSH channel
 * and publishes an updated session entry. It returns true when published, false when the channel
 * is stale, and null when no matching entry exists. Kind 1 drops cached token and id values that
 * belong to a different session id, then starts one key load in the scope when both are empty and
 * no load is flagged.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

import website.sung.mangossh.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PortForwardTask implements Function0 {
    public final byte kind;
    public final Object session;
    public final Object holder;
    public final Object key;
    public final Object connection;
    public final Object forwardState;
    public final Object target;
    public final Object stateHolder;

    public PortForwardTask(SshConnection sshConnection, String str, ChannelState channelState, CacheSession cacheSession, String str2, Resource resource, Lease lease) {
        this.kind = (byte) 0;
        this.session = sshConnection;
        this.holder = str;
        this.connection = channelState;
        this.forwardState = cacheSession;
        this.key = str2;
        this.target = resource;
        this.stateHolder = lease;
    }

    public PortForwardTask(SessionSource sessionSource, CoroutineScope coroutineScope, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, KeyLoadPolicy keyLoadPolicy, ValueTransform valueTransform) {
        this.kind = (byte) 1;
        this.session = sessionSource;
        this.holder = coroutineScope;
        this.key = mutableValue;
        this.connection = mutableValue2;
        this.forwardState = mutableValue3;
        this.target = keyLoadPolicy;
        this.stateHolder = valueTransform;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Boolean bool = null;
        switch (b) {
            case 0:
                SessionMode sessionMode = SessionMode.MOSH;
                SshConnection sshConnection = (SshConnection) this.session;
                String str = (String) this.holder;
                ChannelState channelState = (ChannelState) this.connection;
                CacheSession cacheSession = (CacheSession) this.forwardState;
                String str2 = (String) this.key;
                Resource resource = (Resource) this.target;
                Lease lease = (Lease) this.stateHolder;
                Object channelState2 = sshConnection.channels.get(str);
                // The channel must still be the one mapped to str, its lock must be held, and a
                // MOSH channel must be owned by this cache session; otherwise the result is false.
                if (channelState2 == channelState && channelState.lock.isHeld() && (channelState.mode != sessionMode || channelState.getOwner() == cacheSession)) {
                    // The forward is stored and the lease marked held before the entry lookup, so
                    // both stay in place even when no entry matches.
                    channelState.forwards.put(str2, resource);
                    lease.held = true;
                    Object obj = null;
                    // This is a linear search of the current sessions for the first entry whose
                    // key equals str2.
                    Iterator it = ((Iterable) sshConnection.sessionsState.getValue()).iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((ItemEntry) next).key.equals(str2)) {
                            obj = next;
                            break;
                        }
                    }
                    ItemEntry entry = (ItemEntry) obj;
                    if (entry == null) {
                        // bool stays null on this path, so invoke returns null rather than true or
                        // false.
                        FailureReporter.report("Collection contains no element matching the predicate.");
                    } else {
                        ConnectionState2 state2 = ConnectionState2.ACTIVE;
                        Context context = sshConnection.context;
                        context.getClass();
                        String string = SshCertificateUtils.getLocalizedString(context, R.string.port_forward_listening);
                        Subscription subscription = resource.getSubscription();
                        // A host containing ':' is bracketed before the port is appended. Host ::1
                        // with port 22 gives [::1]:22, while localhost gives localhost:22.
                        String str3 = StringSplitKt.containsChar(subscription.forward.getHost(), ':') ? "[" + subscription.forward.getHost() + "]:" + subscription.forward.getPort() : subscription.forward.getHost() + ":" + subscription.forward.getPort();
                        // A dedicated port-forward channel takes priority; otherwise MOSH mode
                        // marks a MOSH companion and any other mode an SSH session.
                        ForwardOwner forwardOwner = channelState.kind == ChannelKind.PORT_FORWARD ? ForwardOwner.DEDICATED : channelState.mode == sessionMode ? ForwardOwner.MOSH_COMPANION : ForwardOwner.SSH_SESSION;
                        // The copied entry gets the channel id, ACTIVE state, the listening text,
                        // the address and the owner, and is published together with the forward's
                        // bound port.
                        sshConnection.publish(SshConnection.createEntry(ItemEntry.copy(entry, str, state2, string, str3, forwardOwner, 0, 0, 0L, null, null, 1925), resource.getSubscription().forward.getBoundPort()));
                        bool = true;
                    }
                } else {
                    bool = false;
                }
                return bool;
            default:
                SessionSource sessionSource = (SessionSource) this.session;
                CoroutineScope coroutineScope = (CoroutineScope) this.holder;
                MutableValue mutableValue = (MutableValue) this.key;
                MutableValue mutableValue2 = (MutableValue) this.connection;
                MutableValue mutableValue3 = (MutableValue) this.forwardState;
                KeyLoadPolicy keyLoadPolicy = (KeyLoadPolicy) this.target;
                ValueTransform valueTransform = (ValueTransform) this.stateHolder;
                Unit unit = Unit.INSTANCE;
                Long id = sessionSource.getId();
                // Without a session id, nothing changes and Unit is returned.
                if (id != null) {
                    long longValue = id.longValue();
                    Token token = (Token) mutableValue.getValue();
                    // Cached values from another session are dropped. A token for id 4 is cleared
                    // once the source reports id 7.
                    if (token == null || token.id != longValue) {
                        mutableValue.setValue(null);
                    }
                    Long l = (Long) mutableValue2.getValue();
                    if (l == null || l.longValue() != longValue) {
                        mutableValue2.setValue(null);
                    }
                    // The flag is set before launching, so later calls see it set and do not start
                    // a second load. A load starts only when both cached values are empty.
                    if (!((Boolean) mutableValue3.getValue()) && (Token) mutableValue.getValue() == null && (Long) mutableValue2.getValue() == null) {
                        mutableValue3.setValue(Boolean.TRUE);
                        ComposeUtilsKt.createLazyOrEagerDefault(coroutineScope, null, null, new KeyLoadAction(keyLoadPolicy, sessionSource, longValue, valueTransform, mutableValue2, mutableValue, mutableValue3, null), 3);
                    }
                }
                return unit;
        }
    }
}
