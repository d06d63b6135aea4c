/*
 * Draws a text field bound to query, then one list item per entry of matches, labelled with its
 * name and tagged with its id. Tapping an item builds a new list from value plus that id, hands it
 * to onChange, then sets showPicker to false. matches is shown as given, and nothing here filters
 * it by query.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The jump-host picker's body: a search field over the query, then each matching profile; picking
 * one appends its id to the chosen jump hosts and closes the picker.
 */
public final class JumpHostPickerContent implements Function2 {
    public final List matches;
    public final Function1 onChange;
    public final List value;
    public final StateValue query;
    public final MutableState showPicker;
    public final byte kind;

    public JumpHostPickerContent(List matches, Function1 onChange, List value, StateValue query, MutableState showPicker, byte kind) {
        this.matches = matches;
        this.onChange = onChange;
        this.value = value;
        this.query = query;
        this.showPicker = showPicker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of changed are 10. In that case shouldExecute may
        // skip, and the else branch then calls skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            standin.compose.Widgets.call("OutlinedTextField", (String) query.getValue(), (Function1) text -> {
                query.setValue(text);
                return Unit.INSTANCE;
            }, composer);
            for (Object item : matches) {
                SessionRecord candidate = (SessionRecord) item;
                standin.compose.Widgets.call("ListItem", (kotlin.jvm.functions.Function0) () -> {
                    // A copy of value, so the caller's list is left as it is and onChange receives
                    // a new one.
                    List chosen = new ArrayList(value);
                    chosen.add(candidate.id);
                    onChange.invoke(chosen);
                    showPicker.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, ModifierFactory.testTag(null, "host_editor_jump_" + candidate.id), candidate.name, composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
