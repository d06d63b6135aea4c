package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import website.sung.mangossh.R;

/**
 * Composable singletons of UiUtils (its lambda fields), one class for several bodies picked by kind: 2 the
 * label of the jump hosts' add button and 4 the title of their picker, both "Add jump host". The bodies of
 * kinds 0 and 1 are not part of the partial decompilation, and 3, the picker's confirm slot, has nothing to
 * confirm (a pick closes the picker); each of these composes nothing.
 */
public final class SharedContent implements Function2 {
    public final byte kind;

    public SharedContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 2 || kind == 4) {
            standin.compose.Widgets.text(composer, StringResources.getString(R.string.host_editor_add_jump, composer), null);
        }
        return Unit.INSTANCE;
    }
}
