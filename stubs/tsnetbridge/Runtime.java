// Stand-in for the gomobile class tsnetbridge.Runtime (an embedded Tailscale node). It never signs in and opens no
// socket: a start without a key reports starting and then needs_login with a login URL on the control server; an
// auth key is refused, since without a control server it can't be checked; there are no devices, no SOCKS5 proxy, and
// neither the state store nor the network source is read.
package tsnetbridge;

import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Runtime {
    private final String controlUrl;
    private final String hostname;
    private final SocketProtector protector;
    // Engine states go out in order on one thread, as the node's notifications do.
    private final ExecutorService events = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tsnet-events");
        thread.setDaemon(true);
        return thread;
    });
    private boolean started;
    private boolean closed;

    Runtime(String controlUrl, String hostname, SocketProtector protector) {
        this.controlUrl = controlUrl;
        this.hostname = hostname;
        this.protector = protector;
    }

    public synchronized void start(String authKey) throws Exception {
        if (closed || started) {
            throw new Exception("embedded tsnet server start failed");
        }
        if (!authKey.isEmpty()) {
            throw new Exception("embedded tsnet cannot check an auth key without its control server");
        }
        started = true;
        byte[] secret = new byte[6];
        new SecureRandom().nextBytes(secret);
        StringBuilder url = new StringBuilder(controlUrl.isEmpty() ? "https://login.tailscale.com" : controlUrl.replaceAll("/+$", ""));
        url.append("/a/");
        for (byte b : secret) {
            url.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        String loginUrl = url.toString();
        // A real node reports its first state only after a round trip to its control server, well after start has
        // returned; the manager drops states from a node it has not recorded yet. The pause stands for that trip.
        events.execute(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            protector.onStateChanged("starting", "");
            protector.onStateChanged("needs_login", loginUrl);
        });
    }

    /** The node has no sockets to move to the new network. */
    public void notifyNetworkChange() {
    }

    /** This node's view of the tailnet: itself, without addresses, and no peers. */
    public synchronized String networkSnapshotJson() throws Exception {
        if (!started || closed) {
            throw new Exception("embedded tsnet is not running");
        }
        return "{\"self\":{\"hostName\":" + org.json.JSONObject.quote(hostname) + ",\"dnsName\":\"\",\"addresses\":[]},\"peers\":[]}";
    }

    public String socksAddress() throws Exception {
        throw new Exception("embedded tsnet is not running");
    }

    public String socksSecret() throws Exception {
        throw new Exception("embedded tsnet is not running");
    }

    public synchronized void close() {
        closed = true;
        events.shutdownNow();
    }
}
