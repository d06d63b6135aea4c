/*
 * Receives a ClientSettings and mutates it in place, then returns Unit. The verifier built inside
 * shares the prompter and the AtomicReference with the caller. The order of steps matters: legacy
 * names are merged in before the host-key list is read back and reordered, so the reordering also
 * covers ssh-rsa.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Fills a connection's ClientSettings: transport, handshake timeout, host key verifier, host-key
 * algorithm order and, optionally, legacy algorithms.
 */
public final class SshSessionConfigurer implements Function1 {
    public final int timeoutMs;
    public final HostConnection connection;
    public final KnownHosts hostKeyInfo;
    public final Set allowedAlgorithms;
    public final long sessionId;
    public final Transport transport;
    public final HostKeyPrompter prompter;
    public final AtomicReference session;

    public SshSessionConfigurer(long timeoutMs, HostConnection connection, KnownHosts hostKeyInfo, Set allowedAlgorithms, long sessionId, Transport transport, HostKeyPrompter prompter, AtomicReference session) {
        // The long timeout is narrowed to int, as setHandshakeTimeoutMs takes it.
        this.timeoutMs = (int) timeoutMs;
        this.connection = connection;
        this.hostKeyInfo = hostKeyInfo;
        this.allowedAlgorithms = allowedAlgorithms;
        this.sessionId = sessionId;
        this.transport = transport;
        this.prompter = prompter;
        this.session = session;
    }

    @Override
    public final Object invoke(Object operation) {
        ClientSettings config = (ClientSettings) operation;
        config.setTransport(transport);
        config.setHandshakeTimeoutMs(this.timeoutMs);
        KnownHosts hostKeyInfo = this.hostKeyInfo;
        // The verifier gets the known-hosts entry, which may be null, along with the prompter and
        // the shared session reference.
        ExecWindow execWindow = new ExecWindow(hostKeyInfo, prompter, session);
        config.setHostKeyVerifier(execWindow);
        boolean compatibility = this.connection.legacyAlgorithms;
        Set normalized;
        // When a known-hosts entry exists, its algorithms replace allowedAlgorithms as the
        // preferred set; otherwise the caller's set is used.
        if (hostKeyInfo != null) {
            normalized = SetUtils.toSet(hostKeyInfo.algorithms);
        } else {
            normalized = this.allowedAlgorithms;
        }
        Set algos = normalized;
        // The chosen set must not be null, or getClass throws here.
        algos.getClass();
        config.setObscureKeystrokeTiming(false);
        // Compatibility mode re-enables older algorithms
        if (compatibility) {
            config.setHostKeyAlgorithms(MiscUtilKt.mergeCommaSeparated(config.getHostKeyAlgorithms(), "ssh-rsa"));
            config.setKexAlgorithms(MiscUtilKt.mergeCommaSeparated(config.getKexAlgorithms(),
                    "diffie-hellman-group14-sha1", "diffie-hellman-group-exchange-sha1"));
            config.setCipherAlgorithms(MiscUtilKt.mergeCommaSeparated(config.getCipherAlgorithms(),
                    "aes256-cbc", "aes128-cbc"));
            config.setMacAlgorithms(MiscUtilKt.mergeCommaSeparated(config.getMacAlgorithms(),
                    "hmac-sha1-etm@openssh.com", "hmac-sha1"));
        }
        // With compression on, zlib is offered before none.
        if (this.connection.compression) {
            config.setCompressionAlgorithms("zlib@openssh.com,zlib,none");
        }
        String hostKeyAlgorithms = config.getHostKeyAlgorithms();
        // The list read back must not be null; it now includes any legacy names merged above.
        hostKeyAlgorithms.getClass();
        // Known algorithms are moved to the front of the list
        if (!algos.isEmpty()) {
            Iterable split = StringSplitKt.split(hostKeyAlgorithms, new char[]{','}, 0, 6);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Iterator itr = split.iterator();
            while (itr.hasNext()) {
                Object next = itr.next();
                // Membership is tested on the normalized name, but the original entry is kept, so
                // the output keeps the spelling of the list.
                String str = MathUtils.normalizeName((String) next);
                if (algos.contains(str)) {
                    // The partition is stable. For example, the list a,b,c with the set {c,a}
                    // becomes a,c,b: known names first in their original order, then the rest.
                    arrayList.add(next);
                } else {
                    arrayList2.add(next);
                }
            }
            hostKeyAlgorithms = CollectionUtils.join(CollectionUtils.concat(arrayList, arrayList2), ",", null, null, null, 62);
        }
        // The list is written back even when an empty preferred set left it unchanged.
        config.setHostKeyAlgorithms(hostKeyAlgorithms);
        // The windows are fixed: 64 KiB for a terminal session and 1 MiB for SFTP.
        config.setSessionWindowSize(65536);
        config.setSftpWindowSize(1048576);
        return Unit.INSTANCE;
    }
}
