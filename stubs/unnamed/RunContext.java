// Stand-in for RunContext (outside code): the Compose composer state a composition runner swaps around a nested run.
package unnamed;

public class RunContext {
    public GroupToken group;
    public boolean active;
}
