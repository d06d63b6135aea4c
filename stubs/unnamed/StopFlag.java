// Stand-in for StopFlag (outside code): the Compose effect's flag that its subscription was disposed.
package unnamed;

public final class StopFlag {
    public volatile boolean stopped;
}
