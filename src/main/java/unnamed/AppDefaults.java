/*
 * Holds ED448 as the default KeyType spec.
 */
package unnamed;

public interface AppDefaults {
    public static final KeyType defaultSpec = KeyType.ED448;
}
