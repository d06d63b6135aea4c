/*
 * Provides two composable bodies behind one three-argument function; the kind set by each
 * constructor chooses between them. Kind 0 draws a text field anchored in a dropdown scope, with
 * text made by applying the first callback to the stored label, and a menu whose expanded flag
 * lives in arg3. Kind 1 draws a row of two or three buttons, and each is disabled while the
 * connection is active or scanState is true. Both take the scope, the composer and an int of flags
 * from the invoke arguments. They create each click action only when the composer's Q returns
 * ComposeStatics.EMPTY.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DispatchLambda implements Function3 {
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final MutableValue arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Kind 1 slots: arg0 is the connection state, arg1 the host actions, arg2 the terminal target
     * (may be null), arg3 the state toggled by the first button, arg4 the scan state and arg5 the
     * duplicate state.
     */
    public DispatchLambda(ConnectionState connectionState, HostActions hostActions, TerminalTarget terminalTarget, MutableValue state, MutableValue scanState, MutableValue duplicateState) {
        this.kind = 1;
        this.arg0 = connectionState;
        this.arg1 = hostActions;
        this.arg2 = terminalTarget;
        this.arg3 = state;
        this.arg4 = scanState;
        this.arg5 = duplicateState;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int emptySlot = 4;
        Object emptySlot2 = ComposeStatics.EMPTY;
        boolean animationSpec2 = true;
        Object lastArg = this.arg5;
        Object fourthArg = this.arg4;
        Object buttonColors = this.arg2;
        Object secondArg = this.arg1;
        Object buttonViewModel = this.arg0;
        // Any kind other than 0 runs the button-row branch.
        switch (b) {
            case 0:
                Function1 actionCallback2 = (Function1) buttonViewModel;
                Object customLabel = buttonColors;
                String contentDescription = (String) fourthArg;
                List menuItems = (List) lastArg;
                Function1 onMenuSelect = (Function1) secondArg;
                DropdownScope r = (DropdownScope) obj;
                Composer menuComposer = (Composer) obj2;
                int i = (Integer) obj3;
                r.getClass();
                // The scope bits are worked out only when bits 1 and 2 of the incoming flags are
                // both clear. The check of r is chosen by bit 3, and 2 is ORed into the flags when
                // the check returns true and 4 when it returns false; otherwise the incoming flags
                // are used unchanged.
                if ((i & 6) == 0) {
                    if ((i & 8) == 0) {
                        animationSpec2 = !menuComposer.f(r);
                    } else {
                        animationSpec2 = !menuComposer.h(r);
                    }
                    emptySlot = animationSpec2 ? 2 : 4;
                    emptySlot |= i;
                } else {
                    emptySlot = i;
                }
                // Content is emitted only when T accepts the low bit and the result of comparing
                // bits 0, 1 and 4 with 18; otherwise the else branch calls W and draws nothing.
                if (menuComposer.T(emptySlot & 1, (emptySlot & 19) != 18)) {
                    // The field's text is the first callback applied to the stored label, so
                    // changing the label or the callback changes what is shown.
                    String loading = (String) actionCallback2.invoke(customLabel);
                    Modifier anchored = DropdownScope.anchor(r, ThemeTokens.BASE);
                    Modifier modifier4 = anchored.c(ModifierDefaults.FILL);
                    Object emptySlot4 = menuComposer.Q();
                    // The action is built only when Q returns the EMPTY sentinel, and it is then
                    // passed to l0.
                    if (emptySlot4 == emptySlot2) {
                        emptySlot4 = new TypeDispatchFunction((byte) 28);
                        menuComposer.l0(emptySlot4);
                    }
                    TextFields.field(loading, (Function1) emptySlot4, modifier4, false, true, null, Objects2.composableLambda(1935599376, new TextContent(contentDescription, (byte) 13), menuComposer), Objects2.composableLambda(1259241901, new StateContent(this.arg3, (byte) 15), menuComposer), null, false, null, null, null, false, 0, 0, null, null, menuComposer, 806903856, 0, 8388008);
                    // The menu opens or closes with the boolean held in arg3, which the
                    // StateAction below and the menu items also receive.
                    boolean booleanValue = ((Boolean) this.arg3.getValue()).booleanValue();
                    Object emptySlot6 = menuComposer.Q();
                    if (emptySlot6 == emptySlot2) {
                        emptySlot6 = new StateAction(this.arg3, (byte) 12);
                        menuComposer.l0(emptySlot6);
                    }
                    // The last argument moves the scope bits three places left into the next slot
                    // and ORs in 6: flags of 4 give 32, and 6 | 32 is 38.
                    r.menu(booleanValue, (Function0) emptySlot6, null, null, false, null, 0L, 0.0f, Objects2.composableLambda(-1960238924, new MenuItemsContent(menuItems, onMenuSelect, actionCallback2, this.arg3, (byte) 3), menuComposer), menuComposer, 48, 6 | (emptySlot << 3 & 112));
                } else {
                    menuComposer.W();
                }
                return unit;
            default:
                ConnectionState connectionState = (ConnectionState) buttonViewModel;
                HostActions onLogs = (HostActions) secondArg;
                TerminalTarget onTerminal = (TerminalTarget) buttonColors;
                MutableValue scanState = (MutableValue) fourthArg;
                MutableValue duplicateState = (MutableValue) lastArg;
                ButtonRowScope r1 = (ButtonRowScope) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = (Integer) obj3;
                if (composer.T(changedFlags & 1, (changedFlags & 17) != 16)) {
                    Object emptySlot7 = composer.Q();
                    if (emptySlot7 == emptySlot2) {
                        emptySlot7 = new ToggleAction(this.arg3, (byte) 4);
                        composer.l0(emptySlot7);
                    }
                    // A button is enabled only when the connection is not active and scanState is
                    // not true; all buttons in the row use the same test.
                    ButtonHelpers.button((Function0) emptySlot7, null, (connectionState.isActive() || StateReads.isTrue(scanState)) ? false : true, null, null, null, ColorConversions.FIRST_BUTTON, composer, 805306374, 506);
                    boolean changedInstance = composer.h(onLogs);
                    Object emptySlot8 = composer.Q();
                    // The logs action is also rebuilt whenever h(onLogs) returns true, so a new
                    // HostActions instance is not missed.
                    if (changedInstance || emptySlot8 == emptySlot2) {
                        emptySlot8 = new HostAction(onLogs, (byte) 0);
                        composer.l0(emptySlot8);
                    }
                    ButtonHelpers.button((Function0) emptySlot8, null, (connectionState.isActive() || StateReads.isTrue(scanState)) ? false : true, null, null, null, ColorConversions.SECOND_BUTTON, composer, 805306368, 506);
                    // The third button is drawn only when a terminal target exists; the two
                    // branches pass different keys to c0, and both paths end at p(false).
                    if (onTerminal != null) {
                        composer.c0(466790468);
                        Object emptySlot9 = composer.Q();
                        if (emptySlot9 == emptySlot2) {
                            emptySlot9 = new ToggleAction(duplicateState, (byte) 11);
                            composer.l0(emptySlot9);
                        }
                        ButtonHelpers.button((Function0) emptySlot9, null, (connectionState.isActive() || StateReads.isTrue(scanState)) ? false : true, null, null, null, ColorConversions.THIRD_BUTTON, composer, 805306374, 506);
                    } else {
                        composer.c0(1585711215);
                    }
                    composer.p(false);
                } else {
                    composer.W();
                }
                return unit;
        }
    }

    /**
     * Kind 0 slots: arg0 holds the label callback, arg1 the menu-select callback, arg2 the label,
     * arg3 the expanded flag, arg4 the content description and arg5 the menu items.
     */
    public DispatchLambda(Function1 actionCallback2, Object customLabel, String contentDescription, MutableValue isMenuExpanded, List menuItems, Function1 onMenuSelect) {
        this.kind = 0;
        this.arg0 = actionCallback2;
        this.arg2 = customLabel;
        this.arg4 = contentDescription;
        this.arg3 = isMenuExpanded;
        this.arg5 = menuItems;
        this.arg1 = onMenuSelect;
    }
}
