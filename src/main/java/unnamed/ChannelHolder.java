/*
 * Holds a single ScrollState reference in a public final field that the constructor sets once.
 */
package unnamed;

public final class ChannelHolder {
    public final ScrollState channel;

    public ChannelHolder(ScrollState channel) {
        this.channel = channel;
    }
}
