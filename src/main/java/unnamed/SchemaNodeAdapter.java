package unnamed;

public final class SchemaNodeAdapter extends NodeAdapter {
    /**
     * A single codec instance, built with code 16, is shared by every adapter.
     */
    public static final ProtocolCodec TYPE_CODE = new ProtocolCodec((byte) 16);
    public final ChannelImpl source;

    public SchemaNodeAdapter(ChannelImpl channelImpl) {
        super(TYPE_CODE);
        this.source = channelImpl;
    }
}
