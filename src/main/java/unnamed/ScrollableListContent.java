/*
 * Two composable content lambdas for a list screen, stored as one Function2. Kind 0, built by the
 * ten-argument constructor, passes its fields straight to CoroutineBuilders.itemList. Kind 1,
 * built by the first constructor, makes a remembered item callback from content and the color set
 * and passes it to CoroutineBuilders.stateItemList. The layoutState and colors fields hold
 * different types per kind: an ActionEvent pair for kind 0, and a LayoutStateHolder and a ColorSet
 * for kind 1.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollableListContent implements Function2 {
    public final byte kind;
    public final List items;
    public final ColorState layoutConfig;
    public final Object layoutState;
    public final List padding;
    public final List extras;
    public final Function0 onAction;
    public final Function2 content;
    public final Object colors;
    public final List decorations;

    public ScrollableListContent(LayoutStateHolder layoutState, List items, ColorState layoutConfig, List padding, List extras, Function0 onAction, Function2 content, ColorSet colors, List decorations) {
        this.kind = 1;
        this.layoutState = layoutState;
        this.items = items;
        this.layoutConfig = layoutConfig;
        this.padding = padding;
        this.extras = extras;
        this.onAction = onAction;
        this.content = content;
        this.colors = colors;
        this.decorations = decorations;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object colors = this.colors;
        Object layoutState = this.layoutState;
        switch (kind) {
            case 0:
                {
                    ActionEvent action = (ActionEvent) layoutState;
                    ActionEvent selected = (ActionEvent) colors;
                    Composer composer = (Composer) composerValue;
                    ((Integer) flagsValue).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    CoroutineBuilders.itemList(items, layoutConfig, action, this.padding, extras, onAction, this.content, selected, this.decorations, composer, changed);
                    return unit;
                }
            default:
                {
                    LayoutStateHolder state = (LayoutStateHolder) layoutState;
                    ColorSet colorSet = (ColorSet) colors;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) flagsValue;
                    // The body runs only when composer.T accepts the flag bits. Otherwise the
                    // whole group is skipped to its end.
                    if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                        Function2 content = this.content;
                        // The BoundAction is rebuilt when content or colorSet changes or nothing
                        // is remembered yet.
                        boolean changed = composer.changed(content) | composer.changed(colorSet);
                        // Remembering keeps the same BoundAction instance across recompositions
                        // while neither content nor colorSet changes, so stateItemList does not
                        // receive a new callback each time.
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposeStatics.Empty) {
                            rememberedValue = new BoundAction(content, colorSet, (byte) 28);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 onItem = (Function1) rememberedValue;
                        List unusedList = ColorState.defaults;
                        // Kind 1 passes null where kind 0 passes the selected ActionEvent, and it
                        // passes a fixed flags constant rather than updateChangedFlags.
                        CoroutineBuilders.stateItemList(state, items, layoutConfig, this.padding, extras, onAction, onItem, null, colorSet, this.decorations, composer, 100663296);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * The trailing int is never read. It only sets this constructor apart from the other one.
     */
    public ScrollableListContent(List items, ColorState layoutConfig, ActionEvent action, List padding, List extras, Function0 onAction, Function2 content, ActionEvent selected, List decorations, int unused) {
        this.kind = 0;
        this.items = items;
        this.layoutConfig = layoutConfig;
        this.layoutState = action;
        this.padding = padding;
        this.extras = extras;
        this.onAction = onAction;
        this.content = content;
        this.colors = selected;
        this.decorations = decorations;
    }
}
