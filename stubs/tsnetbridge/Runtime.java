// Stand-in for the gomobile class tsnetbridge.Runtime (an embedded Tailscale node). It reaches no control server and
// joins no tailnet: no WireGuard, no keys checked, no DNS outside its proxy, network changes and the network source
// ignored. A start with an auth key (any, unchecked), or with the node key an earlier sign-in left in the state store,
// reports starting and then running; a start with neither reports starting and then needs_login with a login URL on
// the control server, and that sign-in never completes. While running, its network snapshot lists this node and the
// peers named in the file that the system property tsnetbridge.peers points at (one name=address line each, every peer
// online, none with Tailscale SSH), and it serves a SOCKS5 proxy on 127.0.0.1 (user "tsnet", its secret as password)
// that opens plain TCP to the address asked, a peer's name standing for the peer's address.
package tsnetbridge;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Runtime {
    /** Where a signed-in node keeps its key in the state store, so that it starts again without signing in. */
    private static final String NODE_KEY = "_machinekey";
    /** The MagicDNS domain of the stand-in's tailnet: reserved, so a name in it resolves only through the proxy. */
    private static final String DOMAIN = ".tailnet.invalid";

    private final String controlUrl;
    private final String hostname;
    private final StateStore store;
    private final SocketProtector protector;
    private final SecureRandom random = new SecureRandom();
    // Engine states go out in order on one thread, as the node's notifications do.
    private final ExecutorService events = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tsnet-events");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<Socket> connections = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private boolean started;
    private boolean closed;
    private ServerSocket proxy;
    private String secret;

    Runtime(String controlUrl, String hostname, StateStore store, SocketProtector protector) {
        this.controlUrl = controlUrl;
        this.hostname = hostname;
        this.store = store;
        this.protector = protector;
    }

    public synchronized void start(String authKey) throws Exception {
        if (closed || started) {
            throw new Exception("embedded tsnet server start failed");
        }
        started = true;
        String loginUrl = null;
        if (!authKey.isEmpty()) {
            store.writeState(NODE_KEY, hex(32).getBytes(StandardCharsets.UTF_8));
        }
        if (store.readState(NODE_KEY) != null) {
            secret = hex(16);
            proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(this::accept, "tsnet-proxy");
            accept.setDaemon(true);
            accept.start();
        } else {
            String base = controlUrl.isEmpty() ? "https://login.tailscale.com" : controlUrl.replaceAll("/+$", "");
            loginUrl = base + "/a/" + hex(6);
        }
        String login = loginUrl;
        // A real node reports its first state only after a round trip to its control server, well after start has
        // returned; the manager drops states from a node it has not recorded yet. The pause stands for that trip.
        events.execute(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (this) {
                if (closed) {
                    return;
                }
            }
            protector.onStateChanged("starting", "");
            protector.onStateChanged(login == null ? "running" : "needs_login", login == null ? "" : login);
        });
    }

    /** The node has no sockets to move to the new network. */
    public void notifyNetworkChange() {
    }

    /** This node's view of the tailnet: itself and, once running, the peers the setting names. */
    public synchronized String networkSnapshotJson() throws Exception {
        if (!started || closed) {
            throw new Exception("embedded tsnet is not running");
        }
        JSONObject self = new JSONObject().put("hostName", hostname).put("dnsName", proxy == null ? "" : hostname + DOMAIN)
                .put("addresses", new JSONArray());
        JSONArray peers = new JSONArray();
        if (proxy != null) {
            for (Map.Entry<String, String> peer : peers().entrySet()) {
                peers.put(new JSONObject().put("id", peer.getKey()).put("hostName", peer.getKey()).put("dnsName", peer.getKey() + DOMAIN)
                        .put("addresses", new JSONArray().put(peer.getValue())).put("online", true).put("lastSeen", 0L).put("sshEnabled", false));
            }
        }
        return new JSONObject().put("self", self).put("peers", peers).toString();
    }

    public synchronized String socksAddress() throws Exception {
        if (proxy == null || closed) {
            throw new Exception("embedded tsnet is not running");
        }
        return "127.0.0.1:" + proxy.getLocalPort();
    }

    public synchronized String socksSecret() throws Exception {
        if (proxy == null || closed) {
            throw new Exception("embedded tsnet is not running");
        }
        return secret;
    }

    public synchronized void close() {
        closed = true;
        // Not shutdownNow: the app lets a node go while it handles the node's state, and an interrupt would end that handling.
        events.shutdown();
        if (proxy != null) {
            quietly(proxy);
        }
        for (Socket socket : connections) {
            quietly(socket);
        }
    }

    /** The peers by name with their addresses, from the name=address lines of the file tsnetbridge.peers names. */
    private static Map<String, String> peers() throws IOException {
        Map<String, String> peers = new LinkedHashMap<>();
        String path = System.getProperty("tsnetbridge.peers");
        if (path == null || !new File(path).isFile()) {
            return peers;
        }
        for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
            int equals = line.indexOf('=');
            if (equals > 0 && !line.trim().startsWith("#")) {
                peers.put(line.substring(0, equals).trim().toLowerCase(Locale.ROOT), InetAddress.getByName(line.substring(equals + 1).trim()).getHostAddress());
            }
        }
        return peers;
    }

    private void accept() {
        while (true) {
            Socket client;
            try {
                client = proxy.accept();
            } catch (IOException e) {
                return;
            }
            connections.add(client);
            Thread thread = new Thread(() -> serve(client), "tsnet-proxy-client");
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** One SOCKS5 client (RFC 1928, password authentication as RFC 1929): CONNECT only. */
    private void serve(Socket client) {
        Socket target = new Socket();
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (in.readUnsignedByte() != 5) {
                return;
            }
            boolean password = false;
            for (byte method : bytes(in, in.readUnsignedByte())) {
                password |= method == 2;
            }
            out.write(new byte[]{5, (byte) (password ? 2 : 0xFF)});
            if (!password) {
                return;
            }
            in.readUnsignedByte();
            String user = new String(bytes(in, in.readUnsignedByte()), StandardCharsets.UTF_8);
            String pass = new String(bytes(in, in.readUnsignedByte()), StandardCharsets.UTF_8);
            boolean allowed = user.equals("tsnet") && pass.equals(secret);
            out.write(new byte[]{1, (byte) (allowed ? 0 : 1)});
            if (!allowed) {
                return;
            }
            in.readUnsignedByte();
            int command = in.readUnsignedByte();
            in.readUnsignedByte();
            int type = in.readUnsignedByte();
            String host = type == 3 ? new String(bytes(in, in.readUnsignedByte()), StandardCharsets.UTF_8)
                    : type == 1 || type == 4 ? InetAddress.getByAddress(bytes(in, type == 1 ? 4 : 16)).getHostAddress() : null;
            int port = in.readUnsignedShort();
            if (host == null || command != 1) {
                reply(out, host == null ? 8 : 7);
                return;
            }
            try {
                target.connect(new InetSocketAddress(resolve(host), port), 15000);
            } catch (IOException e) {
                reply(out, 5);
                return;
            }
            connections.add(target);
            reply(out, 0);
            Thread back = new Thread(() -> pump(target, client), "tsnet-proxy-back");
            back.setDaemon(true);
            back.start();
            pump(client, target);
            back.join();
        } catch (IOException | InterruptedException e) {
            // The client or the target went away.
        } finally {
            connections.remove(client);
            connections.remove(target);
            quietly(client);
            quietly(target);
        }
    }

    /** A peer's name, bare or in the tailnet's domain, is its address; any other host is dialled as asked. */
    private static String resolve(String host) throws IOException {
        String name = host.toLowerCase(Locale.ROOT).replaceAll("\\.$", "");
        if (name.endsWith(DOMAIN)) {
            name = name.substring(0, name.length() - DOMAIN.length());
        }
        String address = peers().get(name);
        return address != null ? address : host;
    }

    /** Copies [from] to [to] until [from] ends, then ends [to]'s output. */
    private static void pump(Socket from, Socket to) {
        try {
            InputStream input = from.getInputStream();
            OutputStream output = to.getOutputStream();
            byte[] buffer = new byte[16384];
            for (int n; (n = input.read(buffer)) >= 0; ) {
                output.write(buffer, 0, n);
                output.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            quietly(from);
            quietly(to);
        }
    }

    private static void reply(OutputStream out, int code) throws IOException {
        out.write(new byte[]{5, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
    }

    private static byte[] bytes(DataInputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        in.readFully(bytes);
        return bytes;
    }

    private String hex(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return text.toString();
    }

    private static void quietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // Already closed.
        }
    }
}
