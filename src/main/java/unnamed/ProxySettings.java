package unnamed;

/**
 * A setting holding one value, which a mapping function reads out.
 */
public final class ProxySettings {
    public final Object value;

    public ProxySettings(Object value) {
        this.value = value;
    }
}
