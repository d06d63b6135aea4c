/*
 * Reads and writes a message body made of two ChannelField values over the shared buffer. onOpen
 * creates and reads both fields, so it must run before onRequest or onSend. onSend writes the
 * header, then the input channel, then the output channel, the same order in which onOpen reads
 * them.
 */
package unnamed;

public final class ChannelPairHandler extends ControllerBase
{
    public ChannelField inputChannel;
    public ChannelField outputChannel;

    public ChannelPairHandler(ArrayBackedBuffer context)
    {
        super(context);
    }

    @Override
    public final void onClose()
    {
        this.pending = false;
    }

    @Override
    public final void onOpen()
    {
        this.inputChannel = new ChannelField(this.context, (byte) 0);
        this.inputChannel.read();
        this.outputChannel = new ChannelField(this.context, (byte) 0);
        this.outputChannel.read();
        this.pending = false;
    }

    @Override
    public final void onRequest()
    {
        // getClass throws NullPointerException if onOpen has not yet set the field.
        this.inputChannel.getClass();
        this.outputChannel.getClass();
    }

    @Override
    public final void onSend()
    {
        this.writeHeader();
        this.inputChannel.write(this.context);
        this.outputChannel.write(this.context);
    }
}
