package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/**
 * The jump-host card of the host editor: its title, then each chosen jump host (a saved host's id) by name, in
 * order, with a Remove button that hands the list without it to onChange.
 */
public final class JumpHostListContent implements Function3 {
    public final List value;
    public final List profiles;
    public final Function1 onChange;
    public final byte kind;

    public JumpHostListContent(List value, List profiles, Function1 onChange, byte kind) {
        this.value = value;
        this.profiles = profiles;
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            standin.compose.Widgets.text(composer, StringResources.getString(R.string.host_editor_jumps, composer), null);
            for (Object item : value) {
                String id = (String) item;
                // The saved host's name; an id the vault no longer holds shows as is.
                String name = id;
                for (Object profile : profiles) {
                    if (((SessionRecord) profile).id.equals(id)) {
                        name = ((SessionRecord) profile).name;
                    }
                }
                standin.compose.Widgets.text(composer, name, null);
                standin.compose.Widgets.call("TextButton", (kotlin.jvm.functions.Function0) () -> {
                    List remaining = new ArrayList(value);
                    remaining.remove(id);
                    onChange.invoke(remaining);
                    return Unit.INSTANCE;
                }, ModifierFactory.testTag(null, "host_editor_jump_remove_" + id), StringResources.getString(R.string.common_remove, composer), composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
