package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import website.sung.mangossh.R;

/** The content of a text field's clear button: the word Clear. */
final class ClearButtonContent implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object composer, Object changed) {
        TextField2.text(StringResources.stringResource(R.string.pin_entry_clear, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
