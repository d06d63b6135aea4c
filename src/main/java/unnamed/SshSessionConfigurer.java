package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Fills an SshOptions object: executor, window size, exec window, host-key algorithm order and,
 * optionally, legacy algorithms.
 */
public final class SshSessionConfigurer implements Function1 {
    public final int windowSize;
    public final CacheSession options;
    public final KnownHosts hostKeyInfo;
    public final Set allowedAlgorithms;
    public final long timeout;
    public final TransportFactory proxy;
    public final HostKeyPrompter keepAlive;
    public final AtomicReference session;

    public SshSessionConfigurer(long windowSize, CacheSession cacheSession, KnownHosts hostKeyInfo, Set set, long timeout, TransportFactory transportFactory, HostKeyPrompter openedSessionChannelInfo, AtomicReference atomicReference) {
        this.windowSize = (int) windowSize;
        this.options = cacheSession;
        this.hostKeyInfo = hostKeyInfo;
        this.allowedAlgorithms = set;
        this.timeout = timeout;
        this.proxy = transportFactory;
        this.keepAlive = openedSessionChannelInfo;
        this.session = atomicReference;
    }

    @Override
    public final Object invoke(Object operation) {
        long windowSize = this.windowSize;
        SshOptions config = (SshOptions) operation;
        CacheSession cacheSession = this.options;
        CommandExecutor commandExecutor = new CommandExecutor(timeout, cacheSession, proxy);
        config.executor = commandExecutor;
        config.windowSize = (int) windowSize;
        KnownHosts hostKeyInfo = this.hostKeyInfo;
        ExecWindow execWindow = new ExecWindow(hostKeyInfo, keepAlive, session);
        config.execWindow = execWindow;
        boolean compatibility = cacheSession.legacyAlgorithms;
        Set normalized;
        // Algorithms from a known host key take precedence over the allowed set passed in.
        if (hostKeyInfo != null) {
            normalized = SetUtils.toSet(hostKeyInfo.algorithms);
        } else {
            normalized = this.allowedAlgorithms;
        }
        Set algos = normalized;
        // Throws if neither source supplies a set.
        algos.getClass();
        // Strict checking is always turned off, whatever the caller set.
        config.strict = false;
        // Compatibility mode re-enables older algorithms
        if (compatibility) {
            config.hostKeyAlgorithms = MiscUtilKt.mergeCommaSeparated(config.hostKeyAlgorithms, "ssh-rsa");
            config.kexAlgorithms = MiscUtilKt.mergeCommaSeparated(config.kexAlgorithms,
                    "diffie-hellman-group14-sha1", "diffie-hellman-group-exchange-sha1");
            config.ciphers = MiscUtilKt.mergeCommaSeparated(config.ciphers,
                    "aes256-cbc", "aes128-cbc");
            config.macs = MiscUtilKt.mergeCommaSeparated(config.macs,
                    "hmac-sha1-etm@openssh.com", "hmac-sha1");
        }
        String hostKeyAlgorithms = config.hostKeyAlgorithms;
        // The host-key list must be non-null by this point, with or without compatibility mode.
        hostKeyAlgorithms.getClass();
        // Known algorithms are moved to the front of the list
        if (!algos.isEmpty()) {
            Iterable split = StringSplitKt.split(hostKeyAlgorithms, new char[]{','}, 0, 6);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Iterator itr = split.iterator();
            while (itr.hasNext()) {
                Object next = itr.next();
                // Names are normalized only for matching. The original entry is what gets kept.
                String str = MathUtils.normalizeName((String) next);
                if (algos.contains(str)) {
                    arrayList.add(next);
                } else {
                    arrayList2.add(next);
                }
            }
            // Stable partition: each group keeps its relative order. For example, "a,b,c" with
            // known {c,a} becomes "a,c,b" if normalization leaves the names unchanged. An empty
            // set leaves the list as it was.
            hostKeyAlgorithms = CollectionUtils.join(CollectionUtils.concat(arrayList, arrayList2), ",", null, null, null, 62);
        }
        config.hostKeyAlgorithms = hostKeyAlgorithms;
        // Chunk sizes are fixed: 64 KiB by default and 1 MiB at most.
        config.chunkSize = 65536;
        config.maxChunkSize = 1048576;
        return Unit.INSTANCE;
    }
}
