/*
 * Composes a terminal screen when invoked with a composer and a change mask. An outer column holds
 * an optional title bar, then a weighted box with the terminal surface and an optional immersive
 * exit button, then an optional key bar. The constructor only stores the values that invoke reads.
 * Each callback handed down is kept from composer.Q() unless one of its inputs reports a change or
 * Q yields the sentinel c80.a; in that case a new one is built and passed to l0. showTitleBar,
 * showKeyBar and the immersive holder decide which sections run.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Set;
import java.util.WeakHashMap;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TerminalScreen2 implements Function2 {
    public final boolean enabled;
    public final kd4 controller;
    public final fb4 terminal;
    public final Function0 onAction;
    public final Function1 onEvent;
    public final boolean showTitleBar;
    public final boolean showKeyBar;
    public final he4 info;
    public final boolean primaryKeyActive;
    public final boolean secondaryKeyActive;
    public final ff4 keyBar;
    public final Function0 onFirstButtonClick;
    public final Function0 onSecondButtonClick;
    /**
     * The q92 holders immersive, menuExpanded, selecting and exitButtonDimmed are read with
     * getValue(). thirdButtonState, panelState and overlayState are only passed whole to handlers
     * and menu content.
     */
    public final q92 thirdButtonState;
    public final sd3 status;
    public final q92 menuExpanded;
    public final q92 immersive;
    public final Function0 firstMenuAction;
    public final Function0 secondMenuAction;
    public final Function0 thirdMenuAction;
    public final q92 panelState;
    public final q92 overlayState;
    public final Function1 onCommand;
    public final TerminalAppearance appearance;
    public final Typeface typeface;
    public final SchemeInput colors;
    public final ThemeState theme;
    public final Integer lineHeight;
    public final j01 focusRequester;
    public final boolean inputEnabled;
    public final qi2 keyboardController;
    public final q92 selecting;
    public final q92 exitButtonDimmed;

    /**
     * Stores all 33 arguments as given, without checks. typeface is null-checked later in invoke
     * through getClass(), while lineHeight may stay null.
     */
    public TerminalScreen2(boolean enabled, kd4 controller, fb4 terminal, Function0 onAction, Function1 onEvent,
            boolean showTitleBar, boolean showKeyBar, he4 info, boolean primaryKeyActive, boolean secondaryKeyActive,
            ff4 keyBar, Function0 onFirstButtonClick, Function0 onSecondButtonClick, q92 thirdButtonState, sd3 status,
            q92 menuExpanded, q92 immersive, Function0 firstMenuAction, Function0 secondMenuAction, Function0 thirdMenuAction,
            q92 panelState, q92 overlayState, Function1 onCommand, TerminalAppearance appearance, Typeface typeface,
            SchemeInput colors, ThemeState theme, Integer lineHeight, j01 focusRequester, boolean inputEnabled,
            qi2 keyboardController, q92 selecting, q92 exitButtonDimmed) {
        this.enabled = enabled;
        this.controller = controller;
        this.terminal = terminal;
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.showTitleBar = showTitleBar;
        this.showKeyBar = showKeyBar;
        this.info = info;
        this.primaryKeyActive = primaryKeyActive;
        this.secondaryKeyActive = secondaryKeyActive;
        this.keyBar = keyBar;
        this.onFirstButtonClick = onFirstButtonClick;
        this.onSecondButtonClick = onSecondButtonClick;
        this.thirdButtonState = thirdButtonState;
        this.status = status;
        this.menuExpanded = menuExpanded;
        this.immersive = immersive;
        this.firstMenuAction = firstMenuAction;
        this.secondMenuAction = secondMenuAction;
        this.thirdMenuAction = thirdMenuAction;
        this.panelState = panelState;
        this.overlayState = overlayState;
        this.onCommand = onCommand;
        this.appearance = appearance;
        this.typeface = typeface;
        this.colors = colors;
        this.theme = theme;
        this.lineHeight = lineHeight;
        this.focusRequester = focusRequester;
        this.inputEnabled = inputEnabled;
        this.keyboardController = keyboardController;
        this.selecting = selecting;
        this.exitButtonDimmed = exitButtonDimmed;
    }

    /**
     * o must be an r51 and o1 an Integer, or the casts throw. Every path returns Unit.INSTANCE
     * except the two unknown-ordinal exits, which return null after kq1.b().
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        v81 backgroundShape = nx0.x0;
        r51 composer = (r51) o;
        int changed = (Integer) o1;
        mt contentAlignment = mo0.g;
        // The second argument is false only when the low two bits of changed equal 2: changed 2 or
        // 6 gives false, while 0, 1 or 3 gives true. When T returns false the whole body is
        // skipped and W() is called instead.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            composer.c0(785728430);
            ww0 fillMax = ul3.c;
            WeakHashMap insetsCache = sy4.w;
            qe statusBarInsets = ih4.b(composer).c;
            qe cutoutInsets = ih4.b(composer).e;
            // Status-bar and cutout insets are merged into one ir4 and applied with flag 32 to the
            // full-size modifier, which later becomes the column's modifier.
            ir4 combinedInsets = new ir4(statusBarInsets, cutoutInsets);
            s62 modifier = Objects2.h0(fillMax, new vt1(combinedInsets, 32));
            boolean showTitleBar = this.showTitleBar;
            // With a title bar, the IME insets are applied to the title row instead. Without one,
            // they are added here with flag 16, so exactly one place applies them in either case.
            if (showTitleBar) {
                composer.c0(-1991087008);
            } else {
                composer.c0(-1991019273);
                qe imeInsets = ih4.b(composer).f;
                modifier = Objects2.h0(modifier, new vt1(imeInsets, 16));
            }
            // The first p(false) pairs with the c0 of the branch just taken and the second with
            // c0(785728430), so both branches leave the same call shape before the column starts.
            composer.p(false);
            composer.p(false);
            boolean enabled = this.enabled;
            // The checks are combined with the non-short-circuit |, so every check call runs on
            // each pass, even after an earlier one has reported a change.
            boolean dirtyEnabled = composer.g(enabled);
            kd4 controller = this.controller;
            boolean dirtyController = dirtyEnabled | composer.f(controller);
            fb4 terminal = this.terminal;
            boolean dirtyTerminal = dirtyController | composer.h(terminal);
            Function0 onAction = this.onAction;
            boolean dirtyAction = dirtyTerminal | composer.f(onAction);
            Function1 onEvent = this.onEvent;
            boolean dirtyEvent = dirtyAction | composer.f(onEvent);
            Object keyHandler = composer.Q();
            pw4 empty = c80.a;
            // keyHandler becomes a new ce4 over the same five inputs when any check reported a
            // change or Q returned the sentinel; the new object is then passed to l0.
            if (dirtyEvent || keyHandler == empty) {
                ce4 created = new ce4(enabled, controller, terminal, onAction, onEvent);
                composer.l0(created);
                keyHandler = created;
            }
            // Objects2.O combines the inset modifier with the key handler. The result is the
            // modifier of the outer column, which contains the title bar, the content box and the
            // key bar.
            s62 keyModifier = Objects2.O(modifier, (Function1) keyHandler);
            rk verticalArrangement = nx0.d;
            kt horizontalAlignment = mo0.s;
            a50 columnPolicy = y40.a(verticalArrangement, horizontalAlignment, composer, 0);
            // Each layout node here and below follows one sequence: a key from
            // Long.hashCode(composer.T), locals from l(), the modifier through us4.J, then f0(),
            // then k(nodeFactory) when inserting or o0() otherwise, then rh4.i for policy, locals,
            // key and modifier, in that order.
            int columnKey = Long.hashCode(composer.T);
            mk2 columnLocals = composer.l();
            s62 columnModifier = us4.J(composer, keyModifier);
            w70.c.getClass();
            // Across invoke, every f0() is matched later by a p(true) and every c0 or a0 by a
            // p(false), innermost first. Adding or removing a node or branch therefore needs its
            // matching close.
            composer.f0();
            boolean inserting = composer.S;
            am1 nodeFactory = pp1.X;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            g70 setMeasurePolicy = mo0.G;
            rh4.i(setMeasurePolicy, composer, columnPolicy);
            g70 setLocals = mo0.F;
            rh4.i(setLocals, composer, columnLocals);
            // The key is boxed to Integer for rh4.i; nested nodes instead pass their int key with
            // setCompositeKey to Strings.p at this step.
            Integer columnKeyValue = columnKey;
            g70 setCompositeKey = mo0.H;
            rh4.i(setCompositeKey, composer, columnKeyValue);
            // rh4.g(composer) runs only for the outer column, between the key and modifier steps.
            rh4.g(composer);
            g70 setModifier = mo0.E;
            rh4.i(setModifier, composer, columnModifier);
            boolean showKeyBar = this.showKeyBar;
            he4 info = this.info;
            q92 immersive = this.immersive;
            q92 panelState = this.panelState;
            q92 overlayState = this.overlayState;
            Function1 onCommand = this.onCommand;
            TerminalAppearance appearance = this.appearance;
            // insetSides from lh4.a is used alone for the content box and OR-ed with 0x10 for the
            // title row.
            int insetSides = lh4.a;
            p62 base = p62.a;
            if (showTitleBar) {
                composer.c0(-1785688534);
                // The title row is tagged terminal_title_bar and given color F of the o40 from
                // localColors in shape x0, the IME and navigation insets, and 4.0F through r9.M.
                s62 titleBar = w10.z(ul3.a, "terminal_title_bar");
                hn0 localColors = q40.a;
                s62 titleBackground = Objects2.m(titleBar, ((o40) composer.j(localColors)).F, backgroundShape);
                qe titleImeInsets = ih4.b(composer).f;
                qe navigationInsets = ih4.b(composer).b;
                ir4 titleInsets = new ir4(titleImeInsets, navigationInsets);
                s62 titlePadded = r9.M(Objects2.h0(titleBackground, new vt1(titleInsets, 0x10 | insetSides)), 4.0F,
                        0.0F, 2);
                lt centerVertically = mo0.q;
                // Row children use nx0.b and centerVertically. The row holds the text column,
                // three buttons and the toggle box, in that order.
                n43 rowPolicy = m43.a(nx0.b, centerVertically, composer, 48);
                int rowKey = Long.hashCode(composer.T);
                mk2 rowLocals = composer.l();
                s62 rowModifier = us4.J(composer, titlePadded);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                rh4.i(setMeasurePolicy, composer, rowPolicy);
                rh4.i(setLocals, composer, rowLocals);
                Strings.p(rowKey, composer, setCompositeKey, composer);
                rh4.i(setModifier, composer, rowModifier);
                // The text column gets fq1(1.0F, true) plus 4.0F through r9.O, while the buttons
                // after it use fixed 40.0F values.
                s62 weighted = r9.O(new fq1(1.0F, true), 4.0F, 0.0F, 0.0F, 0.0F, 14);
                a50 textColumnPolicy = y40.a(verticalArrangement, horizontalAlignment, composer, 0);
                int textColumnKey = Long.hashCode(composer.T);
                mk2 textColumnLocals = composer.l();
                s62 textColumnModifier = us4.J(composer, weighted);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                rh4.i(setMeasurePolicy, composer, textColumnPolicy);
                rh4.i(setLocals, composer, textColumnLocals);
                Strings.p(textColumnKey, composer, setCompositeKey, composer);
                rh4.i(setModifier, composer, textColumnModifier);
                // The title joins info.c, info.d and ge4.q(info.f) with " · ": for example, c "a"
                // and d "b" give "a · b · " followed by ge4.q's result.
                String title = info.c + " \u00b7 " + info.d + " \u00b7 " + ge4.q(info.f, composer);
                hn0 localTypography = uq4.a;
                uj4.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        ((sq4) composer.j(localTypography)).i, composer, 0, 24960, 110590);
                String subtitle = uj1.N(status, composer);
                // A null subtitle composes no text but still pairs c0(980402871) with p(false), so
                // both branches keep the same call shape. A non-null subtitle uses color w from
                // localColors.
                if (subtitle == null) {
                    composer.c0(980402871);
                    composer.p(false);
                } else {
                    composer.c0(980402872);
                    lk4 subtitleStyle = ((sq4) composer.j(localTypography)).o;
                    uj4.b(subtitle, null, ((o40) composer.j(localColors)).w, 0L, null, null, 0L, null, 0L, 2, false, 1,
                            0, subtitleStyle, composer, 0, 24960, 110586);
                    composer.p(false);
                }
                composer.p(true);
                // Three 40.0F buttons follow. The first passes false where the second and third
                // pass enabled, and it ends with 60 instead of 56.
                s62 firstButtonSize = ul3.i(base, 40.0F);
                o60 firstIcon = w10.r;
                nc0.d(this.onFirstButtonClick, firstButtonSize, false, null, null, firstIcon, composer, 1572912, 60);
                s62 secondButtonSize = ul3.i(base, 40.0F);
                o60 secondIcon = w10.s;
                nc0.d(this.onSecondButtonClick, secondButtonSize, enabled, null, null, secondIcon, composer, 1572912,
                        56);
                s62 thirdButtonSize = ul3.i(base, 40.0F);
                q92 thirdButtonState = this.thirdButtonState;
                boolean thirdChanged = composer.f(thirdButtonState);
                Object thirdClick = composer.Q();
                // The third button's click is an x03 over thirdButtonState, rebuilt only when that
                // holder reports a change or Q returned the sentinel.
                if (thirdChanged || thirdClick == empty) {
                    thirdClick = new x03(thirdButtonState, (byte) 29);
                    composer.l0(thirdClick);
                }
                nc0.d((Function0) thirdClick, thirdButtonSize, enabled, null, null, w10.t, composer, 1572912, 56);
                o32 togglePolicy = tv.c(contentAlignment, false);
                int toggleKey = Long.hashCode(composer.T);
                mk2 toggleLocals = composer.l();
                s62 toggleBoxModifier = us4.J(composer, base);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                rh4.i(setMeasurePolicy, composer, togglePolicy);
                rh4.i(setLocals, composer, toggleLocals);
                Strings.p(toggleKey, composer, setCompositeKey, composer);
                rh4.i(setModifier, composer, toggleBoxModifier);
                // The toggle box's modifier is sized 40.0F, tagged terminal_immersive_toggle and
                // passed with e43.a to nx0.f.
                s62 toggleModifier = nx0.f(w10.z(ul3.i(base, 40.0F), "terminal_immersive_toggle"), e43.a);
                q92 menuExpanded = this.menuExpanded;
                boolean menuChanged = composer.f(menuExpanded);
                Object menuToggle = composer.Q();
                // menuToggle (wd4 code 0, on menuExpanded) and immersiveToggle (wd4 code 1, on
                // immersive) are each checked against their own holder, and both are passed to
                // uj1.E.
                if (menuChanged || menuToggle == empty) {
                    menuToggle = new wd4(menuExpanded, (byte) 0);
                    composer.l0(menuToggle);
                }
                Function0 openMenu = (Function0) menuToggle;
                boolean immersiveChanged = composer.f(immersive);
                Object immersiveToggle = composer.Q();
                if (immersiveChanged || immersiveToggle == empty) {
                    immersiveToggle = new wd4(immersive, (byte) 1);
                    composer.l0(immersiveToggle);
                }
                s62 clickable = uj1.E(toggleModifier, false, null, null, null, openMenu, (Function0) immersiveToggle, 239);
                o32 iconPolicy = tv.c(mo0.k, false);
                int iconKey = Long.hashCode(composer.T);
                mk2 iconLocals = composer.l();
                s62 iconBoxModifier = us4.J(composer, clickable);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                rh4.i(setMeasurePolicy, composer, iconPolicy);
                rh4.i(setLocals, composer, iconLocals);
                Strings.p(iconKey, composer, setCompositeKey, composer);
                rh4.i(setModifier, composer, iconBoxModifier);
                zd1 icon;
                // The icon follows immersive: true takes xc0.v(), while false takes cd0.a, which
                // is built only while that static field is still null.
                if ((Boolean) immersive.getValue()) {
                    icon = xc0.v();
                } else {
                    icon = cd0.a;
                    if (icon == null) {
                        // Builds and caches the "Outlined.Fullscreen" vector on first use
                        yd1 iconBuilder = new yd1("Outlined.Fullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = cu4.a;
                        to3 fill = new to3(j40.b);
                        d81 path = new d81((byte) 1);
                        path.h(7.0F, 14.0F);
                        path.f(5.0F, 14.0F);
                        path.m(5.0F);
                        path.e(5.0F);
                        path.m(-2.0F);
                        path.f(7.0F, 17.0F);
                        path.m(-3.0F);
                        path.a();
                        path.h(5.0F, 10.0F);
                        path.e(2.0F);
                        path.f(7.0F, 7.0F);
                        path.e(3.0F);
                        path.f(10.0F, 5.0F);
                        Strings.s(path, 5.0F, 5.0F, 5.0F);
                        Strings.t(path, 17.0F, 17.0F, -3.0F, 2.0F);
                        path.e(5.0F);
                        path.m(-5.0F);
                        path.e(-2.0F);
                        path.m(3.0F);
                        path.a();
                        path.h(14.0F, 5.0F);
                        path.m(2.0F);
                        path.e(3.0F);
                        path.m(3.0F);
                        path.e(2.0F);
                        path.f(19.0F, 5.0F);
                        path.e(-5.0F);
                        path.a();
                        yd1.a(iconBuilder, path.a, fill);
                        icon = iconBuilder.b();
                        cd0.a = icon;
                    }
                }
                // The description also reads immersive.getValue(), picking the exit-mode string
                // when it is true and the enter-mode string otherwise.
                id1.a(icon,
                        sc0.U(((Boolean) immersive.getValue()).booleanValue() ? R.string.terminal_exit_immersive_mode
                        : R.string.terminal_enter_immersive_mode, composer), ul3.i(base, 20.0F), 0L, composer, 384, 8);
                composer.p(true);
                // expanded is the menu's current value, and the dismiss callback is a wd4 with
                // code 2 on menuExpanded.
                boolean expanded = (Boolean) menuExpanded.getValue();
                boolean expandedChanged = composer.f(menuExpanded);
                Object dismissMenu = composer.Q();
                if (expandedChanged || dismissMenu == empty) {
                    dismissMenu = new wd4(menuExpanded, (byte) 2);
                    composer.l0(dismissMenu);
                }
                // The menu content is an xd4 given to Objects2.W under key -939417285. It receives
                // the three menu actions, menuExpanded, enabled, info, both bar flags, panelState,
                // overlayState, onCommand and appearance.
                rb.a(expanded, (Function0) dismissMenu, null, null, null, null, 0L, 0.0F,
                        Objects2.W(-939417285, new xd4(this.firstMenuAction, menuExpanded, enabled, secondMenuAction,
                        info, thirdMenuAction, showTitleBar, showKeyBar, panelState, overlayState, onCommand,
                        appearance), composer), composer, 0, 2044);
                // These calls close the toggle box and the title row, and the p(false) after them
                // pairs with c0(-1785688534).
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                // Without a title bar this branch composes nothing but still keeps its c0 and
                // p(false) pair.
                composer.c0(-1778259043);
                composer.p(false);
            }
            // The content box gets weight fq1(1.0F, true), navigation insets on insetSides, and a
            // policy from tv.c on contentAlignment.
            s62 weightedContent = new fq1(1.0F, true).c(ul3.a);
            qe contentInsets = ih4.b(composer).b;
            s62 contentModifier = Objects2.h0(weightedContent, new vt1(contentInsets, insetSides));
            o32 contentPolicy = tv.c(contentAlignment, false);
            int contentKey = Long.hashCode(composer.T);
            mk2 contentLocals = composer.l();
            s62 contentBoxModifier = us4.J(composer, contentModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            rh4.i(setMeasurePolicy, composer, contentPolicy);
            rh4.i(setLocals, composer, contentLocals);
            Strings.p(contentKey, composer, setCompositeKey, composer);
            rh4.i(setModifier, composer, contentBoxModifier);
            nb4 fontFamily = appearance.a;
            int fontSize = appearance.b;
            // a0 is given H over the appearance's font family and size. Its p(false) comes right
            // after fd4.c, so the surface call is the only thing between them.
            composer.a0(-748025290, composer.H(fontFamily, fontSize));
            s62 surfaceModifier = w10.z(fillMax, "terminal_surface");
            Typeface typeface = this.typeface;
            // getClass() throws NullPointerException here if typeface is null, before any surface
            // argument is built.
            typeface.getClass();
            long fontSizeValue = ph4.f(fontSize);
            SchemeInput colors = this.colors;
            // Colors are read in the order c, d, f, e, each through us4.h: tertiaryColor takes f
            // and accentColor takes e.
            long primaryColor = us4.h(colors.c);
            long secondaryColor = us4.h(colors.d);
            long tertiaryColor = us4.h(colors.f);
            long accentColor = us4.h(colors.e);
            boolean selecting = (Boolean) this.selecting.getValue();
            ThemeState theme = this.theme;
            qd4 modeOption = theme.e;
            modeOption.getClass();
            // Ordinal 0 selects m33.e and ordinal 1 selects n33.e; any other ordinal calls kq1.b()
            // and leaves invoke with null.
            int modeOrdinal = modeOption.ordinal();
            dd0 modeValue;
            if (modeOrdinal != 0) {
                if (modeOrdinal != 1) {
                    kq1.b();
                    return null;
                }
                modeValue = n33.e;
            } else {
                modeValue = m33.e;
            }
            cb4 styleOption = theme.f;
            styleOption.getClass();
            // The style option follows the same scheme: 0 gives zg0.h, 1 gives yg0.h, and anything
            // else calls kq1.b() and returns null.
            int styleOrdinal = styleOption.ordinal();
            xc0 styleValue;
            if (styleOrdinal != 0) {
                if (styleOrdinal != 1) {
                    kq1.b();
                    return null;
                }
                styleValue = yg0.h;
            } else {
                styleValue = zg0.h;
            }
            boolean optionEnabled = theme.g;
            float optionValue = theme.h;
            Integer lineHeight = this.lineHeight;
            ok4 lineHeightValue;
            // A null lineHeight passes null to fd4.c; otherwise the value is converted by ph4.f,
            // like the font size, and wrapped in ok4.
            if (lineHeight != null) {
                long lineHeightSize = ph4.f(lineHeight);
                lineHeightValue = new ok4(lineHeightSize);
            } else {
                lineHeightValue = null;
            }
            boolean enabledChanged = composer.g(enabled);
            boolean inputEnabled = this.inputEnabled;
            // The tap handler is a bc4 over enabled, inputEnabled, focusRequester and
            // keyboardController, rebuilt when any of the four reports a change or Q returned the
            // sentinel.
            boolean inputChanged = enabledChanged | composer.g(inputEnabled);
            j01 focusRequester = this.focusRequester;
            boolean focusChanged = inputChanged | composer.f(focusRequester);
            qi2 keyboardController = this.keyboardController;
            boolean keyboardChanged = focusChanged | composer.f(keyboardController);
            Object tapHandler = composer.Q();
            if (keyboardChanged || tapHandler == empty) {
                tapHandler = new bc4(enabled, inputEnabled, focusRequester, keyboardController);
                composer.l0(tapHandler);
            }
            Function0 onTap = (Function0) tapHandler;
            boolean commandChanged = composer.f(onCommand);
            Object commandHandler = composer.Q();
            // onCommand is wrapped in a b61 with code 5, rebuilt only when onCommand changes or Q
            // returned the sentinel.
            if (commandChanged || commandHandler == empty) {
                commandHandler = new b61(onCommand, (byte) 5);
                composer.l0(commandHandler);
            }
            // fd4.c receives the terminal, the terminal_surface modifier on fillMax, the typeface,
            // font size and four colors, then enabled, selecting, focus, tap handler, controller,
            // onAction, mode, style and onEvent. It also gets theme.g and theme.h, the line
            // height, the command handler, and a yd4 under key -1496581603 with the bar flags and
            // holders.
            fd4.c(terminal, surfaceModifier, typeface, fontSizeValue, 0L, 0L, primaryColor, secondaryColor,
                    tertiaryColor, accentColor, enabled, selecting, focusRequester, onTap, null, controller, null,
                    onAction, modeValue, styleValue, onEvent, optionEnabled, 0.0F, optionValue, lineHeightValue,
                    (Function1) commandHandler, Objects2.W(-1496581603, new yd4(showTitleBar, showKeyBar, immersive,
                    panelState, overlayState), composer), composer, 48);
            composer.p(false);
            // The exit button is composed only while immersive is true. exitAlpha comes from xe.b
            // with 0.18F when exitButtonDimmed is true and 1.0F otherwise.
            if ((Boolean) immersive.getValue()) {
                composer.c0(-1710443981);
                r54 exitAlpha = xe.b(((Boolean) exitButtonDimmed.getValue()).booleanValue() ? 0.18F : 1.0F, null,
                        composer, 3072, 22);
                boolean exitChanged = composer.f(immersive);
                Object exitHandler = composer.Q();
                if (exitChanged || exitHandler == empty) {
                    // exitHandler is a wd4 with code 3 on immersive.
                    exitHandler = new wd4(immersive, (byte) 3);
                    composer.l0(exitHandler);
                }
                Function0 onExit = (Function0) exitHandler;
                mt exitAlignment = mo0.i;
                // The modifier aligns with mo0.i through yv.a.a, is tagged
                // terminal_immersive_exit, and takes 8.0F through r9.K. It then applies
                // exitAlpha's current value through g05.s, takes 32.0F and e43.a, and finally
                // color G at 0.7F in shape x0.
                nc0.d(onExit,
                        Objects2.m(nx0.f(ul3.i(g05.s(r9.K(w10.z(yv.a.a(base, exitAlignment), "terminal_immersive_exit"),
                        8.0F), ((Number) exitAlpha.getValue()).floatValue()), 32.0F), e43.a),
                        j40.b(0.7F, ((o40) composer.j(q40.a)).G), backgroundShape),
                        false, null, null, w10.y, composer, 1572864, 60);
                composer.p(false);
            } else {
                composer.c0(-1709290781);
                composer.p(false);
            }
            // This p(true) closes the content box, so the key bar below is its sibling in the
            // column.
            composer.p(true);
            if (showKeyBar) {
                composer.c0(-1772939071);
                // The key bar group is keyed by H over info.a and terminal.
                composer.a0(-57190919, composer.H(info.a, terminal));
                Set keys = controller.b();
                // keysActive is true when either key flag is true; for example, primary false and
                // secondary true gives true.
                boolean keysActive = this.primaryKeyActive || this.secondaryKeyActive;
                // Press and release handlers are both vd4 over controller, terminal and onAction,
                // differing only in code 0 or 1, and each repeats the same three checks.
                boolean releaseChanged = composer.f(controller) | composer.h(terminal) | composer.f(onAction);
                Object releaseHandler = composer.Q();
                if (releaseChanged || releaseHandler == empty) {
                    releaseHandler = new vd4(controller, terminal, onAction, (byte) 1);
                    composer.l0(releaseHandler);
                }
                Function1 onKeyRelease = (Function1) releaseHandler;
                boolean pressChanged = composer.f(controller) | composer.h(terminal) | composer.f(onAction);
                Object pressHandler = composer.Q();
                if (pressChanged || pressHandler == empty) {
                    pressHandler = new vd4(controller, terminal, onAction, (byte) 0);
                    composer.l0(pressHandler);
                }
                Function1 onKeyPress = (Function1) pressHandler;
                // r9.k receives keyBar, enabled, the key set from controller.b(), keysActive and
                // both handlers.
                r9.k(keyBar, null, enabled, keys, keysActive, onKeyRelease, onKeyPress, composer, 0, 2);
                composer.p(false);
                composer.p(false);
            } else {
                composer.c0(-1771866595);
                composer.p(false);
            }
            // Closes the outer column opened before the title bar.
            composer.p(true);
        } else {
            // Reached when T returned false; nothing is composed, and Unit.INSTANCE is still
            // returned.
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
