/*
 * Subclass of SshTypedBase that hands its string and byte straight to the superclass constructor.
 */
package unnamed;

public final class TypedStringValue extends SshTypedBase {
    public TypedStringValue(String str, byte b) {
        super(str, b);
    }
}
