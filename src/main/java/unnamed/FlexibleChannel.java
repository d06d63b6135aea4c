/*
 * A ChannelBase subclass that adds nothing; it hands capacity and both flags straight to the
 * superclass.
 */
package unnamed;

public final class FlexibleChannel extends ChannelBase {

    public FlexibleChannel(int capacity, boolean first, boolean second) {
        super(capacity, first, second);
    }
}
