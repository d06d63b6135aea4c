/*
 * Returns an a50 for a key and key type. The default key paired with TOP shares one static
 * instance. Any other pair is cached in the composer and rebuilt only when an argument has changed
 * or nothing is stored yet.
 */
package unnamed;

public abstract class StateHolders {

    public static final a50 defaultState = new a50(DefaultColors.defaultKey, KeyType.TOP);

    public static final a50 remember(Object key, VerticalAlign keyType, r51 composer, int changed) {
        if (key.equals(DefaultColors.defaultKey) && keyType.equals(KeyType.TOP)) {
            composer.c0(-1446604504);
            composer.p(false);
            // This path returns the same static instance without calling Q or l0.
            return defaultState;
        }
        composer.c0(-1446550657);
        // For key, bits 0x6 equal to 4 force a rebuild, and only when those bits XOR 6 exceed 4 is
        // composer.f asked; e.g. changed 0 gives 6, so f is asked, while changed 2 gives 4, so f
        // is skipped. Bits 0x30 do the same for keyType.
        int dirty = ((changed & 0xe ^ 6) > 4 && composer.f(key) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.f(keyType) || (changed & 0x30) == 32 ? 1 : 0);
        Object value = composer.Q();
        // A new value is built and stored when either argument changed or the slot still holds
        // EMPTY.
        if (dirty != 0 || value == ComposeStatics.EMPTY) {
            value = new a50(key, keyType);
            composer.l0(value);
        }
        a50 state = (a50) value;
        composer.p(false);
        return state;
    }

}
