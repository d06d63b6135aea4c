/*
 * Final subclass of ChannelFactory that adds no members of its own.
 */
package unnamed;

public final class ChannelFactoryImpl extends ChannelFactory {
}
