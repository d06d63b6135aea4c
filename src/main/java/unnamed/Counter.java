/*
 * Serializable mutable int holder whose toString gives the bare decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class Counter implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
