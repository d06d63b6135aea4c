/*
 * Holds shared static constants built from byte tags. setLocals and setPolicy are the same objects
 * as setLocalMap and setMeasurePolicy, not separate instances.
 */
package unnamed;

public abstract class Defaults {

    public static final BoundsPair defaultTheme =
            new BoundsPair((byte) 1);

    public static final BoundsPair defaultLayout =
            new BoundsPair((byte) 4);

    public static final ThemeKey setModifier = new ThemeKey((byte) 12), setLocalMap = new ThemeKey((byte) 13), setLocals = setLocalMap;
    public static final ThemeKey setMeasurePolicy = new ThemeKey((byte) 14), setPolicy = setMeasurePolicy, setKeyHash = new ThemeKey((byte) 15);

}
