// Stand-in for SpacingTokens (outside code): a Material 3 token holder under a renamed name; here the icon size token (24 dp) that Icon's default size modifier uses.
package unnamed;

public final class SpacingTokens {
    /** IconButtonTokens.IconSize, in dp. */
    public static final float defaultHorizontalSpacing = 24.0f;

    private SpacingTokens() {
    }
}
