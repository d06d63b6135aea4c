/*
 * Holds one shared default spec, built once when the class loads.
 */
package unnamed;

public abstract class FileIconDefaults {
    public static final ThemeKey2 defaultSpec;

    static {
        defaultSpec = new ThemeKey2(new FactoryLambda((byte) 15), (byte) 1);
    }
}
