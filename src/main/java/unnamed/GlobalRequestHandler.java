/*
 * Handles an SSH global request message. onOpen reads the request name, then a request number,
 * then builds a payload handler chosen by the name, with unknown names getting a generic payload.
 * onRequest and onSend switch on the same name and cast the handler to the type onOpen chose, so
 * the name and handler must stay in step. onOpen must run first, since it creates both.
 */
package unnamed;

public final class GlobalRequestHandler extends ControllerBase
{
    /**
     * Its concrete type is fixed by the request name in onOpen, and every later switch relies on
     * that cast.
     */
    public ControllerBase handler;
    public KeyTypeField request;
    /**
     * Read with readInt and narrowed to short, so large values wrap: 70000 becomes 4464. It is
     * written back with writeShort.
     */
    public short requestNumber;

    public GlobalRequestHandler(ArrayBackedBuffer context)
    {
        super(context);
    }

    /**
     * Passes a null context to the main constructor.
     */
    public GlobalRequestHandler()
    {
        this(null);
    }

    @Override
    public final void onClose()
    {
        // Throws NullPointerException if no request name has been read.
        this.request.value.getClass();
        this.pending = false;
    }

    @Override
    public final void onOpen()
    {
        // The name is read first because the choice of payload handler depends on it.
        this.request = new KeyTypeField(this.context, (byte) 0);
        this.request.read();
        this.requestNumber = (short) this.context.readInt();
        String requestName = this.request.value;
        // A null name fails here, before the String switch.
        requestName.getClass();

        // The payload that follows depends on the global request name
        switch(requestName)
        {
            case "cancel-streamlocal-forward@openssh.com":
                this.handler = new CancelStreamlocalForwardPayload(this.context);
                ((CancelStreamlocalForwardPayload)this.handler).onOpen();
                break;
            case "tcpip-forward":
                this.handler = new TcpipForwardPayload(this.context);
                ((TcpipForwardPayload)this.handler).onOpen();
                break;
            case "hostkeys-prove-00@openssh.com":
                this.handler = new HostkeysProvePayload(this.context);
                ((HostkeysProvePayload)this.handler).onOpen();
                break;
            case "keepalive@openssh.com":
                // Keepalive and unknown requests read no payload in onOpen; only their pending
                // flag is cleared.
                this.handler = new KeepalivePayload(this.context);
                ((KeepalivePayload)this.handler).pending = false;
                break;
            case "hostkeys-00@openssh.com":
                this.handler = new HostkeysPayload(this.context);
                ((HostkeysPayload)this.handler).onOpen();
                break;
            case "streamlocal-forward@openssh.com":
                this.handler = new StreamlocalForwardPayload(this.context);
                ((StreamlocalForwardPayload)this.handler).onOpen();
                break;
            case "cancel-tcpip-forward":
                this.handler = new CancelTcpipForwardPayload(this.context);
                ((CancelTcpipForwardPayload)this.handler).onOpen();
                break;
            default:
                this.handler = new GenericGlobalPayload(this.context);
                ((GenericGlobalPayload)this.handler).pending = false;
                break;
        }

        this.pending = false;
    }

    @Override
    public final void onRequest()
    {
        // Same name dispatch as onOpen; the casts throw ClassCastException if the handler was
        // replaced with another type.
        this.request.getClass();
        String requestName = this.request.value;
        requestName.getClass();

        switch(requestName)
        {
            case "cancel-streamlocal-forward@openssh.com":
                ((CancelStreamlocalForwardPayload)this.handler).onRequest();
                return;
            case "tcpip-forward":
                ((TcpipForwardPayload)this.handler).onRequest();
                return;
            case "hostkeys-prove-00@openssh.com":
                ((HostkeysProvePayload)this.handler).onRequest();
                return;
            // Keepalive and generic payloads do nothing on request beyond a null check.
            case "keepalive@openssh.com":
                ((KeepalivePayload)this.handler).getClass();
                return;
            case "hostkeys-00@openssh.com":
                ((HostkeysPayload)this.handler).onRequest();
                return;
            case "streamlocal-forward@openssh.com":
                ((StreamlocalForwardPayload)this.handler).onRequest();
                return;
            case "cancel-tcpip-forward":
                ((CancelTcpipForwardPayload)this.handler).onRequest();
                return;
            default:
                ((GenericGlobalPayload)this.handler).getClass();
                return;
        }
    }

    @Override
    public final void onSend()
    {
        // Header, name, number and payload are written in the same order onOpen reads them.
        this.writeHeader();
        this.request.write(this.context);
        this.context.writeShort(this.requestNumber);
        String requestName = this.request.value;
        requestName.getClass();

        switch(requestName)
        {
            case "cancel-streamlocal-forward@openssh.com":
                ((CancelStreamlocalForwardPayload)this.handler).write(this.context);
                return;
            case "tcpip-forward":
                ((TcpipForwardPayload)this.handler).write(this.context);
                return;
            case "hostkeys-prove-00@openssh.com":
                ((HostkeysProvePayload)this.handler).write(this.context);
                return;
            case "keepalive@openssh.com":
                ((KeepalivePayload)this.handler).write(this.context);
                return;
            case "hostkeys-00@openssh.com":
                ((HostkeysPayload)this.handler).write(this.context);
                return;
            case "streamlocal-forward@openssh.com":
                ((StreamlocalForwardPayload)this.handler).write(this.context);
                return;
            case "cancel-tcpip-forward":
                ((CancelTcpipForwardPayload)this.handler).write(this.context);
                return;
            default:
                ((GenericGlobalPayload)this.handler).write(this.context);
                return;
        }
    }
}
