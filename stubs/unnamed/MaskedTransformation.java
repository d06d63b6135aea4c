// Stand-in for MaskedTransformation (outside code): Compose UI's PasswordVisualTransformation, which shows each character as the mask character; a field under it may not copy its text.
package unnamed;

public final class MaskedTransformation implements VisualTransform {
    public final char mask;

    public MaskedTransformation(char mask) {
        this.mask = mask;
    }
}
