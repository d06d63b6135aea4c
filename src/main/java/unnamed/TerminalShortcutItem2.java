/*
 * Renders one row of the terminal shortcut list inside an animated-visibility scope: a visibility
 * toggle, the shortcut's label and a summary of its action, then move-up, move-down, edit and
 * delete icon buttons. Invoked with the scope, composer r51 and an int of flags. Each nested
 * layout repeats one sequence: remember a policy, take Long.hashCode(composer.T) and composer.l(),
 * resolve a modifier, call f0, call k with NodeFactory.CREATE when composer.S is set or o0
 * otherwise, then store those values under four KeyType keys. Whether each move button is enabled
 * comes from index and count.
 */
package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TerminalShortcutItem2 implements Function3 {

    /**
     * Source of the toggle state, label text and action summary.
     */
    public final TerminalShortcutItem shortcut;
    /**
     * Callback handed to ShortcutToggle.render together with the visible flag.
     */
    public final Function1 theme;
    /**
     * Row position: drives move-up and move-down enablement and is appended to each test tag.
     */
    public final int index;
    public final Function0 onMoveUp;
    /**
     * Compared with index for move-down: with count 3, index 2 enables it and index 3 disables it.
     */
    public final int count;
    public final Function0 onMoveDown;
    public final Function0 onEdit;
    public final Function0 onDelete;

    public TerminalShortcutItem2(TerminalShortcutItem shortcutItem2, Function1 actionCallback2, int i, Function0 task, int i2, Function0 task2, Function0 task3, Function0 task4) {
        this.shortcut = shortcutItem2;
        this.theme = actionCallback2;
        this.index = i;
        this.onMoveUp = task;
        this.count = i2;
        this.onMoveDown = task2;
        this.onEdit = task3;
        this.onDelete = task4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Scope AnimatedVisibility = (Scope) obj;
        r51 composer = (r51) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // The body runs only when composer.T returns true for bit 0 of the flags and whether the
        // 0x11 bits differ from 16; otherwise composer.W is called and nothing is emitted.
        if (composer.T(iIntValue & 1, (iIntValue & 0x11) != 16)) {
            NoOpMagnifier companion = NoOpMagnifier.INSTANCE;
            // Row padding of 10 on every side.
            s62 modifierK = ButtonHelpers.padding(companion, 10.0f);
            rk themeColorsStart = DefaultColors.SHAPE;
            VerticalBias top = KeyType.TOP;
            // Outermost container, using DefaultColors.SHAPE and KeyType.TOP as its policy.
            a50 scrollStateRemember = StateHolders.remember(themeColorsStart, top, composer, 0);
            int CompositionLocalProvider = Long.hashCode(composer.T);
            SaveableState currentCompositeKeyHash = composer.l();
            s62 modifierJ = ColorConversions.resolveModifier(composer, modifierK);
            composer.f0();
            boolean inserting = composer.S;
            IconSet mClipTo = NodeFactory.CREATE;
            // The local inserting picks k with NodeFactory.CREATE over o0; later blocks read
            // composer.S afresh because it may differ by then.
            if (inserting) {
                composer.k(mClipTo);
            } else {
                composer.o0();
            }
            ThemeKey private_key2 = KeyType.PRIVATE_KEY;
            // Policy, composer.l() result, hash and modifier go under PRIVATE_KEY, PRIVATE_CERT,
            // PRIVATE_PUBLIC and PRIVATE_SIGNATURE; this first block calls ComposerSetter.commit
            // before the modifier, while later blocks pass the hash through gp3.p.
            ComposerSetter.set(private_key2, composer, scrollStateRemember);
            ThemeKey private_cert = KeyType.PRIVATE_CERT;
            ComposerSetter.set(private_cert, composer, currentCompositeKeyHash);
            Integer numValueOf = CompositionLocalProvider;
            ThemeKey private_public = KeyType.PRIVATE_PUBLIC;
            ComposerSetter.set(private_public, composer, numValueOf);
            ComposerSetter.commit(composer);
            ThemeKey private_signature = KeyType.PRIVATE_SIGNATURE;
            ComposerSetter.set(private_signature, composer, modifierJ);
            TextOptions centerHorizontal = KeyType.CENTER_HORIZONTAL;
            // Inner row using DefaultColors.BUTTON and CENTER_HORIZONTAL with flags 48.
            ButtonState buttonStateCreate = ButtonFactory.create(DefaultColors.BUTTON, centerHorizontal, composer, 48);
            int CompositionLocalProvider2 = Long.hashCode(composer.T);
            SaveableState currentCompositeKeyHash2 = composer.l();
            s62 modifierJ2 = ColorConversions.resolveModifier(composer, companion);
            composer.f0();
            if (composer.S) {
                composer.k(mClipTo);
            } else {
                composer.o0();
            }
            ComposerSetter.set(private_key2, composer, buttonStateCreate);
            ComposerSetter.set(private_cert, composer, currentCompositeKeyHash2);
            gp3.p(CompositionLocalProvider2, composer, private_public, composer);
            ComposerSetter.set(private_signature, composer, modifierJ2);
            boolean nonBlankDomain = this.shortcut.visible;
            final int i2 = this.index;
            // Test tags add index to a fixed prefix so each row's controls can be found
            // separately.
            s62 modifierTestTag = ModifierFactory.testTag(companion, "terminal_shortcut_visible_" + i2);
            // The toggle shows shortcut.visible and reports changes through theme.
            ShortcutToggle.render(nonBlankDomain, this.theme, modifierTestTag, false, null, composer, 0, 120);
            // Fixed gap of 10 between the toggle and the text column.
            qc0.f(composer, ModifierDefaults.spacing(companion, 10.0f));
            // The text column gets PaddingValuesHolder(1.0f, true) as its modifier.
            PaddingValuesHolder paddingValuesHolder = new PaddingValuesHolder(1.0f, true);
            a50 scrollStateRemember2 = StateHolders.remember(themeColorsStart, top, composer, 0);
            int CompositionLocalProvider3 = Long.hashCode(composer.T);
            SaveableState currentCompositeKeyHash3 = composer.l();
            s62 modifierJ3 = ColorConversions.resolveModifier(composer, paddingValuesHolder);
            composer.f0();
            if (composer.S) {
                composer.k(mClipTo);
            } else {
                composer.o0();
            }
            ComposerSetter.set(private_key2, composer, scrollStateRemember2);
            ComposerSetter.set(private_cert, composer, currentCompositeKeyHash3);
            gp3.p(CompositionLocalProvider3, composer, private_public, composer);
            ComposerSetter.set(private_signature, composer, modifierJ3);
            // First text line is the label from ShortcutFormatter.labelFor, drawn with default
            // text arguments.
            uj4.b(ShortcutFormatter.labelFor(this.shortcut, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            ShortcutAction actionData = this.shortcut.action;
            String strI;
            // Summary text depends on the action type: paste uses a fixed string, while modifier,
            // special key and chord actions put their formatted name into a template.
            if (Objects2.isEqual(actionData, PasteAction.INSTANCE)) {
                strI = HashUtils.groupedString(composer, -207965050, R.string.terminal_shortcut_summary_paste, composer, false);
            } else if (actionData instanceof ModifierAction) {
                composer.c0(-207961863);
                strI = StringResources.formatString(R.string.terminal_shortcut_summary_modifier, new Object[]{ShortcutFormatter.formatModifier(((ModifierAction) actionData).modifier)}, composer);
                composer.p(false);
            } else if (actionData instanceof TextValue) {
                composer.c0(2143269020);
                Object[] objArr = new Object[1];
                String text = ((TextValue) actionData).value;
                // Text actions use a plural counted in code points, so e.g. "a😀" has String length
                // 3 but gives a count of 2.
                int codePointCount = text.codePointCount(0, text.length());
                objArr[0] = Integer.valueOf(codePointCount);
                strI = StringResources.formatPlural(R.plurals.terminal_shortcut_summary_text, codePointCount, objArr, composer);
                composer.p(false);
            } else if (actionData instanceof SpecialKeyAction) {
                composer.c0(-207951725);
                strI = StringResources.formatString(R.string.terminal_shortcut_summary_special, new Object[]{ShortcutFormatter.formatSpecial(((SpecialKeyAction) actionData).special)}, composer);
                composer.p(false);
            } else {
                // An action of any other type ends with the exception from HashUtils.invalidGroup.
                if (!(actionData instanceof KeyChord)) {
                    throw HashUtils.invalidGroup(-207966057, composer, false);
                }
                composer.c0(-207948234);
                strI = StringResources.formatString(R.string.terminal_shortcut_summary_chord, new Object[]{ShortcutFormatter.formatChord(actionData, composer)}, composer);
                composer.p(false);
            }
            // The summary line uses the theme's textStyle and the color scheme's onSurface color,
            // unlike the label.
            lk4 fieldDescriptor = ((ThemeColors) composer.j(ThemeLocal.key)).textStyle;
            uj4.b(strI, null, ((ColorScheme2) composer.j(ColorSchemeFactory.key)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, fieldDescriptor, composer, 0, 0, 131066);
            composer.p(true);
            composer.p(true);
            ColorScheme3 a = ModifierDefaults.fill;
            // Button group using DefaultColors.ICON and KeyType.START, with the
            // ModifierDefaults.fill modifier.
            ButtonState buttonStateCreate2 = ButtonFactory.create(DefaultColors.ICON, KeyType.START, composer, 6);
            int CompositionLocalProvider4 = Long.hashCode(composer.T);
            SaveableState currentCompositeKeyHash4 = composer.l();
            s62 modifierJ4 = ColorConversions.resolveModifier(composer, a);
            composer.f0();
            if (composer.S) {
                composer.k(mClipTo);
            } else {
                composer.o0();
            }
            ComposerSetter.set(private_key2, composer, buttonStateCreate2);
            ComposerSetter.set(private_cert, composer, currentCompositeKeyHash4);
            gp3.p(CompositionLocalProvider4, composer, private_public, composer);
            ComposerSetter.set(private_signature, composer, modifierJ4);
            // Move-up is enabled only for index above 0, so the first row cannot move up.
            boolean nonBlankDomain2 = i2 > 0;
            s62 modifierTestTag2 = ModifierFactory.testTag(companion, "terminal_shortcut_move_up_" + i2);
            o60 iconButtonColors2 = DefaultColors.MOVE_UP;
            CoroutineScope2.render(this.onMoveUp, modifierTestTag2, nonBlankDomain2, null, null, iconButtonColors2, composer, 1572864, 56);
            boolean nonBlankDomain3 = i2 < this.count;
            s62 modifierTestTag3 = ModifierFactory.testTag(companion, "terminal_shortcut_move_down_" + i2);
            o60 iconButtonColors3 = DefaultColors.MOVE_DOWN;
            CoroutineScope2.render(this.onMoveDown, modifierTestTag3, nonBlankDomain3, null, null, iconButtonColors3, composer, 1572864, 56);
            s62 modifierTestTag4 = ModifierFactory.testTag(companion, "terminal_shortcut_edit_" + i2);
            o60 iconButtonColors4 = DefaultColors.EDIT;
            // Edit and delete pass false and mask 60 where the move buttons pass their enabled
            // flag and 56.
            CoroutineScope2.render(this.onEdit, modifierTestTag4, false, null, null, iconButtonColors4, composer, 1572864, 60);
            s62 modifierTestTag5 = ModifierFactory.testTag(companion, "terminal_shortcut_delete_" + i2);
            o60 iconButtonColors5 = DefaultColors.DELETE;
            CoroutineScope2.render(this.onDelete, modifierTestTag5, false, null, null, iconButtonColors5, composer, 1572864, 60);
            composer.p(true);
            composer.p(true);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
