/*
 * Abstract NodeLink base that also implements Linkable, sharing one static ByteBuffer2 template.
 */
package unnamed;

public abstract class AbstractChannelNode extends NodeLink implements Linkable {
    public static final ByteBuffer2 TEMPLATE_BUFFER = new ByteBuffer2((byte) 14);
}
