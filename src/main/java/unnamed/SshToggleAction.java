/*
 * Three composable lambdas that show an SSH on/off state with a modifier, chosen by the
 * constructor used. Kind 0 draws sshToggleRow, and kind 1 draws caption-styled text whose string
 * resource depends on enabled. Kind 2 draws sshStatusLabel.
 */
package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SshToggleAction implements Function2 {
    public final byte kind;
    public final Modifier device;
    public final boolean enabled;

    /**
     * enabled arrives as an int and is stored as true for any nonzero value. The middle int is not
     * read.
     */
    public SshToggleAction(Modifier device, int unused, int enabled) {
        this.kind = 0;
        this.device = device;
        this.enabled = enabled != 0;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier device = this.device;
        // The flag is turned back into 0 or 1 because sshToggleRow takes it as an int. The other
        // branches compare it with 0.
        int enabledValue = this.enabled ? 1 : 0;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) flagsValue).getClass();
                    SshToggleViews.sshToggleRow(device, composer, ComposeUtils.updateChangedFlags(1), enabledValue);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) flagsValue;
                    // Kind 1 draws only when composer.T accepts the flag bits and skips the group
                    // otherwise. The text gets padding(device, 8, 2) and the theme's caption
                    // style.
                    if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                        uj4.b(CoroutineScopeFactory.stringResource(enabledValue != 0 ? R.string.embedded_tsnet_device_ssh_on
                                : R.string.embedded_tsnet_device_ssh_off, composer), ModifierUtils.padding(device, 8.0F, 2.0F), 0L, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(ThemeLocal.current)).captionStyle, composer, 0, 0, 131068);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) flagsValue).getClass();
                    ModifierUtils.sshStatusLabel(enabledValue != 0, device, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    public SshToggleAction(boolean enabled, Modifier device) {
        this.kind = 1;
        this.enabled = enabled;
        this.device = device;
    }

    /**
     * The unused int only sets this kind-2 constructor apart from the kind-1 one.
     */
    public SshToggleAction(boolean enabled, Modifier device, int unused) {
        this.kind = 2;
        this.enabled = enabled;
        this.device = device;
    }
}
