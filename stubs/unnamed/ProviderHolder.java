// Stand-in for ProviderHolder (outside code): a Compose node holding an optional DensityProvider callback.
package unnamed;

public class ProviderHolder {
    public DensityProvider provider;
}
