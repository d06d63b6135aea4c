// Stand-in for the mosh native layer (the JNI class MoshPtyNative that runs mosh-client in a pty). It holds no mosh
// client and speaks no UDP: start runs, in mosh-client's place, the program that the system property
// mangossh.mosh.client names (the host machine's part, as the native library is the device's), with mosh-client's
// arguments (host, port) and MOSH_KEY, TERM, TERMINFO, COLUMNS and LINES in its environment; without that property the
// native layer can't start. The JVM has no pty: the program's input and output are pipes, the descriptor is /dev/null,
// resize has no terminal to size, and the escape Ctrl+^ . closes the program's input, as it quits mosh-client.
package website.sung.mangossh.session;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MoshPtyNative {
    public static final MoshPtyNative INSTANCE = new MoshPtyNative();

    /** The programs started, by process id, until their exit has been read. */
    private final Map<Integer, Process> clients = new ConcurrentHashMap<>();

    private MoshPtyNative() {
    }

    /** Starts the client for mosh-server at host:port with key, on a terminal of type term and that size. */
    public MoshSession start(String host, int port, char[] key, String term, String terminfo, int columns, int rows) throws IOException {
        String client = System.getProperty("mangossh.mosh.client");
        if (client == null) {
            throw new IOException("No mosh client");
        }
        ProcessBuilder builder = new ProcessBuilder(client, host, String.valueOf(port)).redirectErrorStream(true);
        Map<String, String> env = builder.environment();
        env.put("MOSH_KEY", new String(key));
        env.put("TERM", term);
        env.put("TERMINFO", terminfo);
        env.put("COLUMNS", String.valueOf(columns));
        env.put("LINES", String.valueOf(rows));
        Process process = builder.start();
        int pid = (int) process.pid();
        clients.put(pid, process);
        ParcelFileDescriptor pty = ParcelFileDescriptor.open(new File("/dev/null"), ParcelFileDescriptor.MODE_READ_WRITE);
        return new MoshSession(pty, pid, process.getInputStream(), new ClientInput(process.getOutputStream()));
    }

    /** Blocks until process pid has ended; its exit status, or -1 for a process this layer did not start. */
    public int waitForExit(int pid) {
        Process process = clients.get(pid);
        if (process == null) {
            ProcessHandle.of(pid).ifPresent(handle -> handle.onExit().join());
            return -1;
        }
        try {
            int status = process.waitFor();
            clients.remove(pid);
            return status;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    public void resize(int fd, int columns, int rows) {
    }

    /** The client's input: Ctrl+^ waits for the next key; with '.' it closes the input, else both go on. */
    private static final class ClientInput extends FilterOutputStream {
        private boolean escape;

        ClientInput(OutputStream out) {
            super(out);
        }

        @Override
        public void write(int b) throws IOException {
            boolean escaped = escape;
            escape = false;
            if (escaped && b == '.') {
                out.close();
                return;
            }
            if (escaped) {
                out.write(0x1E);
            }
            if (b == 0x1E) {
                escape = true;
            } else {
                out.write(b);
            }
        }
    }
}
