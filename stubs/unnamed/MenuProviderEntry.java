// Stand-in for MenuProviderEntry (outside code): one registered menu provider.
package unnamed;

public class MenuProviderEntry {
    public Provider provider;

    /** The provider, active while its lifecycle allows. */
    public interface Provider {
        boolean isActive();
    }
}
