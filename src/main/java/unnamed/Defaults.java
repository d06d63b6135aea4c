package unnamed;

public abstract class Defaults {

    /**
     * These shared instances are created once, when the class loads.
     */
    public static final BoundsPair defaultTheme =
            new BoundsPair((byte) 1);

    public static final ProxyConfig defaultLayout =
            new ProxyConfig((byte) 4);

}
