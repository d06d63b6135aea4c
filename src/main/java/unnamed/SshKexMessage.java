package unnamed;

import java.util.HashMap;

public enum SshKexMessage {
  SSH_MSG_KEXDH_INIT(30L),

  SSH_MSG_KEXDH_REPLY(31L);

  public final byte code;

  // Messages keyed by their message number as a Long.
  public static final HashMap BY_CODE = new HashMap<>(2);
  private SshKexMessage(long code) {
    // Message numbers 30 and 31 fit in a byte without change.
    this.code = (byte) code;
  }
  static {
    SshKexMessage[] messages = values();
    for (SshKexMessage message : messages) {
      // Keys are boxed Longs, so a lookup with an Integer or Byte key finds nothing.
      BY_CODE.put((long) message.code, message);
    }
  }
}
