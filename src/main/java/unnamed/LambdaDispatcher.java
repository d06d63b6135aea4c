/*
 * Puts nineteen different three-argument callbacks behind one Function3: kinds 0 to 17 each have a
 * switch branch, and every other kind runs a default branch. The kind byte is chosen at
 * construction, and first and second carry that branch's captured values, cast back to the types
 * the branch expects. Most branches take arg1 as an r51 and arg2 as an Integer flag word, call
 * shared helpers to draw rows, menus or text, and return Unit. Kinds 0, 9 and 16 instead return a
 * label or a MagnifierFactory, and kind 11 sets a font span on a Spannable. Many branches reuse
 * objects through a repeated read from Q, compare with ComposeStatics.EMPTY, build, pass to l0
 * sequence on the r51.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;

import website.sung.mangossh.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaDispatcher implements Function3 {
    /**
     * Selects the branch in invoke; 0 through 17 each have a case, and every other byte value,
     * negatives included, runs the default branch.
     */
    public final byte kind;
    /**
     * Second captured value; its runtime type must match the cast in the branch that kind selects,
     * or invoke throws ClassCastException.
     */
    public final Object second;
    /**
     * First captured value, cast per branch in the same way as second; for kind 1 it is the
     * Function1 handed to reportUndelivered.
     */
    public final Object first;

    /**
     * Takes kind first and types second as String, which fits the branches that cast second to
     * String (kinds 0, 5, 7 and 17); the other constructor accepts any second.
     */
    public LambdaDispatcher(byte kind, Object first, String second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte kind = this.kind;
        int four = 4;
        // Stays null unless the default branch finds a non-null exportState, so peerRow can
        // receive null.
        NetworkPeer peer = null;
        Object selected = null;
        // Marker that the branches compare with composer.Q() results. A match, or a change
        // reported by f, h or d, makes the branch build a fresh object and pass it to composer.l0;
        // otherwise the object Q returned is reused.
        Object sentinelOwner = ComposeStatics.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Constant 0. Because of it, the test `(flags & 0x11) != 16 ? true : zero != 0` in kinds
        // 10, 13, 15 and 17 reduces to `(flags & 0x11) != 16`, the same test the other branches
        // use.
        int zero = 0;
        switch (kind) {
            case 0: {
                // Kind 0 returns the label of the first LabeledOption in list whose key equals
                // arg0, or the fallback string when none does. arg2 only has to be a non-null
                // Integer, since the result of its cast is discarded.
                ArrayList list = (ArrayList) first;
                String fallback = (String) second;
                String key = (String) arg0;
                r51 composer = (r51) arg1;
                ((Integer) arg2).getClass();
                composer.c0(871752945);
                int size = list.size();
                int index = 0;
                // Linear scan that stops at the first match, so with duplicate keys the earliest
                // entry wins. For example, with list [(a,"A"), (b,"B"), (b,"C")], key b gives "B"
                // and key z gives the fallback; a null arg0 matches nothing.
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    if (((LabeledOption) item).key.equals(key)) {
                        selected = item;
                        break;
                    }
                }
                LabeledOption match = (LabeledOption) selected;
                String label = match != null ? match.label : fallback;
                // The c0 call before the scan and this p(false) are each made once per call,
                // because the loop exits by break or by running out and never returns early.
                composer.p(false);
                return label;
            }
            case 1: {
                // Kind 1 ignores arg0 and arg1 and forwards first, second and arg2 (cast to
                // CoroutineContext) to DispatcherFactory.reportUndelivered.
                DispatcherFactory.reportUndelivered((Function1) first, second, (kotlin.coroutines.CoroutineContext) arg2);
                return unit;
            }
            case 2: {
                TerminalStyle style = (TerminalStyle) first;
                ConnectionSettingsActions actions = (ConnectionSettingsActions) second;
                DispatchingTarget target = (DispatchingTarget) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                target.getClass();
                // The second argument to T is false only when bits 0x01 and 0x10 of flags read
                // exactly 0x10: flags 16 or 48 give false, while 17 or 0 give true. When T returns
                // false, the branch skips all drawing calls and calls W instead; the same guard
                // recurs in most branches below.
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    ShortcutState shortcutState = style.shortcutState;
                    int index = style.index;
                    // Builds a card tagged streaming_settings_card whose content is a
                    // StreamingSettingsContent lambda capturing the style's index, its
                    // shortcutState and the actions.
                    StateFlowFactory.card(
                        PemUtils.tagged(NoOpMagnifier.INSTANCE, "streaming_settings_card"),
                        0.0f,
                        Strings.composableLambda(-1584493628, new StreamingSettingsContent(index, actions, shortcutState), composer),
                        composer, 390, 2
                    );
                } else {
                    composer.W();
                }
                return unit;
            }
            case 3: {
                Function1 callback = (Function1) first;
                ContextMenuColors colors = (ContextMenuColors) second;
                Scope scope = (Scope) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // Kind 3 keeps one MenuItemBuilder: a new one is created only when Q returns
                    // the EMPTY marker, and otherwise the earlier instance comes back.
                    Object item = composer.Q();
                    if (item == sentinelOwner) {
                        item = new MenuItemBuilder();
                        composer.l0(item);
                    }
                    MenuItemBuilder holder = (MenuItemBuilder) item;
                    // Clearing first means render sees only the items the callback adds on this
                    // call, not leftovers from an earlier call on the same reused builder.
                    holder.items.clear();
                    callback.invoke(holder);
                    holder.render(colors, composer, 0);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 4: {
                HostEditorState config = (HostEditorState) first;
                HostEditorActions policy = (HostEditorActions) second;
                Scope scope = (Scope) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    String label = CoroutineScopeFactory.string(R.string.host_legacy_ssh_algorithms, composer);
                    boolean enabled = config.legacyAlgorithms;
                    // The plain | (not ||) makes both f(policy) and h(config) run on every pass,
                    // so the sequence of composer calls does not depend on the first result. The
                    // toggle is rebuilt when either returns true or nothing is stored yet.
                    boolean changed = composer.f(policy) | composer.h(config);
                    Object item = composer.Q();
                    if (changed || item == sentinelOwner) {
                        item = new LegacyAlgorithmsToggle(policy, config, (byte) 1);
                        composer.l0(item);
                    }
                    // switchRow gets the host_legacy_ssh_algorithms string,
                    // config.legacyAlgorithms and the LegacyAlgorithmsToggle built just above.
                    CoroutineBuilders.switchRow(
                        label,
                        enabled,
                        (Function1) item,
                        PemUtils.tagged(NoOpMagnifier.INSTANCE, "host_editor_legacy_algorithms"),
                        null, false, composer, 3072, 48
                    );
                } else {
                    composer.W();
                }
                return unit;
            }
            case 5: {
                String text = (String) second;
                Function1 callback = (Function1) first;
                o43 owner = (o43) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                owner.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // Kind 5 shows the icon button only for non-empty text. An empty string takes
                    // the else branch, which still makes a c0/p(false) pair with a different
                    // number, so both paths issue one c0 and one p(false).
                    if (text.length() > 0) {
                        composer.c0(695096489);
                        boolean changed = composer.f(callback);
                        Object item = composer.Q();
                        // The CallbackAdapter wrapping callback is rebuilt when f(callback)
                        // returns true or nothing is stored yet.
                        if (changed || item == sentinelOwner) {
                            item = new CallbackAdapter(callback, (byte) 5);
                            composer.l0(item);
                        }
                        CoroutineScope2.iconButton((Function0) item, null, false, null, null, ComposeUtils.CLEAR_CONTENT, composer, 1572864, 62);
                        composer.p(false);
                    } else {
                        composer.c0(695293494);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 6: {
                ScreenMode selectedMode = (ScreenMode) first;
                Function1 callback = (Function1) second;
                o43 owner = (o43) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                owner.getClass();
                // When bits 0x2 and 0x4 of flags are both clear, one of them is set from f(owner):
                // 4 when it returns true, 2 otherwise. For example, flags 1 becomes 5 or 3; flags
                // already holding 2 or 4 are left as they are.
                if ((flags & 6) == 0) {
                    flags |= !composer.f(owner) ? 2 : four;
                }
                // This branch tests mask 0x13 against 18, so after the step above flags 0x12 (18)
                // gives false, while 0x14 (20) gives true because 0x14 & 0x13 is 16.
                if (composer.T(flags & 1, (flags & 0x13) != 18)) {
                    // One segmented item per entry of ScreenMode.ALL, in iteration order. An
                    // identity comparison marks the entry equal to first as selected, so a null
                    // first selects none.
                    for (ScreenMode mode : (Iterable<ScreenMode>) ScreenMode.ALL) {
                        boolean isSelected = mode == selectedMode;
                        // Each mode's ModeSelectAction, capturing callback and that mode, is
                        // rebuilt when f(callback) or d on the mode's ordinal returns true, or
                        // nothing is stored yet.
                        boolean changed = composer.f(callback) | composer.d(mode.ordinal());
                        Object item = composer.Q();
                        if (changed || item == sentinelOwner) {
                            item = new ModeSelectAction(callback, mode, (byte) 15);
                            composer.l0(item);
                        }
                        // The last argument keeps bits 1 to 3 of flags and ORs in 0x180c00; for
                        // flags 5 that gives 0x180c04.
                        SegmentedButtons.item(owner, isSelected, (Function0) item,
                            Strings.composableLambda(1874768946, new ModeLabel(mode, (byte) 0), composer),
                            null, false,
                            Strings.composableLambda(2048715765, new ModeLabel(mode, (byte) 1), composer),
                            false, null, composer,
                            (flags & 0xe) | 0x180c00
                        );
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 7: {
                VectorImageAsset vector = (VectorImageAsset) first;
                String label = (String) second;
                o43 owner = (o43) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                owner.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // Kind 7 puts the vector at size 18 and an 8-wide spacer before the label only
                    // when a vector is given. A null vector takes the empty c0/p(false) path, and
                    // the text follows directly.
                    if (vector != null) {
                        composer.c0(-754280255);
                        ModifierHelper.Text(vector, null, ModifierDefaults.size(NoOpMagnifier.INSTANCE, 18.0f), 0L, composer, 432, 8);
                        qc0.f(composer, ModifierDefaults.width(NoOpMagnifier.INSTANCE, 8.0f));
                        composer.p(false);
                    } else {
                        composer.c0(-754061147);
                        composer.p(false);
                    }
                    // The label is drawn on both paths, after the optional icon, with
                    // TextAlignment(3).
                    uj4.b(
                        label, null, 0L, 0L, null, null, 0L,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 261118
                    );
                } else {
                    composer.W();
                }
                return unit;
            }
            case 8: {
                FileSpec fileSpec = (FileSpec) first;
                Function0 callback = (Function0) second;
                DispatchingTarget target = (DispatchingTarget) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                target.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // Kind 8 formats fileSpec.text through ErrorMessages.format and passes it to
                    // Strings.show together with true and the Function0 from second.
                    Strings.show(ErrorMessages.format(fileSpec.text, composer), true, callback, composer, 48);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 9: {
                Function0 callback = (Function0) first;
                Function1 onValue = (Function1) second;
                MagnifierFactory modifierIn = (MagnifierFactory) arg0;
                r51 composer = (r51) arg1;
                ((Integer) arg2).getClass();
                // Kind 9 returns a MagnifierFactory. It keeps a state holder and a Session3,
                // launches a TerminalCoroutine built from both, and hands onValue a TrackReader
                // over the session's track.
                composer.c0(759876635);
                Object item = composer.Q();
                // The holder comes from Lazies.stateOf(callback) only when Q returns the EMPTY
                // marker; no change check on callback guards this step.
                if (item == sentinelOwner) {
                    item = Lazies.stateOf(callback);
                    composer.l0(item);
                }
                MutableFlag stateHolder = (MutableFlag) item;
                Object created = composer.Q();
                // The Session3 is seeded once from the holder's current TimeValue,
                // Strings.DEFAULT_MOTION, a fixed TimeValue constant and 8; later passes reuse
                // whatever Q returns.
                if (created == sentinelOwner) {
                    TimeValue value = (TimeValue) stateHolder.getValue();
                    long rawValue = value.value;
                    MotionSpec source = Strings.DEFAULT_MOTION;
                    TimeValue defaultValue = new TimeValue(4333543705419175690L);
                    created = new Session3(value, source, defaultValue, 8);
                    composer.l0(created);
                }
                Session3 session = (Session3) created;
                boolean sessionChanged = composer.h(session);
                Object effect = composer.Q();
                // The TerminalCoroutine is rebuilt whenever h(session) returns true, and
                // launchEffect is called with unit as its last argument on every pass.
                if (sessionChanged || effect == sentinelOwner) {
                    effect = new TerminalCoroutine(stateHolder, session, null, (byte) 3);
                    composer.l0(effect);
                }
                ChannelFactory.launchEffect((Function2) effect, composer, unit);
                ValueTrack key = session.track;
                boolean keyChanged = composer.f(key);
                Object handler = composer.Q();
                // A TrackReader over session.track is rebuilt when f(track) returns true. onValue
                // turns it into the modifier that this branch returns after the closing p(false).
                if (keyChanged || handler == sentinelOwner) {
                    handler = new TrackReader(key, (byte) 0);
                    composer.l0(handler);
                }
                MagnifierFactory modifier = (MagnifierFactory) onValue.invoke((Function0) handler);
                composer.p(false);
                return modifier;
            }
            case 10: {
                ThemeState theme = (ThemeState) first;
                ShortcutSettingsCallbacks callbacks = (ShortcutSettingsCallbacks) second;
                Scope scope = (Scope) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                // Kind 10 renders three rows in a fixed order: a choice row for rightAltMode, a
                // choice row for delKeyMode, then a switch for ctrlEnterLineFeed. Each row reads
                // its current value from theme and its handler from callbacks.
                if (composer.T(flags & 1, (flags & 0x11) != 16 ? true : zero != 0)) {
                    String rightAltTitle = CoroutineScopeFactory.string(R.string.settings_shortcuts_right_alt_title, composer);
                    RightAltMode rightAltMode = theme.rightAltMode;
                    ActionDispatcher rightAltAction = callbacks.onSetRightAltMode;
                    String rightAltSummary = CoroutineScopeFactory.string(R.string.settings_shortcuts_right_alt_summary, composer);
                    MagnifierFactory modifier = PemUtils.tagged(NoOpMagnifier.INSTANCE, "settings_right_alt_control");
                    OptionLabels options = new OptionLabels((byte) 3);
                    Object item = composer.Q();
                    // Each Event2 (bytes 24 and 25) is built only when Q returns the EMPTY marker,
                    // with no change check.
                    if (item == sentinelOwner) {
                        item = new Event2((byte) 24);
                        composer.l0(item);
                    }
                    Function1 callback = (Function1) item;
                    // choiceRow receives the whole RightAltMode.ALL list together with the current
                    // rightAltMode.
                    CoroutineBuilders.choiceRow(
                        rightAltTitle, RightAltMode.ALL, rightAltMode, options, rightAltAction,
                        modifier, rightAltSummary, false, callback, composer,
                        100859904, 128
                    );
                    String delKeyTitle = CoroutineScopeFactory.string(R.string.settings_shortcuts_del_key_title, composer);
                    DelKeyMode delKeyMode = theme.delKeyMode;
                    ActionDispatcher delKeyAction = callbacks.onSetDelKeyMode;
                    String delKeySummary = CoroutineScopeFactory.string(R.string.settings_shortcuts_del_key_summary, composer);
                    MagnifierFactory modifier2 = PemUtils.tagged(NoOpMagnifier.INSTANCE, "settings_del_key_control");
                    OptionLabels options2 = new OptionLabels((byte) 4);
                    Object created = composer.Q();
                    if (created == sentinelOwner) {
                        created = new Event2((byte) 25);
                        composer.l0(created);
                    }
                    Function1 callback2 = (Function1) created;
                    CoroutineBuilders.choiceRow(
                        delKeyTitle, DelKeyMode.ALL, delKeyMode, options2, delKeyAction,
                        modifier2, delKeySummary, false, callback2, composer,
                        100859904, 128
                    );
                    String lineFeedTitle = CoroutineScopeFactory.string(R.string.settings_shortcuts_ctrl_enter_line_feed_title, composer);
                    String lineFeedSummary = CoroutineScopeFactory.string(R.string.settings_shortcuts_ctrl_enter_line_feed_summary, composer);
                    CoroutineBuilders.switchRow(
                        lineFeedTitle, theme.ctrlEnterLineFeed, callbacks.onSetCtrlEnterSendsLineFeed,
                        PemUtils.tagged(NoOpMagnifier.INSTANCE, "settings_ctrl_enter_line_feed_switch"),
                        lineFeedSummary, false, composer, 3072, 32
                    );
                } else {
                    composer.W();
                }
                return unit;
            }
            case 11: {
                Spannable spannable = (Spannable) first;
                DispatchingFunction2 dispatching = (DispatchingFunction2) second;
                TextSpanStyle params = (TextSpanStyle) arg0;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                // Kind 11 does not use an r51. arg0 is a TextSpanStyle, and arg1 and arg2 are the
                // start and end offsets. It sets a FontSpan on the Spannable in first, using a
                // typeface resolved from the style's font attributes.
                FontFamilyRef family = params.fontFamily;
                FontWeightValue weight = params.fontWeight;
                // Missing attributes fall back: a null weight becomes FontWeightValue.DEFAULT, a
                // null style becomes 0 and a null synthesis becomes 65535, so resolve never
                // receives null for those three.
                FontWeightValue kind2 = weight == null ? FontWeightValue.DEFAULT : weight;
                FontStyleValue firstAttr = params.fontStyle;
                int firstValue = firstAttr != null ? firstAttr.value : zero;
                FontSynthesisValue secondAttr = params.fontSynthesis;
                int secondValue = secondAttr != null ? secondAttr.value : 65535;
                // second must be a DispatchingFunction2 whose target is a ParagraphFonts; its
                // resolver is cast to FontResolver.
                ParagraphFonts fontCache = (ParagraphFonts) dispatching.target;
                ResolvedTypeface resolved = ((FontResolver) fontCache.resolver).resolve(family, kind2, firstValue, secondValue);
                Typeface typeface;
                // A result that is not an ImmutableTypeface is wrapped in a TypefaceTracker linked
                // to the previous dirtyTracker and stored as the new head. Each such resolution
                // therefore adds one link to that chain on the shared ParagraphFonts.
                if (!(resolved instanceof ImmutableTypeface)) {
                    TypefaceTracker previous = fontCache.dirtyTracker;
                    TypefaceTracker wrapped = new TypefaceTracker(resolved, previous);
                    fontCache.dirtyTracker = wrapped;
                    Object w = wrapped.typeface;
                    // Calling getClass on null throws NullPointerException, so a null typeface
                    // stops here rather than being cast and set on the span; the immutable path
                    // below does the same.
                    if (w == null) {
                        w.getClass();
                    }
                    typeface = (Typeface) w;
                } else {
                    Object cached = ((ImmutableTypeface) resolved).value;
                    if (cached == null) {
                        cached.getClass();
                    }
                    typeface = (Typeface) cached;
                }
                // The FontSpan covers start to end with flag 33; Spannable.setSpan rejects offsets
                // outside the text or an end before start.
                spannable.setSpan(new FontSpan(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            case 12: {
                ActionHandler actionHandler = (ActionHandler) first;
                LazyValue lazy = (LazyValue) second;
                Scope scope = (Scope) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    ArrayList list = new ArrayList();
                    // Kind 12 first copies TerminalTheme.ALL without CUSTOM, so CUSTOM gets no
                    // menu entry; the order follows the iterator of ALL.
                    Iterator iterator = TerminalTheme.ALL.iterator();
                    while (iterator.hasNext()) {
                        Object item;
                        Object value = item = iterator.next();
                        if ((TerminalTheme) item != TerminalTheme.CUSTOM) {
                            list.add(value);
                        }
                    }
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        TerminalTheme theme = (TerminalTheme) item;
                        o60 content = Strings.composableLambda(1206384406, new ThemeLabel(theme, (byte) 0), composer);
                        // The handler is rebuilt when f(actionHandler), d on the theme's ordinal
                        // or f(lazy) returns true, giving each entry its own MenuChoiceAction for
                        // that theme.
                        boolean changed = composer.f(actionHandler) | composer.d(theme.ordinal()) | composer.f(lazy);
                        Object handler = composer.Q();
                        if (changed || handler == sentinelOwner) {
                            handler = new MenuChoiceAction(actionHandler, theme, lazy, (byte) 9);
                            composer.l0(handler);
                        }
                        // The tag string joins terminal_theme_ with the theme id; for example, id
                        // dark gives terminal_theme_dark.
                        MenuEntries.item(content, (Function0) handler, PemUtils.tagged(NoOpMagnifier.INSTANCE, "terminal_theme_".concat(theme.id)),
                            null, false, null, null, composer, 6, 504);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 13: {
                ActionHandler actionHandler = (ActionHandler) first;
                LazyValue lazy = (LazyValue) second;
                Scope scope = (Scope) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16 ? true : zero != 0)) {
                    // Kind 13 follows the same pattern as kind 12 over TerminalFont.ALL, with no
                    // filtering, tags made of terminal_font_ plus the font id, and
                    // MenuChoiceAction byte 8.
                    for (TerminalFont font : (Iterable<TerminalFont>) TerminalFont.ALL) {
                        o60 content = Strings.composableLambda(538858648, new OptionText(font, (byte) 15), composer);
                        boolean changed = composer.f(actionHandler) | composer.d(font.ordinal()) | composer.f(lazy);
                        Object handler = composer.Q();
                        if (changed || handler == sentinelOwner) {
                            handler = new MenuChoiceAction(actionHandler, font, lazy, (byte) 8);
                            composer.l0(handler);
                        }
                        MenuEntries.item(content, (Function0) handler, PemUtils.tagged(NoOpMagnifier.INSTANCE, "terminal_font_".concat(font.id)),
                            null, false, null, null, composer, 6, 504);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 14: {
                FontState fontState = (FontState) first;
                LazyValue lazy = (LazyValue) second;
                Scope scope = (Scope) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // Kind 14 lays out, in order: the description text in the muted color, the
                    // shortcut list for fontState, the warning text in the warning color, and a
                    // button. Both texts use the typography's small style.
                    String description = CoroutineScopeFactory.string(R.string.terminal_shortcuts_description, composer);
                    ThemeKey2 themeKey = ThemeLocal.TYPOGRAPHY;
                    FieldDescriptor descriptionStyle = ((ThemeColors) composer.j(themeKey)).small;
                    ThemeKey2 schemeKey = ColorSchemeFactory.LOCAL;
                    uj4.b(
                        description, null, ((ColorScheme2) composer.j(schemeKey)).muted,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        descriptionStyle, composer, 0, 0, 131066
                    );
                    ComposeUtils.shortcutList(fontState, composer, 0);
                    String warning = CoroutineScopeFactory.string(R.string.terminal_shortcuts_warning, composer);
                    FieldDescriptor warningStyle = ((ThemeColors) composer.j(themeKey)).small;
                    uj4.b(
                        warning, null, ((ColorScheme2) composer.j(schemeKey)).warning,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        warningStyle, composer, 0, 0, 131066
                    );
                    // The button's AddShortcutAction is rebuilt only when f(lazy) returns true or
                    // nothing is stored yet.
                    boolean changed = composer.f(lazy);
                    Object handler = composer.Q();
                    if (changed || handler == sentinelOwner) {
                        handler = new AddShortcutAction(lazy, (byte) 12);
                        composer.l0(handler);
                    }
                    ModifierUtils.button(
                        (Function0) handler,
                        PemUtils.tagged(NoOpMagnifier.INSTANCE, "terminal_shortcuts_customize"),
                        false, null, null, null, null,
                        DefaultColors.CUSTOMIZE_CONTENT, composer,
                        805306416, 508
                    );
                } else {
                    composer.W();
                }
                return unit;
            }
            case 15: {
                Function1 callback = (Function1) first;
                LazyValue lazy = (LazyValue) second;
                Scope scope = (Scope) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16 ? true : zero != 0)) {
                    // Kind 15 adds one entry per SpecialKey in ALL. The rebuild check uses
                    // f(callback) and d on the key's ordinal, and the tag appends specialKey.key.
                    for (SpecialKey specialKey : (Iterable<SpecialKey>) SpecialKey.ALL) {
                        o60 content = Strings.composableLambda(-2096168222, new OptionText(specialKey, (byte) 21), composer);
                        boolean changed = composer.f(callback) | composer.d(specialKey.ordinal());
                        Object handler = composer.Q();
                        if (changed || handler == sentinelOwner) {
                            handler = new MenuChoiceAction(callback, specialKey, lazy, (byte) 17);
                            composer.l0(handler);
                        }
                        MenuEntries.item(content, (Function0) handler,
                            PemUtils.tagged(NoOpMagnifier.INSTANCE, "terminal_shortcut_special_key_".concat(specialKey.key)),
                            null, false, null, null, composer, 6, 504);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
            case 16: {
                GestureConfig gestureConfig = (GestureConfig) first;
                ErrorHandler errorHandler = (ErrorHandler) second;
                MagnifierFactory modifierIn = (MagnifierFactory) arg0;
                r51 composer = (r51) arg1;
                ((Integer) arg2).getClass();
                composer.c0(-102778667);
                // Kind 16 returns a pointer-input modifier. A CoroutineScope and a mutable holder
                // starting at null are each created once. The same holder is captured by both the
                // ErrorObserver and the GesturePointerHandler, which is the state those two share.
                Object item = composer.Q();
                if (item == sentinelOwner) {
                    item = ChannelFactory.scope(composer);
                    composer.l0(item);
                }
                CoroutineScope scope = (CoroutineScope) item;
                Object created = composer.Q();
                if (created == sentinelOwner) {
                    created = ByteUtil.mutableOf(null);
                    composer.l0(created);
                }
                LazyValue lazy = (LazyValue) created;
                // latest is called on every pass with the current gestureConfig, and its result
                // takes part in the rebuild check of the pointer handler.
                LazyValue lazyB = ByteUtil.latest(gestureConfig, composer);
                boolean changed = composer.f(errorHandler);
                Object handler = composer.Q();
                if (changed || handler == sentinelOwner) {
                    handler = new ErrorObserver(lazy, errorHandler, (byte) 15);
                    composer.l0(handler);
                }
                // disposableEffect receives errorHandler and the ErrorObserver built for it, which
                // is rebuilt whenever f(errorHandler) returns true.
                ChannelFactory.disposableEffect(errorHandler, (Function1) handler, composer);
                boolean scopeChanged = composer.h(scope) | composer.f(errorHandler) | composer.f(lazyB);
                Object pointerHandler = composer.Q();
                // The pointer handler is rebuilt when h(scope), f(errorHandler) or f(lazyB)
                // returns true. It is then passed to PointerModifiers.withHandler together with
                // errorHandler.
                if (scopeChanged || pointerHandler == sentinelOwner) {
                    pointerHandler = new GesturePointerHandler(scope, lazy, errorHandler, lazyB);
                    composer.l0(pointerHandler);
                }
                MagnifierFactory modifier = PointerModifiers.withHandler(NoOpMagnifier.INSTANCE, errorHandler, (PointerInputEventHandler) pointerHandler);
                composer.p(false);
                return modifier;
            }
            case 17: {
                String name = (String) second;
                NetworkPeer selfPeer = (NetworkPeer) first;
                Scope scope = (Scope) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                scope.getClass();
                // Kind 17 draws the embedded_tsnet_self_title string in the heading style and
                // muted color, then passes a PeerDetails lambda built from name and the
                // NetworkPeer in first to qc0.d.
                if (composer.T(flags & 1, (flags & 0x11) != 16 ? true : zero != 0)) {
                    String title = CoroutineScopeFactory.string(R.string.embedded_tsnet_self_title, composer);
                    FieldDescriptor titleStyle = ((ThemeColors) composer.j(ThemeLocal.TYPOGRAPHY)).heading;
                    uj4.b(
                        title, null, ((ColorScheme2) composer.j(ColorSchemeFactory.LOCAL)).muted,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 131066
                    );
                    qc0.d(null, Strings.composableLambda(1061622842, new PeerDetails(name, selfPeer), composer),
                        composer, 48, 1);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                ExportState exportState = (ExportState) first;
                EditorState editorState = (EditorState) second;
                DispatchingTarget target = (DispatchingTarget) arg0;
                r51 composer = (r51) arg1;
                int flags = (Integer) arg2;
                target.getClass();
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    // Every kind without its own case casts first to ExportState and accepts null
                    // there, in which case peerRow receives null as the peer alongside
                    // editorState.state.
                    if (exportState != null) {
                        peer = exportState.peer;
                        selected = peer;
                    }
                    ModifierUtils.peerRow(peer, editorState.state, composer, 0);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }

    /**
     * Sets the same fields as the other constructor, but types second as Object and takes kind
     * last, so branches whose second is not a String use this one.
     */
    public LambdaDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
