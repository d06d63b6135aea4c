// Stand-in for LogChannel (outside code): a named log channel; the callers only read it.
package unnamed;

public final class LogChannel {
}
