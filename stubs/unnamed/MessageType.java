// Stand-in for the embedded SSH library's message-number enum (RFC 4250 and OpenSSH numbers, in number order:
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the embedded SSH library's message-number enum (RFC 4250 and OpenSSH numbers, in
 * number order: SshMessage picks the payload struct by ordinal). The Kotlin files call it
 * SshMessageType and name the channel messages without the SSH_MSG_ prefix.
 */
public enum MessageType {
    SSH_MSG_DISCONNECT(1),
    SSH_MSG_IGNORE(2),
    SSH_MSG_UNIMPLEMENTED(3),
    SSH_MSG_DEBUG(4),
    SSH_MSG_SERVICE_REQUEST(5),
    SSH_MSG_SERVICE_ACCEPT(6),
    SSH_MSG_EXT_INFO(7),
    SSH_MSG_NEWCOMPRESS(8),
    SSH_MSG_KEXINIT(20),
    SSH_MSG_NEWKEYS(21),
    SSH_MSG_KEXDH_INIT(30),
    SSH_MSG_KEXDH_REPLY(31),
    SSH_MSG_KEX_DH_GEX_INIT(32),
    SSH_MSG_KEX_DH_GEX_REPLY(33),
    SSH_MSG_KEX_DH_GEX_REQUEST(34),
    SSH_MSG_USERAUTH_REQUEST(50),
    SSH_MSG_USERAUTH_FAILURE(51),
    SSH_MSG_USERAUTH_SUCCESS(52),
    SSH_MSG_USERAUTH_BANNER(53),
    SSH_MSG_USERAUTH_INFO_REQUEST(60),
    SSH_MSG_USERAUTH_INFO_RESPONSE(61),
    SSH_MSG_GLOBAL_REQUEST(80),
    SSH_MSG_REQUEST_SUCCESS(81),
    SSH_MSG_REQUEST_FAILURE(82),
    SSH_MSG_CHANNEL_OPEN(90),
    SSH_MSG_CHANNEL_OPEN_CONFIRMATION(91),
    SSH_MSG_CHANNEL_OPEN_FAILURE(92),
    SSH_MSG_CHANNEL_WINDOW_ADJUST(93),
    SSH_MSG_CHANNEL_DATA(94),
    SSH_MSG_CHANNEL_EXTENDED_DATA(95),
    SSH_MSG_CHANNEL_EOF(96),
    SSH_MSG_CHANNEL_CLOSE(97),
    SSH_MSG_CHANNEL_REQUEST(98),
    SSH_MSG_CHANNEL_SUCCESS(99),
    SSH_MSG_CHANNEL_FAILURE(100),
    SSH_MSG_PING(192),
    SSH_MSG_PONG(193);

    public static final MessageType CHANNEL_OPEN = SSH_MSG_CHANNEL_OPEN;
    public static final MessageType CHANNEL_OPEN_CONFIRMATION = SSH_MSG_CHANNEL_OPEN_CONFIRMATION;
    public static final MessageType CHANNEL_OPEN_FAILURE = SSH_MSG_CHANNEL_OPEN_FAILURE;
    public static final MessageType CHANNEL_WINDOW_ADJUST = SSH_MSG_CHANNEL_WINDOW_ADJUST;
    public static final MessageType CHANNEL_DATA = SSH_MSG_CHANNEL_DATA;
    public static final MessageType CHANNEL_EXTENDED_DATA = SSH_MSG_CHANNEL_EXTENDED_DATA;
    public static final MessageType CHANNEL_EOF = SSH_MSG_CHANNEL_EOF;
    public static final MessageType CHANNEL_CLOSE = SSH_MSG_CHANNEL_CLOSE;
    public static final MessageType CHANNEL_REQUEST = SSH_MSG_CHANNEL_REQUEST;
    public static final MessageType CHANNEL_SUCCESS = SSH_MSG_CHANNEL_SUCCESS;
    public static final MessageType CHANNEL_FAILURE = SSH_MSG_CHANNEL_FAILURE;

    public static final Map<Long, MessageType> byId = new HashMap<>();

    static {
        for (MessageType type : values()) byId.put(type.code, type);
    }

    public final long code;

    MessageType(long code) {
        this.code = code;
    }
}
