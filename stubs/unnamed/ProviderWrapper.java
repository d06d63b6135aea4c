// Stand-in for ProviderWrapper (outside code): a library helper that one of NetworkHelper's merged roles creates; it holds what it is given.
package unnamed;

public class ProviderWrapper {
    public final Object owner;

    public ProviderWrapper(Object owner) {
        this.owner = owner;
    }
}
