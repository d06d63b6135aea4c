// Stand-in for RunOptions (outside code): a library task's run options.
package unnamed;

public class RunOptions {
    public boolean enabled;
    public RunMode mode = RunMode.ENABLED;
}
