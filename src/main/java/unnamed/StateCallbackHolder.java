/*
 * A BaseNode marked with NodeMarker that holds a replaceable two-argument callback.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateCallbackHolder extends BaseNode implements NodeMarker {
    public Function2 callback;
}
