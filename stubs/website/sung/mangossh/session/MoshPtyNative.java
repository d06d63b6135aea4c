// Stand-in for the mosh native layer (the JNI class MoshPtyNative that runs mosh-client in a pty). The JVM has no pty:
// waitForExit only waits for the process to end and can't read its exit status, and resize has no terminal to size.
package website.sung.mangossh.session;

public final class MoshPtyNative {
    public static final MoshPtyNative INSTANCE = new MoshPtyNative();

    private MoshPtyNative() {
    }

    /** Blocks until process pid has ended; its exit status is unknown here, so the result is -1. */
    public int waitForExit(int pid) {
        ProcessHandle.of(pid).ifPresent(process -> process.onExit().join());
        return -1;
    }

    public void resize(int fd, int columns, int rows) {
    }
}
