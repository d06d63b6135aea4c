/*
 * Lists the five DH group exchange message codes, 30 to 34, and indexes each constant by its code
 * in BY_CODE when the class loads.
 */
package unnamed;

import java.util.HashMap;

public enum DhGexMessageType {
    SSH_MSG_KEX_DH_GEX_REQUEST_OLD(30),
    SSH_MSG_KEX_DH_GEX_GROUP(31),
    SSH_MSG_KEX_DH_GEX_INIT(32),
    SSH_MSG_KEX_DH_GEX_REPLY(33),
    SSH_MSG_KEX_DH_GEX_REQUEST(34);

    public final byte code;
    public static final HashMap<Long, DhGexMessageType> BY_CODE = new HashMap<>(5);

    static {
        for (DhGexMessageType e : values()) {
            // Keys are widened to long, so lookups must pass a Long; an Integer or Byte key finds
            // nothing.
            DhGexMessageType.BY_CODE.put((long) e.code, e);
        }
    }

    private DhGexMessageType(final long code) {
        this.code = (byte) code;
    }
}
