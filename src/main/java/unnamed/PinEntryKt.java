/*
 * Compose functions for a numeric PIN pad and its dialog. PinEntryField keeps the PIN text in
 * remembered state and hands it, with the enabled flag and change callback held as q92 values, to
 * its key handler and content lambdas. appendDigit and insertPastedText both route edits through
 * updatePin, which rejects edits while disabled, past maxLength or equal to the current text;
 * submitPinIfComplete hands a complete PIN to onPinEntered and empties the state. Layout is wide
 * when the window width reaches TabletMinWidthDp unless LocalPinFallback overrides it. Every
 * function taking a composer builds a dirty bitmask from its change checks and registers a restart
 * object holding its arguments.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import website.sung.mangossh.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public abstract class PinEntryKt {
    // Optional override of the wide layout; when unset the window width decides.
    public static final hn0 LocalPinFallback;
    /**
     * Threshold in dp: the window width compared against it through hk0.a must give a result of 0
     * or more for the wide layout.
     */
    public static final float TabletMinWidthDp;

    static {
        final PinFallbackDefault defaultFactory = new PinFallbackDefault();
        // Beyond choosing the layout, a TRUE value read by PinEntryField also removes the
        // container background.
        LocalPinFallback = new hn0(defaultFactory, (byte) 0);
        TabletMinWidthDp = 600.0F;
    }

    /**
     * 单个数字按钮
     */
    public static final void DigitCell(final char digit, final boolean enabled, final s62 modifier, final Function1 onPinChanged, final r51 composer, final int changed) {
        composer.d0(-985480796);
        int digitDirty;
        // Unless the caller already set the digit's bits (changed & 6), the digit is compared with
        // the value held by the composer: the same char yields 2, a different one is stored with
        // m0 and yields 4. Example: held '3' with digit '3' gives 2; digit '5' stores '5' and
        // gives 4.
        if ((changed & 6) == 0) {
            final Object previous = composer.I();
            int digitChanged;
            if (previous instanceof Character && digit == (Character) previous) {
                digitChanged = 2;
            } else {
                composer.m0(digit);
                digitChanged = 4;
            }
            digitDirty = changed | digitChanged;
        } else {
            digitDirty = changed;
        }
        // Each parameter fills a three-bit group: 2, 16, 128, 1024 when its check is false and 4,
        // 32, 256, 2048 when it is true.
        final int dirty = digitDirty | (composer.g(enabled) ? 32 : 16) | (composer.f(modifier) ? 256 : 128) | (composer.h(onPinChanged) ? 2048 : 1024);
        // With every check false and bit 0 clear, dirty & 0x493 equals 2|16|128|1024 = 0x492, so
        // the second argument is false and the else branch calls W() instead of building the
        // button.
        if (composer.T(dirty & 1, (dirty & 0x493) != 0x492)) {
            final s62 modifier2 = w10.z(modifier, "pin_digit_" + digit);
            final long color = ((o40) composer.j(q40.a)).G;
            // The click handler is rebuilt only when onPinChanged's group holds 0x800 or the digit
            // group holds 4, the two values it captures.
            final boolean callbackChanged = (dirty & 0x1C00) == 0x800 | (dirty & 0xE) == 0x4;
            Object remember = composer.Q();
            if (callbackChanged || remember == c80.a) {
                remember = new DigitClickHandler(onPinChanged, digit);
                composer.l0(remember);
            }
            // dirty & 0x70 forwards the enabled group, which sits at the same bits in
            // PinKeyButton; defaults 112 = 0x10|0x20|0x40 marks both labels and the long-click
            // handler as defaulted, so the three nulls stay null.
            PinKeyButton(modifier2, enabled, color, (Function0) remember, null, null, null, nn.W(-667637306, new DigitLabel(digit), composer), composer, dirty & 0x70 | 0xC00000, 112);
        } else {
            composer.W();
        }
        // A non-null restart scope gets a DigitCellRestart carrying the original arguments and
        // changed, so this call can be repeated with the same inputs.
        final lt2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new DigitCellRestart(digit, enabled, modifier, onPinChanged, changed);
        }
    }

    /**
     * PIN 输入组件
     */
    public static final void PinEntryField(final String hintText, final String descriptionText, final Function1 onPinEntered, final s62 modifier, final String statusText, final boolean showStatus, boolean enabled, final String actionLabel, final Function0 onAction, boolean showActions, final zd1 icon, final Function0 onPinChanged, final Integer pinLength, final r51 composer, final int changed, final int changed1, final int defaults) {
        composer.d0(2013736155);
        // The modifier group is fixed at 0xC00 without a comparison; the other groups follow the
        // two-value scheme, shifted three bits per parameter.
        int dirty = changed | (composer.f(hintText) ? 4 : 2) | (composer.f(descriptionText) ? 32 : 16) | (composer.h(onPinEntered) ? 256 : 128) | 0xC00 | (composer.f(statusText) ? 16384 : 8192);
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(showStatus) ? 131072 : 65536;
        }
        // Default bits in defaults: 0x40 enabled, 0x200 showActions, 0x400 icon, 0x1000 pinLength.
        // A defaulted parameter has its group forced to a constant, and its value is replaced once
        // the body runs.
        final boolean enabledDefault = (defaults & 0x40) != 0;
        if (enabledDefault) {
            dirty |= 0x180000;
        } else {
            dirty |= composer.g(enabled) ? 1048576 : 524288;
        }
        dirty = dirty | (composer.f(actionLabel) ? 8388608 : 4194304) | (composer.h(onAction) ? 67108864 : 33554432);
        final boolean showActionsDefault = (defaults & 0x200) != 0;
        if (showActionsDefault) {
            dirty |= 0x30000000;
        } else {
            dirty |= composer.g(showActions) ? 536870912 : 268435456;
        }
        final boolean iconDefault = (defaults & 0x400) != 0;
        int dirty1;
        if (iconDefault) {
            dirty1 = changed1 | 6;
        } else {
            dirty1 = changed1 | (composer.f(icon) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onPinChanged) ? 32 : 16;
        }
        final boolean pinLengthDefault = (defaults & 0x1000) != 0;
        if (pinLengthDefault) {
            dirty1 |= 0x180;
        } else {
            dirty1 |= composer.f(pinLength) ? 256 : 128;
        }
        s62 restartModifier;
        Integer restartPinLength;
        zd1 restartIcon;
        // The second argument to T is true when dirty & 0x12492493 differs from the all-unchanged
        // pattern 0x12492492 or dirty1 & 0x93 differs from 0x92; bit 0 of dirty is passed as the
        // first.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 0x12492492 || (dirty1 & 0x93) != 0x92)) {
            // Defaults are applied here: enabled and showActions become true, icon and pinLength
            // become null.
            if (enabledDefault) {
                enabled = true;
            }
            if (showActionsDefault) {
                showActions = true;
            }
            final zd1 currentIcon = iconDefault ? null : icon;
            final Integer currentPinLength = pinLengthDefault ? null : pinLength;
            final pw4 empty = c80.a;
            Object remember = composer.Q();
            // The PIN text state is created as an empty string only when the slot holds the c80.a
            // marker, so the typed text is kept across later calls.
            if (remember == empty) {
                remember = kd0.O("");
                composer.l0(remember);
            }
            final q92 pinState = (q92) remember;
            // The enabled flag and the change callback are held as q92 values; updatePin and
            // submitPinIfComplete read them with getValue when they run rather than capturing the
            // arguments.
            final q92 enabledState = kd0.Y(enabled, composer);
            final q92 onPinChangedState = kd0.Y(onPinChanged, composer);
            final p30 density = (p30) composer.j(q80.f);
            Object remember2 = composer.Q();
            if (remember2 == empty) {
                remember2 = g05.A(composer);
                composer.l0(remember2);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) remember2;
            Object remember3 = composer.Q();
            if (remember3 == empty) {
                remember3 = new j01();
                composer.l0(remember3);
            }
            final j01 focusRequester = (j01) remember3;
            final qo3 keyboard = (qo3) composer.j(q80.q);
            // Typing limit: the fixed pin length when given, else 12. Example: pinLength 6 caps
            // input at 6 characters; null allows up to 12, while submission then needs at least 4.
            final int maxLength = currentPinLength != null ? currentPinLength.intValue() : 12;
            final boolean keyboardChanged = composer.f(keyboard);
            Object remember4 = composer.Q();
            if (keyboardChanged || remember4 == empty) {
                remember4 = new PinFocusEffect(focusRequester, keyboard);
                composer.l0(remember4);
            }
            // PinFocusEffect captures the focus requester and the keyboard, and is rebuilt
            // whenever composer.f(keyboard) is true.
            g05.j(focusRequester, keyboard, (Function2) remember4, composer);
            final String pin = (String) pinState.getValue();
            final Boolean enabledKey = enabled;
            final int pinLengthBits = dirty1 & 0x380;
            final int onPinEnteredBits = dirty & 0x380;
            // 0x100 in a group is the value set when its check was true, so the submit object is
            // rebuilt when pinLength or onPinEntered changed or composer.f(enabledState) is true;
            // a defaulted pinLength sets 0x180 and never matches.
            final boolean submitChanged = pinLengthBits == 0x100 | composer.f(enabledState) | onPinEnteredBits == 0x100;
            Object remember5 = composer.Q();
            if (submitChanged || remember5 == empty) {
                remember5 = new PinSubmitEffect(currentPinLength, pinState, onPinEntered, enabledState);
                composer.l0(remember5);
            }
            // pin, enabled and currentPinLength are passed as keys along with PinSubmitEffect,
            // which holds the same four values that submitPinIfComplete takes.
            g05.k(pin, enabledKey, currentPinLength, (Function2) remember5, composer);
            final Boolean override = (Boolean) composer.j(LocalPinFallback);
            boolean wide;
            // With no override the window width is compared with 600 dp; with one, its value is
            // used as is and no width is read.
            if (override == null) {
                composer.c0(-1829730630);
                wide = hk0.a(kk0.b(((js1) composer.j(q80.u)).a()), TabletMinWidthDp) >= 0;
                composer.p(false);
            } else {
                composer.c0(-1829731156);
                composer.p(false);
                wide = override;
            }
            final o40 colors = (o40) composer.j(q40.a);
            // Only an override of exactly TRUE drops the colors.p background; null or FALSE keep
            // it. Example: FALSE gives a narrow layout with the background, TRUE a wide one
            // without it.
            final boolean transparent = nn.k(override, Boolean.TRUE);
            final p62 base = p62.a;
            // The r9.M call gets 16f when wide and 0f otherwise.
            final s62 container = r9.M(ys1.f0(ul3.c.c(transparent ? base : nn.m(base, colors.p, nx0.x0)), ys1.B), wide ? 16.0F : 0.0F, 0.0F, 2);
            // The key handler also captures maxLength and onPinChangedState, so it is rebuilt when
            // either changes as well as on the submit inputs.
            final boolean keyHandlerChanged = pinLengthBits == 0x100 | composer.f(enabledState) | onPinEnteredBits == 0x100 | composer.d(maxLength) | composer.f(onPinChangedState);
            Object remember6 = composer.Q();
            if (keyHandlerChanged || remember6 == empty) {
                remember6 = new PinFieldUpdater(currentPinLength, onPinEntered, pinState, enabledState, maxLength, onPinChangedState);
                composer.l0(remember6);
            }
            // Modifier chain: the container, then the key handler through nn.P, then the focus
            // requester through w10.m, then xe0.l. PinFieldContent receives the same state
            // holders, scope and callbacks that the key handler uses.
            nx0.a(xe0.l(w10.m(nn.P(container, (Function1) remember6), focusRequester), true, null), mo0.k,
                    nn.W(-274749499, new PinFieldContent(wide, colors, actionLabel, onAction, descriptionText, hintText, enabled, enabledState, coroutineScope, density, currentPinLength, maxLength, onPinChangedState, pinState, statusText, showStatus, showActions, currentIcon, onPinEntered), composer),
                    composer, 3120, 4);
            // After a full pass the restart gets the resolved values: p62.a for the modifier, and
            // the icon and pin length after defaults; a skipped pass hands back the raw arguments
            // instead.
            restartModifier = base;
            restartIcon = currentIcon;
            restartPinLength = currentPinLength;
        } else {
            composer.W();
            restartModifier = modifier;
            restartIcon = icon;
            restartPinLength = pinLength;
        }
        final lt2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new PinEntryFieldRestore(hintText, descriptionText, onPinEntered, restartModifier, statusText, showStatus, enabled, actionLabel, onAction, showActions, restartIcon, onPinChanged, restartPinLength, changed, changed1, defaults);
        }
    }

    /**
     * Rejects a digit once the text is already at maxLength, then defers to updatePin. Example:
     * maxLength 4 with '123' and '4' sends '1234' to updatePin; '1234' with '5' returns early.
     */
    public static final void appendDigit(final int maxLength, final q92 pinState, final q92 enabledState, final q92 onPinChangedState, final char digit) {
        if (((String) pinState.getValue()).length() >= maxLength) {
            return;
        }
        updatePin(maxLength, enabledState, pinState, onPinChangedState, (String) pinState.getValue() + digit);
    }

    /** A paste: the filtered clipboard text goes through updatePin like a typed PIN. */
    public static final void insertPastedText(final int maxLength, final q92 enabledState, final q92 pinState, final q92 onPinChangedState, final String text) {
        // There is no length check here: text longer than maxLength is dropped whole by updatePin,
        // not truncated.
        updatePin(maxLength, enabledState, pinState, onPinChangedState, text);
    }

    public static final void updatePin(final int maxLength, final q92 enabledState, final q92 pinState, final q92 onPinChangedState, final String pin) {
        // Edits are ignored when disabled, when longer than maxLength, or when nn.k(current, pin)
        // is true; only an accepted edit sets the state and calls onPinChanged. Example: maxLength
        // 6 drops '1234567'.
        if (!(Boolean) enabledState.getValue() || pin.length() > maxLength || nn.k((String) pinState.getValue(), pin)) {
            return;
        }
        pinState.setValue(pin);
        // The callback is read from its state at call time and may be null.
        final Function0 onPinChanged = (Function0) onPinChangedState.getValue();
        if (onPinChanged != null) {
            onPinChanged.invoke();
        }
    }

    public static final void submitPinIfComplete(final Integer pinLength, final Function1 onPinEntered, final q92 pinState, final q92 enabledState) {
        // With a pin length the text must match it exactly; without one, any length of 4 or more
        // counts. Example: length 6 accepts '123456' but not '12345'; null accepts '1234'.
        final boolean complete = (pinLength != null) ? (((String) pinState.getValue()).length() == pinLength.intValue()) : (((String) pinState.getValue()).length() >= 4);
        if (!(Boolean) enabledState.getValue() || !complete) {
            return;
        }
        final String pin = (String) pinState.getValue();
        // The state is emptied before onPinEntered runs, so a later check on the empty text finds
        // it incomplete unless pinLength is 0.
        pinState.setValue("");
        onPinEntered.invoke(pin);
    }

    /**
     * 密码输入弹窗
     */
    public static final void PinScreenDialog(final Function0 onDismissRequest, final o60 content, final r51 composer, final int changed) {
        composer.d0(-692219919);
        int dirty;
        // onDismissRequest and content are compared only when the caller left their bits (6 and
        // 0x30) clear.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        boolean wide = true;
        if (composer.T(dirty & 1, (dirty & 0x13) != 0x12)) {
            // Wide needs both a smallest screen width of at least 600 dp and a window-width
            // comparison against TabletMinWidthDp of 0 or more. Example: smallestScreenWidthDp 480
            // gives narrow without reading the window width.
            if (((Configuration) composer.j(s9.a)).smallestScreenWidthDp >= 600) {
                composer.c0(496593936);
                if (hk0.a(kk0.b(((js1) composer.j(q80.u)).a()), TabletMinWidthDp) < 0) {
                    wide = false;
                }
                composer.p(false);
            } else {
                composer.c0(-1785455931);
                composer.p(false);
                wide = false;
            }
            final oh0 focusManager = (oh0) composer.j(q80.h);
            final p30 density = (p30) composer.j(q80.f);
            final qo3 keyboard = (qo3) composer.j(q80.q);
            final boolean keyboardChanged = composer.f(keyboard);
            Object remember = composer.Q();
            if (keyboardChanged || remember == c80.a) {
                // A CoroutineTask with tag 6 captures the keyboard, is rebuilt when
                // composer.f(keyboard) is true, and is passed to g05.i.
                remember = new CoroutineTask(keyboard, null, (byte) 6);
                composer.l0(remember);
            }
            g05.i((Function2) remember, composer, keyboard);
            // dirty & 0xE forwards the onDismissRequest group; the layout flag, focus manager and
            // density are captured by PinDialogContent.
            xv1.e(onDismissRequest, new li0(229, false, false, false), nn.W(-1278790520, new PinDialogContent(wide, focusManager, density, content), composer), composer, (dirty & 0xE) | 0x1B0, 0);
        } else {
            composer.W();
        }
        final lt2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new PinScreenDialogRestart(onDismissRequest, content, changed);
        }
    }

    /**
     * 数字键盘按钮
     */
    public static final void PinKeyButton(final s62 modifier, final boolean enabled, final long color, final Function0 onClick, final String onClickLabel, final Function0 onLongClick, final String onLongClickLabel, final o60 content, final r51 composer, final int changed, final int defaults) {
        composer.d0(-908537830);
        int dirty = changed | (composer.f(modifier) ? 4 : 2) | (composer.g(enabled) ? 32 : 16) | (composer.e(color) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        // Defaults bits 0x10, 0x20 and 0x40 mark the click label, long-click handler and
        // long-click label as defaulted; each is set to null in the body.
        final boolean clickLabelDefault = (defaults & 0x10) != 0;
        String currentClickLabel = onClickLabel;
        if (clickLabelDefault) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.f(onClickLabel) ? 16384 : 8192;
        }
        final boolean longClickDefault = (defaults & 0x20) != 0;
        Function0 currentLongClick = onLongClick;
        if (longClickDefault) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.h(onLongClick) ? 131072 : 65536;
        }
        final boolean longClickLabelDefault = (defaults & 0x40) != 0;
        String currentLongClickLabel = onLongClickLabel;
        if (longClickLabelDefault) {
            dirty |= 0x180000;
        } else {
            dirty |= composer.f(onLongClickLabel) ? 1048576 : 524288;
        }
        // The second argument is false only when dirty & 0x492493 equals 0x492492; the top group
        // there belongs to content and comes only from changed.
        if (composer.T(dirty & 1, (dirty & 0x492493) != 0x492492)) {
            if (clickLabelDefault) {
                currentClickLabel = null;
            }
            if (longClickDefault) {
                currentLongClick = null;
            }
            if (longClickLabelDefault) {
                currentLongClickLabel = null;
            }
            long contentColor;
            // Enabled: the content color comes from q40.b for the given color. Disabled: colors.q
            // goes through j40.b with 0.38F for content and 0.12F for background, and the given
            // color is not used.
            if (enabled) {
                composer.c0(-1226483975);
                contentColor = q40.b(color, composer);
                composer.p(false);
            } else {
                composer.c0(-1226481395);
                contentColor = j40.b(0.38F, ((o40) composer.j(q40.a)).q);
                composer.p(false);
            }
            final s62 clipped = nx0.f(modifier, e43.a);
            long background;
            if (enabled) {
                composer.c0(-1226478168);
                composer.p(false);
                background = color;
            } else {
                composer.c0(-1226476371);
                background = j40.b(0.12F, ((o40) composer.j(q40.a)).q);
                composer.p(false);
            }
            // Clickability follows enabled; onClick, the optional long-click handler and both
            // labels go to uj1.E together with x33(0).
            final s62 clickable = uj1.E(nn.m(clipped, background, nx0.x0), enabled, currentClickLabel, new x33(0), currentLongClickLabel, currentLongClick, onClick, 224);
            final o32 measurePolicy = tv.c(mo0.k, false);
            final int compositeKey = Long.hashCode(composer.T);
            final mk2 locals = composer.l();
            final s62 materialized = us4.J(composer, clickable);
            composer.f0();
            // Flag S picks between creating the node with pp1.X and calling o0(); either way the
            // measure policy, locals, composite key and modifier are set next, and p(true) below
            // must close this node after the content.
            if (composer.S) {
                composer.k(pp1.X);
            } else {
                composer.o0();
            }
            rh4.i(mo0.G, composer, measurePolicy);
            rh4.i(mo0.F, composer, locals);
            rh4.i(mo0.H, composer, Integer.valueOf(compositeKey));
            rh4.g(composer);
            rh4.i(mo0.E, composer, materialized);
            // Content is composed with contentColor provided through qa0.a.
            r9.c(qa0.a.a(new j40(contentColor)), content, composer, 56);
            composer.p(true);
        } else {
            composer.W();
        }
        final lt2 restartScope = composer.u();
        if (restartScope != null) {
            // The restart receives the resolved values, so defaulted parameters come back as null
            // together with the original defaults bits.
            restartScope.d = new PinKeyButtonRestore(modifier, enabled, color, onClick, currentClickLabel, currentLongClick, currentLongClickLabel, content, changed, defaults);
        }
    }

    /**
     * 操作按钮行（清除、删除）
     */
    public static final void PinActionRow(final boolean enabled, final boolean canDelete, final Function1 onDigit, final Function0 onDelete, final Function0 onClear, final r51 composer, final int changed) {
        composer.d0(-1628355145);
        // Five groups; with every check false they give 2|16|128|1024|8192 = 0x2492, the pattern
        // tested next.
        final int dirty = changed | (composer.g(enabled) ? 4 : 2) | (composer.g(canDelete) ? 32 : 16) | (composer.h(onDigit) ? 256 : 128) | (composer.h(onDelete) ? 2048 : 1024) | (composer.h(onClear) ? 16384 : 8192);
        if (composer.T(dirty & 1, (dirty & 0x2493) != 0x2492)) {
            final o40 colors = (o40) composer.j(q40.a);
            // Both labels are read from string resources on each full pass and handed to
            // PinActionRowContent with the callbacks.
            final String clearLabel = sc0.U(R.string.pin_entry_clear, composer);
            final String deleteLabel = sc0.U(R.string.pin_entry_delete_digit, composer);
            nx0.a(ul3.a, mo0.k, nn.W(-1438479455, new PinActionRowContent(enabled, onDigit, canDelete, colors, onDelete, deleteLabel, onClear, clearLabel), composer), composer, 3126, 4);
        } else {
            composer.W();
        }
        final lt2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new PinActionRowRestore(enabled, canDelete, onDigit, onDelete, onClear, changed);
        }
    }

    /**
     * PIN 进度指示器
     */
    public static final void PinProgressIndicator(final int count, final int changed, final Function0 onPaste, final r51 composer, final boolean pasteEnabled) {
        // Argument order differs from the other functions: changed comes second and pasteEnabled
        // last, and the restart passes them back in this same order.
        composer.d0(-519555120);
        final int dirty = changed | (composer.d(count) ? 4 : 2) | (composer.g(pasteEnabled) ? 32 : 16) | (composer.h(onPaste) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 0x93) != 0x92)) {
            // The plural resource is chosen by count and also formatted with it.
            final String countDescription = sc0.J(R.plurals.pin_entry_count, count, new Object[]{count}, composer);
            final String pasteLabel = sc0.U(R.string.pin_entry_paste, composer);
            // When the pasteEnabled check was true (0x20), the menu-open flag is recreated as
            // false, so toggling paste closes an open menu.
            final boolean pasteEnabledChanged = (dirty & 0x70) == 0x20;
            final pw4 empty = c80.a;
            Object remember = composer.Q();
            if (pasteEnabledChanged || remember == empty) {
                remember = kd0.O(Boolean.FALSE);
                composer.l0(remember);
            }
            final q92 menuExpanded = (q92) remember;
            final long indicatorColor = ((o40) composer.j(q40.a)).a;
            final s62 tagged = w10.z(ul3.f(ul3.a, 48.0F, 0.0F, 2), "pin_progress");
            // The semantics handler captures the count text, paste flag, label and onPaste (group
            // value 0x100), and is rebuilt when any of them changed.
            final boolean semanticsChanged = composer.f(countDescription) | pasteEnabledChanged | composer.f(pasteLabel) | (dirty & 0x380) == 0x100;
            Object remember2 = composer.Q();
            if (semanticsChanged || remember2 == empty) {
                remember2 = new PinProgressHandler(countDescription, pasteEnabled, pasteLabel, onPaste);
                composer.l0(remember2);
            }
            final s62 withSemantics = pb3.b(tagged, false, (Function1) remember2);
            final p62 base = p62.a;
            s62 pointerModifier;
            // Pointer input is attached only when paste is enabled; PasteMenuPressHandler receives
            // the menu-open state and is keyed on Unit.INSTANCE.
            if (pasteEnabled) {
                composer.c0(-1076241032);
                final boolean menuChanged = composer.f(menuExpanded);
                Object remember3 = composer.Q();
                if (menuChanged || remember3 == empty) {
                    remember3 = new PasteMenuPressHandler(menuExpanded);
                    composer.l0(remember3);
                }
                final PointerInputEventHandler handler = (PointerInputEventHandler) remember3;
                pointerModifier = y84.a(base, Unit.INSTANCE, handler);
                composer.p(false);
            } else {
                composer.c0(-1076237608);
                composer.p(false);
                pointerModifier = base;
            }
            // Semantics come before the pointer modifier in the chain.
            final s62 outer = withSemantics.c(pointerModifier);
            final o32 measurePolicy = tv.c(mo0.k, false);
            final int compositeKey = Long.hashCode(composer.T);
            final mk2 locals = composer.l();
            final s62 materialized = us4.J(composer, outer);
            composer.f0();
            final am1 nodeFactory = pp1.X;
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            final g70 setMeasurePolicy = mo0.G;
            rh4.i(setMeasurePolicy, composer, measurePolicy);
            final g70 setLocals = mo0.F;
            rh4.i(setLocals, composer, locals);
            final g70 setCompositeKey = mo0.H;
            rh4.i(setCompositeKey, composer, Integer.valueOf(compositeKey));
            rh4.g(composer);
            final g70 setModifier = mo0.E;
            rh4.i(setModifier, composer, materialized);
            // Both tk arguments use 6f; PinProgressContent receives the count and the color read
            // from colors.a above.
            xc0.b(null, new tk(6.0F, new EventSink(mo0.t, (byte) 1)), new tk(6.0F, new Logger3((byte) 1)), null, 0, 0,
                    nn.W(-473251323, new PinProgressContent(count, indicatorColor), composer), composer, 1573296, 57);
            // A second node, aligned with mo0.g and using the plain base modifier, holds the menu
            // inside the outer node; gp3.p takes the place of the composite-key setter used above.
            final o32 menuMeasurePolicy = tv.c(mo0.g, false);
            final int menuCompositeKey = Long.hashCode(composer.T);
            final mk2 menuLocals = composer.l();
            final s62 menuMaterialized = us4.J(composer, base);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            rh4.i(setMeasurePolicy, composer, menuMeasurePolicy);
            rh4.i(setLocals, composer, menuLocals);
            gp3.p(menuCompositeKey, composer, setCompositeKey, composer);
            rh4.i(setModifier, composer, menuMaterialized);
            // The menu is dismissed through a ClearAction with tag 13 on the menu-open state; its
            // items get the same state, onPaste and label.
            final boolean expanded = (Boolean) menuExpanded.getValue();
            final boolean menuChanged = composer.f(menuExpanded);
            Object remember4 = composer.Q();
            if (menuChanged || remember4 == empty) {
                remember4 = new ClearAction(menuExpanded, (byte) 13);
                composer.l0(remember4);
            }
            rb.a(expanded, (Function0) remember4, null, null, null, null, 0L, 0.0F,
                    nn.W(336769471, new PasteMenuItems(menuExpanded, onPaste, pasteLabel, (byte) 10), composer), composer, 0, 2044);
            // Two p(true) calls close the menu node first and then the outer node, matching the
            // two node starts above.
            composer.p(true);
            composer.p(true);
        } else {
            composer.W();
        }
        final lt2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new PinProgressRestore(count, changed, onPaste, pasteEnabled);
        }
    }
}
