// Stand-in for the Compose runtime (outside code): Composer.Empty under its renamed holder (also its type), plus Modifier.testTag.
package unnamed;

import standin.compose.EmptyValue;

public interface ComposeStatics {
    EmptyValue EMPTY = EmptyValue.INSTANCE;
    EmptyValue Empty = EmptyValue.INSTANCE;
    EmptyValue empty = EmptyValue.INSTANCE;
    EmptyValue a = EmptyValue.INSTANCE;
    EmptyValue INSTANCE = EmptyValue.INSTANCE;
    EmptyValue EMPTY_SLOT = EmptyValue.INSTANCE;

    static standin.compose.AnyModifier withTag(Object modifier, String tag) {
        return standin.compose.Mods.then(modifier, new standin.compose.Mods.TestTag(tag));
    }
}
