/*
 * Pairs a string key with a CompletableDeferred holding the value tied to that key.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class TitledItem {
    public final String key;
    public final CompletableDeferred value;
    public TitledItem(String str, CompletableDeferred callback) {
        this.key = str;
        this.value = callback;
    }
}
