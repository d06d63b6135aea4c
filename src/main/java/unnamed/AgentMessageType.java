/*
 * Lists agent message types with their numeric codes and, at class load, fills a map from each
 * code back to its constant.
 */
package unnamed;

import java.util.HashMap;

public enum AgentMessageType {
    FAILURE(5),
    SUCCESS(6),
    REQUEST_IDENTITIES(11),
    IDENTITIES_ANSWER(12),
    SIGN_REQUEST(13),
    SIGN_RESPONSE(14),
    ADD_IDENTITY(17),
    REMOVE_IDENTITY(18),
    REMOVE_ALL_IDENTITIES(19),
    LOCK(22),
    UNLOCK(23),
    ADD_ID_CONSTRAINED(25),
    EXTENSION(27);
    
    public static final HashMap byCode = new HashMap(13);
    public final byte code;

    static {
        for (AgentMessageType agentMessageType : values()) {
            // Keys are boxed Longs, so a lookup with an Integer or Byte key finds nothing.
            byCode.put(Long.valueOf((long) agentMessageType.code), agentMessageType);
        }
    }

    AgentMessageType(long value) {
        this.code = (byte) value;
    }
}
