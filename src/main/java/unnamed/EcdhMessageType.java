/*
 * Two key-exchange message types with codes 30 and 31, plus a map from each code to its constant,
 * filled once when the enum class loads.
 */
package unnamed;

import java.util.HashMap;

public enum EcdhMessageType {
  SSH_MSG_KEX_ECDH_INIT(30),
  SSH_MSG_KEX_ECDH_REPLY(31);
  
  /**
   * Keys are boxed as Long, so BY_CODE.get(30L) finds the init type while an Integer 30 finds
   * nothing.
   */
  public static final HashMap<Long, EcdhMessageType> BY_CODE = new HashMap<Long, EcdhMessageType>(2);
  public final byte code;

  static {
    EcdhMessageType[] values = values();
    for (EcdhMessageType ecdhMessageType : values) {
      BY_CODE.put((long) ecdhMessageType.code, ecdhMessageType);
    }
  }

  EcdhMessageType(long code) {
    this.code = (byte) code;
  }
}
