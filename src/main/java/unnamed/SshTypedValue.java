/*
 * Concrete SshTypedBase with a shared DEFAULT holding null and byte 2.
 */
package unnamed;

public final class SshTypedValue extends SshTypedBase {
    public static final SshTypedValue DEFAULT = new SshTypedValue(null, (byte) 2);

    public SshTypedValue(String s, byte b) {
        super(s, b);
    }
}
