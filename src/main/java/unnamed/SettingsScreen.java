/*
 * Builds the settings screen as a sequence of rows on the composer: section headings, choice
 * buttons, switches, text fields, and parts that show only under a condition. SettingsScreen hands
 * each section renderer its own slice of the state object and its own callbacks. A click never
 * changes the passed-in state; it invokes a callback, or for form drafts it sets a remembered
 * MutableValue, so a choice appears marked only once the state passed in reflects it. The helpers
 * option, toggle and fontStep turn every setting into buttons that send a value. Each section
 * opens a group on the composer and closes it with end(false) before returning, so starts and ends
 * must stay paired.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import website.sung.mangossh.R;

/** The settings screen (ScreenMode 3): its four sections, one row group per setting. */
public final class SettingsScreen {
    /** The streaming cache limits offered: powers of two within the 16..1024 MiB the view model keeps. */
    static final List<Integer> cacheLimitOptions = Collections.unmodifiableList(java.util.Arrays.asList(16, 32, 64, 128, 256, 512, 1024));

    /**
     * Never instantiated; every member is static and is reached through the class.
     */
    private SettingsScreen() {
    }

    /**
     * The settings screen: personalization (appearance, terminal behaviour, keyboard),
     * connectivity (connection defaults, tailnet), data (backup, snippets) and system (security,
     * version, About).
     *
     * @param viewModel the view model; its panel state says whether the licences are open
     * @param state what every section shows
     * @param actions what every section can do
     * @param modifier unused here
     */
    public static void SettingsScreen(SessionViewModel viewModel, SettingsUiState state, SettingsCallbacks actions, Object modifier,
            Composer caller, int changed) {
        // The caller must be a UiComposer, or this cast throws before anything is drawn.
        UiComposer composer = (UiComposer) caller;
        // Opens the screen's outer group; the end(false) at the bottom of this method closes it,
        // after every section has added its rows.
        composer.startReplaceGroup(-1208323700);
        // The collected panel kind is only compared with PanelKind.LICENSES further down, to tell
        // About whether the licence notice is open.
        Object panel = StateCollection.collectAsState(viewModel.panelState, composer).getValue();
        // Section headings are plain text rows; the tag beside each text names the row, matching
        // the string resource.
        ScreenRows.text(StringResources.stringResource(R.string.settings_section_personalization, composer), "settings_section_personalization", composer);
        appearance(state.appearance, actions.appearance, composer);
        // Both terminal sections share actions.terminal: the first gets the appearance slice and
        // the second the behaviour slice of state.terminal.
        terminalAppearance(state.terminal.appearance, actions.terminal, composer);
        terminal(state.terminal.behaviour, actions.terminal, composer);
        // Keyboard switches and the shortcut bar both read state.shortcuts and send through
        // actions.shortcuts.
        keyboard(state.shortcuts.keyboard, actions.shortcuts, composer);
        shortcuts(state.shortcuts.shortcuts, actions.shortcuts, composer);
        ScreenRows.text(StringResources.stringResource(R.string.settings_section_connectivity, composer), "settings_section_connectivity", composer);
        connection(state.connection, actions.connection, composer);
        // The tailnet section alone also gets the view model, for its tailnet manager, the
        // device-browsing flow and the login links it opens.
        tailnet(viewModel, state.tsnet, actions.tsnet, composer);
        ScreenRows.text(StringResources.stringResource(R.string.settings_section_data, composer), "settings_section_data", composer);
        // Backup rows are drawn by BackupSettingsContent with its own state and actions, between
        // the data heading and the snippets.
        BackupSettingsContent.Content(state.backup, actions.backup, composer, 0);
        snippets(state.snippets, actions.snippets, composer);
        ScreenRows.text(StringResources.stringResource(R.string.settings_section_system, composer), "settings_section_system", composer);
        security(state.security, actions.security, composer);
        // About gets the view model as well, for the licences' way back and for the crash report
        // it loads.
        about(state.update, state.about, actions.about, panel == PanelKind.LICENSES, viewModel, composer);
        composer.end(false);
    }

    /**
     * Renders the theme mode choices, dynamic colour (only where supported) and the app language
     * choices, all inside one group.
     */
    private static void appearance(AppearanceUiState state, AppearanceActions actions, UiComposer composer) {
        composer.startReplaceGroup(-1208323701);
        ThemeMode mode = state.settings.mode;
        // SYSTEM borrows the terminal's "default" label, LIGHT the light one, and any other mode
        // reads as dark.
        for (ThemeMode option : ThemeMode.all) {
            int label = option == ThemeMode.SYSTEM ? R.string.terminal_theme_default
                    : option == ThemeMode.LIGHT ? R.string.terminal_theme_light : R.string.settings_theme_dark;
            option(StringResources.stringResource(label, composer), option == mode, "settings_theme_" + option.id, option, actions.onSetThemeMode, composer);
        }
        // The dynamic colour switch exists only while state.dynamicColorSupported is true;
        // otherwise the part adds nothing.
        ScreenRows.part(-1208323702, state.dynamicColorSupported, () -> toggle(R.string.settings_dynamic_color, 0, state.settings.dynamicColorEnabled,
                "settings_dynamic_color", actions.onSetDynamicColorEnabled, composer), composer);
        for (AppLanguage language : AppLanguage.entries) {
            String label;
            // An empty language tag is the follow-the-system entry, so it gets the generic default
            // label instead of a locale name.
            if (language.tag.isEmpty()) {
                label = StringResources.stringResource(R.string.terminal_theme_default, composer);
            } else {
                // Each language by its own name, as language pickers show them.
                Locale locale = Locale.forLanguageTag(language.tag);
                // Passing the locale to itself gives its native name, so a German entry reads in
                // German whatever the current app language is.
                label = locale.getDisplayName(locale);
            }
            // Tags are lower-cased in Locale.ROOT so they do not change with the device locale; a
            // Turkish locale would otherwise turn "I" into a dotless i.
            option(label, language == state.language, "settings_language_" + language.name().toLowerCase(Locale.ROOT), language, actions.onSetLanguage, composer);
        }
        composer.end(false);
    }

    /** The terminal's font, font size (8 to 24 sp) and theme, and the reset to the defaults. */
    static void terminalAppearance(TerminalAppearance appearance, TerminalSettingsCallbacks actions, UiComposer composer) {
        // Opens this section's group; the end(false) at the bottom of the method closes it.
        composer.startReplaceGroup(-1208323724);
        ScreenRows.text(StringResources.stringResource(R.string.terminal_appearance_description, composer), "settings_terminal_appearance", composer);
        // FIRA_CODE and JETBRAINS_MONO_NL have their own labels; every other font value reads as
        // Cascadia Mono PL.
        for (TerminalFont font : TerminalFont.values()) {
            int label = font == TerminalFont.FIRA_CODE ? R.string.terminal_font_fira_code
                    : font == TerminalFont.JETBRAINS_MONO_NL ? R.string.terminal_font_jetbrains_mono_nl : R.string.terminal_font_cascadia_mono_pl;
            option(StringResources.stringResource(label, composer), font == appearance.font, "settings_terminal_font_" + font.name().toLowerCase(Locale.ROOT), font, actions.onSetFont, composer);
        }
        // The current size is shown as "label · value" and is also the base for both step buttons
        // below.
        int size = appearance.fontSizeSp;
        ScreenRows.text(pair(StringResources.stringResource(R.string.terminal_font_size_label, composer),
                StringResources.formatted(R.string.terminal_font_size_value, new Object[]{size}, composer), composer), "settings_terminal_font_size", composer);
        // As in TerminalFontSettings: "\u2212" only above 8 sp, "+" only below 24 sp.
        fontStep("\u2212", "settings_terminal_font_smaller", size - 1, size > 8, actions.onSetFontSize, composer);
        // At 24 sp this button is disabled; at 23 sp a click sends 24.
        fontStep("+", "settings_terminal_font_larger", size + 1, size < 24, actions.onSetFontSize, composer);
        // Only DEFAULT and LIGHT are offered as plain choices; the custom theme is reached through
        // the custom button below.
        for (TerminalTheme theme : new TerminalTheme[]{TerminalTheme.DEFAULT, TerminalTheme.LIGHT}) {
            option(StringResources.stringResource(theme == TerminalTheme.LIGHT ? R.string.terminal_theme_light : R.string.terminal_theme_default, composer),
                    theme == appearance.theme, "settings_terminal_theme_" + theme.name().toLowerCase(Locale.ROOT), theme, actions.onSetTheme, composer);
        }
        // Custom colours, as #RRGGBB, over the built-in theme in use.
        CustomColors custom = appearance.customColors;
        // The three colour fields start from the saved custom colours, written as #RRGGBB, or
        // empty when none are saved.
        MutableValue foreground = ScreenRows.remember(custom == null ? "" : hex(custom.foreground), composer);
        MutableValue background = ScreenRows.remember(custom == null ? "" : hex(custom.background), composer);
        MutableValue cursor = ScreenRows.remember(custom == null ? "" : hex(custom.cursor), composer);
        // Stays false until a click on the custom button finds a field that does not parse.
        MutableValue invalid = ScreenRows.remember(Boolean.FALSE, composer);
        ScreenRows.labeledField(foreground, R.string.terminal_custom_foreground, "settings_terminal_custom_foreground", true, 1, composer);
        ScreenRows.labeledField(background, R.string.terminal_custom_background, "settings_terminal_custom_background", true, 1, composer);
        ScreenRows.labeledField(cursor, R.string.terminal_custom_cursor, "settings_terminal_custom_cursor", true, 1, composer);
        // The invalid message shows only after a failed apply and is hidden again by the next
        // apply that succeeds.
        ScreenRows.part(-1208323723, Boolean.TRUE.equals(invalid.getValue()), () -> ScreenRows.text(StringResources.stringResource(R.string.terminal_custom_invalid, composer),
                "settings_terminal_custom_invalid", composer), composer);
        boolean isCustom = appearance.theme == TerminalTheme.CUSTOM;
        // The button is marked with a dot while the custom theme is in use; a click parses all
        // three fields before sending anything.
        ScreenRows.button((isCustom ? "\u25CF " : "") + StringResources.stringResource(R.string.terminal_theme_custom, composer), "settings_terminal_theme_custom", true, () -> {
            Integer fg = color((String) foreground.getValue());
            Integer bg = color((String) background.getValue());
            Integer cur = color((String) cursor.getValue());
            // Any single bad field sets the flag: "#1E1E1E" parses to 0xFF1E1E1E, but "12345"
            // gives null, so the flag turns on and nothing is sent.
            invalid.setValue(fg == null || bg == null || cur == null);
            if (fg != null && bg != null && cur != null) {
                // When custom is already in use, its stored base theme is kept, so the colours
                // stay over the same built-in theme; otherwise the theme in use becomes the base.
                TerminalTheme base = isCustom && custom != null ? custom.baseTheme : appearance.theme;
                actions.onSetCustomColors.invoke(new CustomColors(fg, bg, cur, base));
            }
            return Unit.INSTANCE;
        }, composer);
        // The reset is a single callback; the fields above show whatever the appearance passed in
        // afterwards holds.
        ScreenRows.button(StringResources.stringResource(R.string.terminal_appearance_reset, composer), "settings_terminal_appearance_reset", true, () -> {
            actions.onResetAppearance.invoke();
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }

    /**
     * Renders the behaviour switches, then the scrollback and pinch-zoom choices; each choice
     * sends its value straight to the callback.
     */
    static void terminal(ThemeState behaviour, TerminalSettingsCallbacks actions, UiComposer composer) {
        composer.startReplaceGroup(-1208323703);
        toggle(R.string.settings_terminal_bold_as_bright_title, R.string.settings_terminal_bold_as_bright_summary, behaviour.boldAsBright,
                "settings_terminal_bold_as_bright", actions.onSetBoldAsBright, composer);
        toggle(R.string.settings_terminal_auto_detect_urls_title, R.string.settings_terminal_auto_detect_urls_summary, behaviour.autoDetectUrls,
                "settings_terminal_auto_detect_urls", actions.onSetAutoDetectUrls, composer);
        toggle(R.string.settings_terminal_keep_screen_on_title, R.string.settings_terminal_keep_screen_on_summary, behaviour.keepScreenOn,
                "settings_terminal_keep_screen_on", actions.onSetKeepScreenOn, composer);
        // The heading shows the current line count, and the options below mark whichever option
        // equals it.
        ScreenRows.text(pair(StringResources.stringResource(R.string.settings_terminal_scrollback_title, composer), String.valueOf(behaviour.scrollbackLines), composer),
                "settings_terminal_scrollback", composer);
        ScreenRows.text(StringResources.stringResource(R.string.settings_terminal_scrollback_summary, composer), "settings_terminal_scrollback_summary", composer);
        // The options come from ThemeState.scrollbackOptions; a current count not in that list
        // leaves no option marked.
        for (Integer lines : ThemeState.scrollbackOptions) {
            option(String.valueOf(lines), lines == behaviour.scrollbackLines, "settings_terminal_scrollback_" + lines, lines, actions.onSetScrollbackLines, composer);
        }
        // The current maximum zoom is written by scale, so 3.0 reads "3×".
        ScreenRows.text(pair(StringResources.stringResource(R.string.settings_terminal_pinch_zoom_title, composer), scale(behaviour.pinchZoom), composer),
                "settings_terminal_pinch_zoom", composer);
        ScreenRows.text(StringResources.stringResource(R.string.settings_terminal_pinch_zoom_summary, composer), "settings_terminal_pinch_zoom_summary", composer);
        for (Float zoom : ThemeState.pinchZoomOptions) {
            // The tag uses the float's own text, so the 2.0 option is tagged
            // "settings_terminal_pinch_zoom_2.0" while its label reads "2×".
            option(scale(zoom), zoom == behaviour.pinchZoom, "settings_terminal_pinch_zoom_" + zoom, zoom, actions.onSetMaxPinchZoomScale, composer);
        }
        composer.end(false);
    }

    /** An opaque colour as #RRGGBB. */
    private static String hex(int color) {
        // Masking drops the alpha byte and %06X pads with zeros: 0xFF0000FF gives "#0000FF".
        return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }

    /** #RRGGBB (the # optional) as an opaque ARGB colour, or null when it is not one. */
    private static Integer color(String text) {
        // Surrounding spaces and one leading "#" are dropped, so " #1e1e1e " and "1e1e1e" are read
        // alike.
        String digits = text.trim().startsWith("#") ? text.trim().substring(1) : text.trim();
        // Exactly six hex digits are needed; "#abc", "1E1E1E1E" and "" all give null.
        if (!digits.matches("[0-9A-Fa-f]{6}")) {
            return null;
        }
        // Six hex digits never exceed 0xFFFFFF, so parseInt cannot overflow; OR-ing in 0xFF000000
        // makes the colour fully opaque, e.g. "1E1E1E" gives 0xFF1E1E1E.
        return 0xFF000000 | Integer.parseInt(digits, 16);
    }

    /** "2×", "2.5×". */
    private static String scale(float value) {
        // A whole value drops its ".0": 2.0 gives "2×", while 2.5 keeps its fraction and gives
        // "2.5×".
        return (value == (int) value ? String.valueOf((int) value) : String.valueOf(value)) + "×";
    }

    /**
     * Renders three keyboard switches; the first two map the switch state to an enum value before
     * calling back.
     */
    static void keyboard(ThemeState keyboard, ShortcutSettingsCallbacks actions, UiComposer composer) {
        composer.startReplaceGroup(-1208323704);
        // The switch is on only for META, so a click from META sends false and sets ALT_GR, and
        // from ALT_GR sets META.
        boolean meta = keyboard.rightAltMode == RightAltMode.META;
        toggle(R.string.settings_shortcuts_right_alt_title, R.string.settings_shortcuts_right_alt_summary, meta, "settings_shortcuts_right_alt",
                on -> actions.onSetRightAltMode.invoke(((Boolean) on) ? RightAltMode.META : RightAltMode.ALT_GR), composer);
        // On means DEL; turning the switch off sends CONTROL_H instead.
        boolean del = keyboard.delKeyMode == DelKeyMode.DEL;
        toggle(R.string.settings_shortcuts_del_key_title, R.string.settings_shortcuts_del_key_summary, del, "settings_shortcuts_del_key",
                on -> actions.onSetDelKeyMode.invoke(((Boolean) on) ? DelKeyMode.DEL : DelKeyMode.CONTROL_H), composer);
        toggle(R.string.settings_shortcuts_ctrl_enter_line_feed_title, R.string.settings_shortcuts_ctrl_enter_line_feed_summary, keyboard.ctrlEnterLineFeed,
                "settings_shortcuts_ctrl_enter_line_feed", actions.onSetCtrlEnterSendsLineFeed, composer);
        composer.end(false);
    }

    /** The kinds of shortcut the form adds, each by its name; a key is a special key or a chord. */
    private enum Kind {
        /**
         * Each kind carries the string id that labels its choice button in the add form.
         */
        PASTE(R.string.terminal_shortcut_summary_paste),
        MODIFIER(R.string.terminal_shortcut_modifier),
        TEXT(R.string.terminal_shortcut_text),
        KEY(R.string.terminal_shortcut_chord_key);

        /**
         * A string resource id, read by stringResource when the kind choices are built.
         */
        final int label;

        Kind(int label) {
            this.label = label;
        }
    }

    /**
     * The shortcut bar: its rows (one or two); its items, each with its label and what it does, a
     * move up and down, whether the bar shows it and a remove; a new shortcut of any kind (paste, a
     * modifier, a text, or a key with or without modifiers) with its label; and the reset to the
     * defaults. Every change saves the whole configuration.
     */
    static void shortcuts(FontState config, ShortcutSettingsCallbacks actions, UiComposer composer) {
        // Opens the shortcut section's group; the end(false) at the bottom of the method closes
        // it.
        composer.startReplaceGroup(-1208323730);
        ScreenRows.text(StringResources.stringResource(R.string.terminal_shortcuts_description, composer), "settings_shortcuts", composer);
        ScreenRows.text(StringResources.stringResource(R.string.terminal_shortcuts_rows, composer), "settings_shortcuts_rows", composer);
        // Each row count choice saves a new configuration with the same items and that count; only
        // 1 and 2 are offered.
        for (int rows = 1; rows <= 2; rows++) {
            option(String.valueOf(rows), rows == config.rowCount, "settings_shortcuts_rows_" + rows, new FontState(rows, config.items), actions.onSaveShortcuts, composer);
        }
        // Every button below builds its change from this list and saves a new configuration,
        // leaving the list itself as it is.
        List items = config.items;
        // What each item is shown by, so that a new one isn't shown the same.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TerminalShortcutItem item = (TerminalShortcutItem) items.get(i);
            int index = i;
            // Each item's rows sit in a movable group keyed by its id, so their place in the
            // composition follows the item when the list is reordered.
            composer.startMovableGroup(-1208323731, item.id);
            String tag = "settings_shortcut_" + item.id;
            // The shown name is collected into shown, and duplicate compares a new item's name
            // against these names.
            String name = ShortcutFormatter.labelFor(item, composer);
            shown.add(name);
            ScreenRows.text(name, tag, composer);
            ScreenRows.text(summary(item.action, composer), tag + "_summary", composer);
            // Disabled on the first item. With [A, B, C], up on C calls moved(items, 2, 1) and
            // saves [A, C, B].
            ScreenRows.button("\u2191", tag + "_up", index > 0, () -> {
                actions.onSaveShortcuts.invoke(new FontState(config.rowCount, moved(items, index, index - 1)));
                return Unit.INSTANCE;
            }, composer);
            // Disabled on the last item; down on A in [A, B, C] saves [B, A, C].
            ScreenRows.button("\u2193", tag + "_down", index < items.size() - 1, () -> {
                actions.onSaveShortcuts.invoke(new FontState(config.rowCount, moved(items, index, index + 1)));
                return Unit.INSTANCE;
            }, composer);
            // The visibility switch replaces the item at its index with a copy that keeps its id,
            // action and label and changes only its visible flag.
            toggle(R.string.terminal_shortcut_visible, 0, item.visible, tag + "_visible", on -> {
                List<Object> changed = new ArrayList<>(items);
                changed.set(index, new TerminalShortcutItem(item.id, item.action, item.labelOverride, (Boolean) on));
                actions.onSaveShortcuts.invoke(new FontState(config.rowCount, changed));
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_remove, composer), tag + "_remove", true, () -> {
                List<Object> kept = new ArrayList<>(items);
                // remove(int) removes by position, so the item at index goes even if another item
                // equals it.
                kept.remove(index);
                actions.onSaveShortcuts.invoke(new FontState(config.rowCount, kept));
                return Unit.INSTANCE;
            }, composer);
            composer.end(false);
        }
        // A new shortcut: its kind, its label and what the kind needs; the refusal (a string id, 0
        // for none) shows under them.
        MutableValue kind = ScreenRows.remember(Kind.TEXT, composer);
        MutableValue label = ScreenRows.remember("", composer);
        MutableValue text = ScreenRows.remember("", composer);
        MutableValue modifier = ScreenRows.remember(SortableItem.CTRL, composer);
        MutableValue modifiers = ScreenRows.remember(Collections.emptySet(), composer);
        MutableValue character = ScreenRows.remember("", composer);
        MutableValue special = ScreenRows.remember(SpecialKey.ESCAPE, composer);
        MutableValue error = ScreenRows.remember(0, composer);
        // The kind is read once per build; the parts below show only the fields that this kind
        // uses.
        Kind chosen = (Kind) kind.getValue();
        ScreenRows.text(StringResources.stringResource(R.string.terminal_shortcut_action_type, composer), "settings_shortcut_kind", composer);
        for (Kind option : Kind.values()) {
            // Picking a kind also clears any refusal left from the last add.
            option(StringResources.stringResource(option.label, composer), option == chosen, "settings_shortcut_kind_" + option.name().toLowerCase(Locale.ROOT), option, picked -> {
                kind.setValue(picked);
                error.setValue(0);
                return Unit.INSTANCE;
            }, composer);
        }
        ScreenRows.labeledField(label, R.string.terminal_shortcut_label, "settings_shortcut_label", true, 1, composer);
        // A modifier shortcut takes exactly one modifier; picking one replaces the previous
        // choice.
        ScreenRows.part(-1208323734, chosen == Kind.MODIFIER, () -> {
            for (SortableItem option : SortableItem.entries) {
                option(ShortcutFormatter.formatModifier(option), option == modifier.getValue(), "settings_shortcut_modifier_" + option.key, option, picked -> {
                    modifier.setValue(picked);
                    return Unit.INSTANCE;
                }, composer);
            }
        }, composer);
        ScreenRows.part(-1208323735, chosen == Kind.TEXT, () -> ScreenRows.labeledField(text, R.string.terminal_shortcut_text, "settings_shortcut_text", false, 3,
                composer), composer);
        // A key: the modifiers held with it, and a character typed or else a special key chosen.
        ScreenRows.part(-1208323736, chosen == Kind.KEY, () -> {
            ScreenRows.text(StringResources.stringResource(R.string.terminal_shortcut_chord_modifiers, composer), "settings_shortcut_modifiers", composer);
            Set held = (Set) modifiers.getValue();
            for (SortableItem option : SortableItem.entries) {
                // A click toggles one modifier in the held set: remove returns false when it was
                // absent, and the modifier is then added.
                option(ShortcutFormatter.formatModifier(option), held.contains(option), "settings_shortcut_chord_" + option.key, option, picked -> {
                    // A LinkedHashSet keeps the modifiers in the order they were picked; an
                    // unmodifiable copy is stored each time.
                    Set<Object> next = new LinkedHashSet<>((Set) modifiers.getValue());
                    if (!next.remove(picked)) {
                        next.add(picked);
                    }
                    modifiers.setValue(Collections.unmodifiableSet(next));
                    return Unit.INSTANCE;
                }, composer);
            }
            ScreenRows.text(StringResources.stringResource(R.string.terminal_shortcut_chord_key, composer), "settings_shortcut_key", composer);
            ScreenRows.labeledField(character, R.string.terminal_shortcut_character, "settings_shortcut_character", true, 1, composer);
            // A typed character outranks the special keys, so none of them shows as marked while
            // the field holds text.
            boolean typed = !((String) character.getValue()).isEmpty();
            for (SpecialKey option : SpecialKey.ALL) {
                // Choosing a special key empties the character field, so the key becomes the
                // special key again.
                option(ShortcutFormatter.formatSpecial(option), !typed && option == special.getValue(), "settings_shortcut_special_" + option.key, option, picked -> {
                    special.setValue(picked);
                    character.setValue("");
                    return Unit.INSTANCE;
                }, composer);
            }
        }, composer);
        // 0 means no refusal; any other value is a string id shown under the form.
        int refusal = (Integer) error.getValue();
        ScreenRows.part(-1208323732, refusal != 0, () -> ScreenRows.text(StringResources.stringResource(refusal, composer), "settings_shortcut_error", composer), composer);
        // The paste label is read here, while building, so the click handler below can use it
        // without calling stringResource itself.
        String pasteLabel = StringResources.stringResource(R.string.pin_entry_paste, composer);
        // The bar holds at most 32 items.
        ScreenRows.button(StringResources.stringResource(R.string.terminal_shortcuts_add, composer), "settings_shortcut_add", items.size() < 32, () -> {
            Kind adding = (Kind) kind.getValue();
            String name = (String) label.getValue();
            String key = (String) character.getValue();
            Set held = (Set) modifiers.getValue();
            // Form checks come first; only when they pass is an action built and checked against
            // the items already on the bar.
            int refused = formRefusal(adding, name, (String) text.getValue(), key, held);
            if (refused == 0) {
                ShortcutAction action = newAction(adding, (String) text.getValue(), (SortableItem) modifier.getValue(), held, key, (SpecialKey) special.getValue());
                // Without a label the bar shows the action's own name.
                TerminalShortcutItem item = new TerminalShortcutItem(UUID.randomUUID().toString(), action, name.isEmpty() ? null : name, true);
                // A paste without a label is compared under the plain paste label; every other
                // item under the name ShortcutFormatter gives it.
                String itemName = item.labelOverride == null && action == PasteAction.INSTANCE ? pasteLabel : ShortcutFormatter.labelFor(item, composer);
                // A new item is refused if its action equals an existing item's or its shown name
                // equals one already shown; the form keeps its values.
                if (duplicate(items, shown, action, itemName)) {
                    refused = R.string.terminal_shortcut_error_duplicate;
                } else {
                    List<Object> added = new ArrayList<>(items);
                    added.add(item);
                    actions.onSaveShortcuts.invoke(new FontState(config.rowCount, added));
                    // After an add, the label, text and character are emptied, while the kind, the
                    // modifiers and the special key stay as they were.
                    label.setValue("");
                    text.setValue("");
                    character.setValue("");
                }
            }
            // Set on every click, so a successful add also clears an earlier refusal.
            error.setValue(refused);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.terminal_shortcuts_restore, composer), "settings_shortcuts_reset", true, () -> {
            // The reset saves the configuration returned by TextResources.defaultKeyBindings,
            // replacing rows and items together.
            actions.onSaveShortcuts.invoke(TextResources.defaultKeyBindings());
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }

    /** [items] with the one at [from] moved to [to]. */
    private static List<Object> moved(List items, int from, int to) {
        // The list is copied, then the element is removed first, so to indexes the shortened list:
        // from 0 to 2 turns [A, B, C] into [B, C, A].
        List<Object> moved = new ArrayList<>(items);
        moved.add(to, moved.remove(from));
        return moved;
    }

    /** What a shortcut does, as its summary line says it. */
    private static String summary(ShortcutAction action, UiComposer composer) {
        // The action types are checked in this order; an action matching none of them, such as a
        // paste, falls through to the paste summary.
        if (action instanceof ModifierAction) {
            return StringResources.formatted(R.string.terminal_shortcut_summary_modifier,
                    new Object[]{ShortcutFormatter.formatModifier(((ModifierAction) action).modifier)}, composer);
        }
        if (action instanceof TextValue) {
            String value = ((TextValue) action).value;
            // Code points are counted, so a character outside the BMP counts as one and not as two
            // chars; "ls\n" counts 3 and picks the plural form for 3.
            int count = value.codePointCount(0, value.length());
            return StringResources.formatPlural(R.plurals.terminal_shortcut_summary_text, count, new Object[]{count}, composer);
        }
        if (action instanceof SpecialKeyAction) {
            return StringResources.formatted(R.string.terminal_shortcut_summary_special,
                    new Object[]{ShortcutFormatter.formatSpecial(((SpecialKeyAction) action).special)}, composer);
        }
        if (action instanceof KeyChord) {
            return StringResources.formatted(R.string.terminal_shortcut_summary_chord, new Object[]{ShortcutFormatter.formatChord(action, composer)}, composer);
        }
        return StringResources.stringResource(R.string.terminal_shortcut_summary_paste, composer);
    }

    /**
     * Why the form can't make a shortcut of [kind]: a text needs a label and the text it sends;
     * another kind takes no label or one that isn't blank (the configuration keeps no blank label);
     * a key given as a character is one character with at least one modifier (alone it is a text);
     * 0 when it can.
     */
    private static int formRefusal(Kind kind, String label, String text, String character, Set modifiers) {
        // A text shortcut needs a non-blank label first, then a non-empty text; a text of only
        // spaces still passes.
        if (kind == Kind.TEXT) {
            if (label.trim().isEmpty()) {
                return R.string.terminal_shortcut_error_text_label;
            }
            return text.isEmpty() ? R.string.terminal_shortcut_error_text : 0;
        }
        // For the other kinds an empty label is fine, but a label of only spaces is refused.
        if (!label.isEmpty() && label.trim().isEmpty()) {
            return R.string.terminal_shortcut_error_label;
        }
        // A chord character must be one UTF-16 unit: "ab" is refused, and so is a character stored
        // as a surrogate pair.
        if (kind == Kind.KEY && !character.isEmpty()) {
            if (character.length() != 1) {
                return R.string.terminal_shortcut_error_character;
            }
            // A single character without modifiers is refused; an empty character field skips
            // these checks and the special key is used.
            if (modifiers.isEmpty()) {
                return R.string.terminal_shortcut_error_modifiers;
            }
        }
        return 0;
    }

    /**
     * The action the form holds for [kind]; a key is a chord when modifiers are held with it, else
     * the special key alone.
     */
    private static ShortcutAction newAction(Kind kind, String text, SortableItem modifier, Set modifiers, String character, SpecialKey special) {
        // The form's checks have already run, so every branch here builds its action without
        // checking anything again.
        switch (kind) {
            case PASTE:
                return PasteAction.INSTANCE;
            case MODIFIER:
                return new ModifierAction(modifier);
            case TEXT:
                return new TextValue(text);
            // Only KEY reaches the default branch.
            default:
                if (!character.isEmpty()) {
                    // With a typed character, the chord uses its first char and the held
                    // modifiers, which formRefusal requires to be non-empty.
                    return new KeyChord(modifiers, new CharacterKey(character.charAt(0)));
                }
                // With no character: no modifiers gives the special key alone, and any held
                // modifiers make it a chord on that special key.
                return modifiers.isEmpty() ? new SpecialKeyAction(special) : new KeyChord(modifiers, new SpecialChordKey(special));
        }
    }

    /** Whether [items] (shown as [shown]) already hold [action], or one shown as [name]. */
    private static boolean duplicate(List items, List<String> shown, ShortcutAction action, String name) {
        for (Object item : items) {
            // Actions are compared with equals, so two chords with the same modifiers and key
            // count as the same shortcut.
            if (((TerminalShortcutItem) item).action.equals(action)) {
                return true;
            }
        }
        // Names are compared exactly as shown, so a label differing only in case is not a
        // duplicate.
        return shown.contains(name);
    }

    private static void connection(ConnectionSettingsUiState state, ConnectionSettingsActions actions, UiComposer composer) {
        // Opens the connection group; the end(false) at the bottom of the method closes it.
        composer.startReplaceGroup(-1208323705);
        ConnectionSettings settings = state.settings;
        int keepalive = settings.keepaliveSeconds;
        // The heading shows the current keepalive through keepaliveLabel, so 0 reads as off.
        ScreenRows.text(keepaliveLabel(keepalive, composer), "settings_connection_keepalive", composer);
        for (Integer seconds : ConnectionSettings.keepAliveOptions) {
            option(keepaliveLabel(seconds, composer), seconds == keepalive, "settings_connection_keepalive_" + seconds, seconds, actions.onSetKeepaliveSeconds, composer);
        }
        // The background interval only matters while the keepalive is on.
        ScreenRows.part(-1208323706, keepalive > 0, () -> {
            // The background choices are computed from the current foreground keepalive, so their
            // labels change when the keepalive changes.
            int multiplier = settings.backgroundKeepaliveMultiplier;
            // With a 30 s keepalive and multiplier 4 the label gives 120 s; a multiplier of 1
            // reads as the same interval.
            ScreenRows.text(backgroundLabel(keepalive, multiplier, composer), "settings_connection_bg_keepalive", composer);
            for (Integer times : ConnectionSettings.bgKeepAliveOptions) {
                option(backgroundLabel(keepalive, times, composer), times == multiplier, "settings_connection_bg_keepalive_" + times, times,
                        actions.onSetBackgroundKeepaliveMultiplier, composer);
            }
        }, composer);
        int timeout = settings.connectTimeoutSeconds;
        // The heading and each option use one format string, so the current timeout reads just
        // like its option.
        ScreenRows.text(StringResources.formatted(R.string.settings_connection_timeout_value, new Object[]{timeout}, composer), "settings_connection_timeout", composer);
        for (Integer seconds : ConnectionSettings.timeoutOptions) {
            option(StringResources.formatted(R.string.settings_connection_timeout_value, new Object[]{seconds}, composer), seconds == timeout,
                    "settings_connection_timeout_" + seconds, seconds, actions.onSetTimeoutSeconds, composer);
        }
        TerminalTypeOption terminalType = state.terminalType;
        // The offered terminal types come from the state, not from the enum, and the marked one is
        // terminalType.selected.
        for (TerminalType type : terminalType.options) {
            option(StringResources.stringResource(terminalTypeLabel(type), composer), type == terminalType.selected, "settings_connection_terminal_type_" + type.id,
                    type, actions.onSetTerminalType, composer);
        }
        int limit = state.streamingCacheLimitMebibytes;
        // The limit shows in MiB as given; the options below come from cacheLimitOptions, so a
        // limit outside them leaves none marked.
        ScreenRows.text(limit + " MiB", "settings_connection_streaming_cache", composer);
        for (Integer mebibytes : cacheLimitOptions) {
            option(mebibytes + " MiB", mebibytes == limit, "settings_connection_streaming_cache_" + mebibytes, mebibytes, actions.onSetStreamingCacheLimit, composer);
        }
        composer.end(false);
    }

    /** Zero and below read "Off". */
    static String keepaliveLabel(int seconds, UiComposer composer) {
        // A keepalive of 0 or any negative value reads as off; every other value is formatted in
        // seconds.
        return seconds <= 0 ? StringResources.stringResource(R.string.settings_connection_keepalive_off, composer)
                : StringResources.formatted(R.string.settings_connection_keepalive_value, new Object[]{seconds}, composer);
    }

    /** A multiplier of 1 or less reads "Same as foreground"; above, the background interval in seconds. */
    static String backgroundLabel(int keepalive, int multiplier, UiComposer composer) {
        // Example: keepalive 15 and multiplier 2 format 30; keepalive 15 and multiplier 1 (or 0)
        // read as the same interval.
        return multiplier <= 1 ? StringResources.stringResource(R.string.settings_connection_bg_keepalive_same, composer)
                : StringResources.formatted(R.string.settings_connection_bg_keepalive_value, new Object[]{keepalive * multiplier}, composer);
    }

    static int terminalTypeLabel(TerminalType type) {
        // XTERM, SCREEN_256COLOR and VT100 have their own labels; every other type reads as
        // xterm-256color.
        switch (type) {
            case XTERM:
                return R.string.settings_connection_terminal_type_xterm;
            case SCREEN_256COLOR:
                return R.string.settings_connection_terminal_type_screen_256color;
            case VT100:
                return R.string.settings_connection_terminal_type_vt100;
            default:
                return R.string.settings_connection_terminal_type_xterm_256color;
        }
    }

    /**
     * The embedded tailnet: EmbeddedTsnetComposable's panel (the node's state, the control server,
     * sign-in with the browser or with an auth key, log out), the auth-key form and the logout question its buttons
     * open, this device's card (LambdaDispatcher 17), and while device browsing is on the tailnet's devices, each
     * with its quick connect: connect, or save as a host (in the host editor).
     */
    private static void tailnet(SessionViewModel viewModel, TsnetSettingsUiState state, TsnetActions actions, UiComposer composer) {
        // Opens the tailnet group; the end(false) at the bottom of the method closes it.
        composer.startReplaceGroup(-1208323707);
        UpdateState enrollment = state.enrollment;
        RuntimeState node = enrollment.state;
        // Only UNENROLLED and FAILED count as signed out; every other state, including STARTING
        // and WAITING_FOR_LOGIN, counts as signed in.
        boolean signedOut = node == RuntimeState.UNENROLLED || node == RuntimeState.FAILED;
        // A null control URL is treated as empty, which controlServer reads as the default server.
        String currentServer = state.controlUrl == null ? "" : state.controlUrl;
        // The control server typed, starting at the current one; the sign-in goes to it once it parses.
        MutableValue typedUrl = ScreenRows.remember(currentServer, composer);
        // Re-parsed on every build: "" means the default server, and null means the typed text is
        // not usable yet and blocks the sign-in.
        String chosenUrl = controlServer((String) typedUrl.getValue());
        MutableValue authKeyDialog = ScreenRows.remember(Boolean.FALSE, composer);
        MutableValue logoutDialog = ScreenRows.remember(Boolean.FALSE, composer);
        // The panel gets the status text from statusLabel, the typed URL and its parsed value, the
        // browser enrollment callback and the two dialog flags, which its buttons set.
        new EmbeddedTsnetComposable(StringResources.stringResource(statusLabel(node), composer), signedOut, (LazyValue) typedUrl, chosenUrl,
                currentServer, signedOut, (ActionHandler) actions.beginBrowserEnrollment, enrollment, !signedOut, (LazyValue) authKeyDialog,
                (LazyValue) logoutDialog).invoke(standin.compose.Scope.INSTANCE, composer, 0);
        // While this part shows, the sign-in link the node reports for the browser sign-in opens in the browser.
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        // The effect is keyed on the view model and the context, so its coroutine runs
        // openTsnetLoginLinks with this context while the section is shown.
        Effects.launchedEffect(viewModel, context, (Function2) (scope, continuation) -> viewModel.openTsnetLoginLinks(context, (Continuation) continuation), composer);
        // The auth-key sign-in: the name this device signs in under and the key, which is cleared once sent.
        MutableValue deviceName = ScreenRows.remember(state.deviceName, composer);
        MutableValue authKey = ScreenRows.remember("", composer);
        // Cancel and a successful send both run dismiss, which closes the form; authKey is handed
        // to it as well.
        Function0 dismiss = new ClearStateAction(() -> {
            authKeyDialog.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, authKey, (byte) 0);
        // The auth-key form shows only while signed out and while its flag is set, so signing in
        // hides it even if the flag stays true.
        ScreenRows.part(-1208323722, signedOut && Boolean.TRUE.equals(authKeyDialog.getValue()), () -> {
            ScreenRows.labeledField(deviceName, R.string.embedded_tsnet_self_title, "settings_tsnet_device_name", true, 1, composer);
            ScreenRows.labeledField(authKey, R.string.embedded_tsnet_auth_key_label, "settings_tsnet_auth_key", true, 1, composer);
            // The name must normalize to a host name; normalizeHostname returning null disables
            // the sign-in.
            boolean named = TsnetSupportKt.normalizeHostname((String) deviceName.getValue()) != null;
            ScreenRows.button(StringResources.stringResource(R.string.embedded_tsnet_auth_key_title, composer), "settings_tsnet_auth_key_sign_in",
                    !enrollment.busy && named && chosenUrl != null && !((String) authKey.getValue()).trim().isEmpty(), () -> {
                        // The control URL is set before enrollment starts, so the auth-key sign-in
                        // goes to the server typed in the panel.
                        viewModel.tsnetManager.setControlUrl(chosenUrl, false);
                        // The key is trimmed and passed as a char array, together with the name
                        // exactly as typed.
                        actions.beginAuthKeyEnrollment.invoke(((String) authKey.getValue()).trim().toCharArray(), deviceName.getValue());
                        return dismiss.invoke();
                    }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "settings_tsnet_auth_key_cancel", true, dismiss, composer);
        }, composer);
        // The logout question shows only while signed in and its flag is set.
        ScreenRows.part(-1208323710, !signedOut && Boolean.TRUE.equals(logoutDialog.getValue()), () -> {
            ScreenRows.text(StringResources.stringResource(R.string.embedded_tsnet_logout_confirm, composer), "settings_tsnet_logout_question", composer);
            // Disabled while enrollment is busy; a click closes the question first and then
            // returns whatever the logout callback returns.
            ScreenRows.button(StringResources.stringResource(R.string.embedded_tsnet_logout, composer), "settings_tsnet_logout", !enrollment.busy, () -> {
                logoutDialog.setValue(Boolean.FALSE);
                return actions.logout.invoke();
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "settings_tsnet_logout_cancel", true, () -> {
                logoutDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        // Everything below needs a signed-in node: this device's card, the browsing switch and the
        // device list.
        ScreenRows.part(-1208323708, !signedOut, () -> {
            ExportState snapshot = state.snapshot;
            // Without a snapshot there is no peer, and the card falls back to the device name from
            // the state.
            new LambdaDispatcher(snapshot == null ? null : snapshot.peer, snapshot == null ? state.deviceName : snapshot.peer.name, (byte) 17)
                    .invoke(standin.compose.Scope.INSTANCE, composer, 0);
            // Browsing comes from the view model's flow, not from the section state.
            boolean browsing = Boolean.TRUE.equals(StateCollection.collectAsState(viewModel.tsnetDeviceBrowsing, composer).getValue());
            toggle(R.string.embedded_tsnet_device_browsing, 0, browsing, "settings_tsnet_device_browsing", actions.setDeviceBrowsing, composer);
            // The list needs both browsing and a snapshot; the null check is what allows
            // snapshot.peers to be read inside.
            ScreenRows.part(-1208323709, browsing && snapshot != null, () -> devices(snapshot.peers, actions, composer), composer);
        }, composer);
        composer.end(false);
    }

    /**
     * The tailnet's devices: each with its name, its host name, addresses and whether it is online (or when it was
     * last seen), whether it offers Tailscale SSH, and its quick connect (on an online device) that asks for the
     * user and the port and then connects (TsnetActions' first host action) or opens the host editor on the device
     * as a new host (its third).
     */
    private static void devices(List<FieldRecord> peers, TsnetActions actions, UiComposer composer) {
        // One quick connect serves every device: chosen holds the node id whose form is open, and
        // the user and the port (starting at "22") are shared between devices.
        MutableValue chosen = ScreenRows.remember(null, composer);
        MutableValue user = ScreenRows.remember("", composer);
        MutableValue port = ScreenRows.remember("22", composer);
        for (FieldRecord peer : peers) {
            // Each device's rows sit in a movable group keyed by its node id; the end(false) at
            // the bottom of the loop closes it.
            composer.startMovableGroup(-1208323735, peer.nodeId);
            String tag = "embedded_tsnet_device_" + peer.nodeId;
            // Online wins; otherwise a positive last-seen time becomes relative text at one-minute
            // resolution, and 0 or less reads as offline.
            String status = peer.online ? StringResources.stringResource(R.string.embedded_tsnet_device_online, composer)
                    : peer.lastSeenMillis > 0L ? StringResources.formatted(R.string.embedded_tsnet_device_last_seen, new Object[]{
                            android.text.format.DateUtils.getRelativeTimeSpanString(peer.lastSeenMillis, System.currentTimeMillis(), 60000L).toString()}, composer)
                    : StringResources.stringResource(R.string.embedded_tsnet_device_offline, composer);
            // Details are the host name (when there is one), every address, then the status,
            // joined with " · ".
            List<String> details = new ArrayList<>();
            if (!peer.hostName.isEmpty()) {
                details.add(peer.hostName);
            }
            details.addAll(peer.ipAddresses);
            details.add(status);
            ScreenRows.text(peer.displayName(), tag, composer);
            ScreenRows.text(String.join(" \u00b7 ", details), tag + "_details", composer);
            ScreenRows.text(StringResources.stringResource(peer.sshEnabled ? R.string.embedded_tsnet_device_ssh_on : R.string.embedded_tsnet_device_ssh_off, composer),
                    "embedded_tsnet_device_ssh_" + peer.nodeId, composer);
            // Only an online device can be chosen; choosing one moves the single quick connect
            // form to it.
            ScreenRows.button(StringResources.stringResource(R.string.common_connect, composer), "embedded_tsnet_device_connect_" + peer.nodeId, peer.online, () -> {
                chosen.setValue(peer.nodeId);
                return Unit.INSTANCE;
            }, composer);
            // The form shows under the chosen device only.
            ScreenRows.part(-1208323736, peer.nodeId.equals(chosen.getValue()), () -> {
                ScreenRows.labeledField(user, R.string.ui_username, "embedded_tsnet_quick_connect_user", true, 1, composer);
                ScreenRows.labeledField(port, R.string.ui_port, "embedded_tsnet_quick_connect_port", true, 1, composer);
                // The device as a host reached through the embedded tailnet, by its MagicDNS name (else its address).
                String host = peer.dnsName.isEmpty() ? (peer.ipAddresses.isEmpty() ? peer.hostName : peer.ipAddresses.get(0)) : peer.dnsName.replaceAll("\\.$", "");
                // The record is rebuilt on every build from the current fields with a fresh id;
                // toRecord can give null, which disables both buttons.
                SessionRecord record = HostEditorState.empty().withText(peer.displayName(), host, (String) port.getValue(), ((String) user.getValue()).trim())
                        .withRoute(RouteType.TSNET).toRecord(UUID.randomUUID().toString());
                // Connecting also needs a user after trimming; saving as a host needs only a
                // record.
                boolean ready = record != null && !record.user.isEmpty();
                ScreenRows.button(StringResources.stringResource(R.string.common_connect, composer), "embedded_tsnet_quick_connect", ready,
                        () -> new StateClearingAction(actions, chosen, (byte) 0).invoke(record), composer);
                ScreenRows.button(StringResources.stringResource(R.string.embedded_tsnet_quick_connect_save_host, composer), "embedded_tsnet_quick_connect_save_host",
                        record != null, () -> new StateClearingAction(actions, chosen, (byte) 2).invoke(record), composer);
                ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "embedded_tsnet_quick_connect_cancel", true, () -> {
                    // Cancel only closes the form; the user and port typed stay for the next
                    // device chosen.
                    chosen.setValue(null);
                    return Unit.INSTANCE;
                }, composer);
            }, composer);
            composer.end(false);
        }
    }

    /** The control server a typed URL names: "" (the default one) for none, null while it is not an http(s) URL with a host. */
    static String controlServer(String typed) {
        // Surrounding spaces are dropped, and the trimmed text, not the parsed URI, is what gets
        // returned.
        String url = typed.trim();
        if (url.isEmpty()) {
            return "";
        }
        try {
            // A URI without a host or with another scheme gives null, and text that does not parse
            // as a URI also gives null.
            java.net.URI uri = new java.net.URI(url);
            return uri.getHost() != null && ("https".equalsIgnoreCase(uri.getScheme()) || "http".equalsIgnoreCase(uri.getScheme())) ? url : null;
        } catch (java.net.URISyntaxException e) {
            return null;
        }
    }

    static int statusLabel(RuntimeState state) {
        // READY_IDLE through FAILED have their own labels; UNENROLLED and any other state read as
        // signed out.
        switch (state) {
            case READY_IDLE:
                return R.string.embedded_tsnet_status_idle;
            case WAITING_FOR_LOGIN:
                return R.string.embedded_tsnet_status_waiting_login;
            case WAITING_FOR_APPROVAL:
                return R.string.embedded_tsnet_status_waiting_approval;
            case STARTING:
                return R.string.embedded_tsnet_status_starting;
            case ACTIVE:
                return R.string.embedded_tsnet_status_active;
            case FAILED:
                return R.string.embedded_tsnet_status_failed;
            default:
                return R.string.embedded_tsnet_status_signed_out;
        }
    }

    /**
     * The saved snippets, each with its name, its command, an edit and a remove button, and the
     * form: a new snippet, or the one being edited (filled with it and saved under its id).
     */
    private static void snippets(SnippetSettingsState state, SnippetSettingsCallbacks actions, UiComposer composer) {
        // Opens the snippet section's outer group; the second end(false) at the bottom of the
        // method closes it.
        composer.startReplaceGroup(-1208323716);
        // The snippet being edited, null while the form adds a new one.
        MutableValue editing = ScreenRows.remember(null, composer);
        // A null list is treated as empty, so no rows are drawn and the form still shows.
        List list = state.snippets == null ? new ArrayList() : state.snippets;
        for (Object item : list) {
            SnippetEntry snippet = (SnippetEntry) item;
            // Each snippet's rows sit in a movable group keyed by its id and closed at the bottom
            // of the loop.
            composer.startMovableGroup(-1208323717, snippet.id);
            String tag = "settings_snippet_" + snippet.id;
            ScreenRows.text(snippet.name, tag, composer);
            ScreenRows.text(snippet.command, tag + "_command", composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_edit, composer), tag + "_edit", true, () -> {
                // Edit stores the whole snippet; the form below then rekeys on its id and fills
                // from it.
                editing.setValue(snippet);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_remove, composer), tag + "_remove", true, () -> {
                // Remove goes by id straight to the callback, with no confirmation; if the removed
                // snippet is being edited, editing still holds it.
                actions.onRemoveSnippet.invoke(snippet.id);
                return Unit.INSTANCE;
            }, composer);
            composer.end(false);
        }
        // The form: its name, the command and whether Enter follows it, started afresh for each
        // snippet edited; a refusal shows under them.
        SnippetEntry edited = (SnippetEntry) editing.getValue();
        // Keyed on the edited id (null for a new snippet); the first end(false) at the bottom
        // closes this group, before the outer one.
        composer.startMovableGroup(-1208323727, edited == null ? null : edited.id);
        MutableValue name = ScreenRows.remember(edited == null ? "" : edited.name, composer);
        MutableValue command = ScreenRows.remember(edited == null ? "" : edited.command, composer);
        // A new snippet starts with Enter on; an edited one takes its own setting.
        MutableValue sendEnter = ScreenRows.remember(edited == null || edited.sendEnter, composer);
        // Holds the EditorSaveOperation of the last save, and null when there is none.
        MutableValue saving = ScreenRows.remember(null, composer);
        ScreenRows.labeledField(name, R.string.settings_snippet_name, "settings_snippet_name", true, 1, composer);
        ScreenRows.labeledField(command, R.string.settings_snippet_command, "settings_snippet_command", false, 3, composer);
        boolean enter = Boolean.TRUE.equals(sendEnter.getValue());
        toggle(R.string.settings_snippet_send_enter, 0, enter, "settings_snippet_send_enter", on -> {
            sendEnter.setValue(on);
            return Unit.INSTANCE;
        }, composer);
        // saveOutcome gets the error tag and the reset, which clears the operation, empties name
        // and command, and returns the form to adding.
        ScreenRows.saveOutcome(-1208323726, saving, "settings_snippet_error", () -> {
            saving.setValue(null);
            name.setValue("");
            command.setValue("");
            editing.setValue(null);
        }, composer);
        ScreenRows.button(StringResources.stringResource(edited == null ? R.string.settings_snippet_add : R.string.editor_save, composer), "settings_snippet_add", true, () -> {
            EditorSaveOperation next = new EditorSaveOperation();
            // A new operation is stored before the callback runs, so its outcome is tracked under
            // saving.
            saving.setValue(next);
            // A null id asks for a new snippet; an edited snippet is saved under its own id, and
            // the values go as typed without checks here.
            actions.onSaveSnippet.invoke(edited == null ? null : edited.id, name.getValue(), command.getValue(), sendEnter.getValue(), next);
            return Unit.INSTANCE;
        }, composer);
        // Cancel shows only while editing; it drops editing, which rekeys the form back to an
        // empty new snippet.
        ScreenRows.part(-1208323728, edited != null, () -> ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "settings_snippet_cancel", true, () -> {
            editing.setValue(null);
            return Unit.INSTANCE;
        }, composer), composer);
        composer.end(false);
        composer.end(false);
    }

    /**
     * Whether the app lock is on; setting or changing its PIN on the PIN pad; while it is on,
     * turning it off, locking now, the auto-lock delay, the re-authentication mode and biometric
     * unlock (when the device offers it); and clearing the editor drafts (after a confirmation).
     */
    private static void security(SecuritySettingsUiState state, SecuritySettingsActions actions, UiComposer composer) {
        // Opens the security group; the end(false) at the bottom of the method closes it.
        composer.startReplaceGroup(-1208323718);
        AuthFlag lock = state.appLock;
        ScreenRows.text(onOff(StringResources.stringResource(R.string.host_editor_security, composer), lock.enabled, composer), "settings_security", composer);
        // The new PIN: null while the PIN pad is closed, "" until it is typed once, then the PIN to type again.
        MutableValue newPin = ScreenRows.remember(null, composer);
        MutableValue mismatch = ScreenRows.remember(Boolean.FALSE, composer);
        // The PIN pad is open exactly while newPin is not null.
        boolean settingPin = newPin.getValue() != null;
        // The PIN button is hidden while the pad is open; its label says change when the lock is
        // on and set when it is off.
        ScreenRows.part(-1208323723, !settingPin, () -> ScreenRows.button(StringResources.stringResource(lock.enabled ? R.string.settings_app_lock_change_pin
                : R.string.settings_app_lock_set_pin, composer), "settings_app_lock_pin", true, () -> {
            mismatch.setValue(Boolean.FALSE);
            // Starting at "" opens the pad at the first entry, and the mismatch message is
            // cleared.
            newPin.setValue("");
            return Unit.INSTANCE;
        }, composer), composer);
        ScreenRows.part(-1208323724, settingPin, () -> pinPad(newPin, mismatch, actions.onConfigurePin, composer), composer);
        // Turning off, locking now, delay, re-authentication and biometric controls exist only
        // while the lock is on.
        ScreenRows.part(-1208323725, lock.enabled, () -> {
            ScreenRows.button(StringResources.stringResource(R.string.settings_app_lock_off, composer), "settings_app_lock_off", true, () -> {
                actions.onClearAppLock.invoke();
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.settings_app_lock_now, composer), "settings_app_lock_now", true, () -> {
                actions.onLockNow.invoke();
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.text(StringResources.stringResource(R.string.settings_app_lock_timeout_title, composer), "settings_app_lock_timeout", composer);
            for (LockTimeout timeout : LockTimeout.values()) {
                option(StringResources.stringResource(lockTimeoutLabel(timeout), composer), timeout == lock.lockTimeout,
                        "settings_app_lock_timeout_" + timeout.name().toLowerCase(Locale.ROOT), timeout, actions.onSetAutoLockDelay, composer);
            }
            ScreenRows.text(StringResources.stringResource(R.string.settings_app_lock_reauth_title, composer), "settings_app_lock_reauth", composer);
            for (ReauthMode mode : ReauthMode.values()) {
                // ALWAYS and FIVE_MINUTES have their own labels; every other mode reads as
                // disabled.
                int label = mode == ReauthMode.ALWAYS ? R.string.settings_app_lock_reauth_always
                        : mode == ReauthMode.FIVE_MINUTES ? R.string.settings_app_lock_reauth_five_minutes : R.string.settings_app_lock_reauth_disabled;
                option(StringResources.stringResource(label, composer), mode == lock.reauthentication,
                        "settings_app_lock_reauth_" + mode.name().toLowerCase(Locale.ROOT), mode, actions.onSetReauthentication, composer);
            }
            // The biometric switch shows only where the device offers biometrics.
            ScreenRows.part(-1208323726, state.biometricAvailable, () -> toggle(R.string.settings_app_lock_biometric, 0, lock.biometricEnabled,
                    "settings_app_lock_biometric", actions.onSetBiometricUnlockEnabled, composer), composer);
        }, composer);
        // Clearing drafts needs two steps: the first button opens a question, and only its OK
        // clears them.
        MutableValue confirming = ScreenRows.remember(Boolean.FALSE, composer);
        boolean asking = Boolean.TRUE.equals(confirming.getValue());
        // The button is disabled while the question is open, so it cannot be asked twice.
        ScreenRows.button(StringResources.stringResource(R.string.settings_editor_drafts_clear, composer), "settings_editor_drafts_clear", !asking, () -> {
            confirming.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.part(-1208323719, asking, () -> {
            ScreenRows.text(StringResources.stringResource(R.string.settings_editor_drafts_confirm, composer), "settings_editor_drafts_confirm", composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_ok, composer), "settings_editor_drafts_ok", true, () -> {
                // The question closes before the drafts are cleared, and the clearing itself goes
                // through the callback.
                confirming.setValue(Boolean.FALSE);
                actions.onClearEditorDrafts.invoke();
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "settings_editor_drafts_cancel", true, () -> {
                confirming.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        composer.end(false);
    }

    /**
     * The PIN pad for a new PIN, typed twice: the first entry is kept, the second must match it and
     * then goes to [onConfigurePin]; a mismatch starts over with a message. Cancel closes the pad.
     */
    private static void pinPad(MutableValue newPin, MutableValue mismatch, Function1 onConfigurePin, UiComposer composer) {
        // Called only while the pad is open, so newPin is not null here; a non-empty value means
        // the PIN is being typed the second time.
        boolean again = !((String) newPin.getValue()).isEmpty();
        Function1 onPinEntered = pin -> {
            String first = (String) newPin.getValue();
            // An entry that arrives after the pad has closed is ignored.
            if (first == null) {
                return Unit.INSTANCE;
            }
            // Trace: entering 1234 first stores "1234"; entering 1234 again closes the pad and
            // sends 1234; entering 5678 instead resets to "" and shows the mismatch.
            if (first.isEmpty()) {
                newPin.setValue(pin);
            } else if (first.equals(pin)) {
                newPin.setValue(null);
                onConfigurePin.invoke(pin);
            } else {
                newPin.setValue("");
                mismatch.setValue(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        };
        // Typing again clears the mismatch message.
        Function0 onPinChanged = () -> {
            mismatch.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        Function0 onCancel = () -> {
            // Cancel only closes the pad; a mismatch flag left set is cleared when the PIN button
            // opens the pad again.
            newPin.setValue(null);
            return Unit.INSTANCE;
        };
        // A status text exists only after a mismatch, and its presence is also what marks the
        // field as in error.
        String status = Boolean.TRUE.equals(mismatch.getValue()) ? StringResources.stringResource(R.string.settings_app_lock_pin_mismatch, composer) : null;
        // As on the lock screen: icon and pinLength left to their defaults (bits 0x400 and 0x1000),
        // any PIN of 4 or more digits, submitted with the confirm key; the action is Cancel.
        PinEntryKt.PinEntryField(StringResources.stringResource(again ? R.string.settings_app_lock_confirm_pin : R.string.settings_app_lock_new_pin, composer),
                StringResources.stringResource(again ? R.string.settings_app_lock_confirm_pin_description : R.string.settings_app_lock_new_pin_description, composer),
                onPinEntered, p62.a, status, status != null, true, StringResources.stringResource(R.string.common_cancel, composer),
                onCancel, true, null, onPinChanged, null, composer, 0, 0, 0x1400);
    }

    /**
     * Maps a lock timeout to its label string.
     */
    private static int lockTimeoutLabel(LockTimeout timeout) {
        // IMMEDIATELY through FIFTEEN_MINUTES have their own labels; ONE_HOUR and any other value
        // fall to the one-hour label.
        switch (timeout) {
            case IMMEDIATELY:
                return R.string.settings_app_lock_timeout_immediately;
            case ONE_MINUTE:
                return R.string.settings_app_lock_timeout_one_minute;
            case FIVE_MINUTES:
                return R.string.settings_app_lock_timeout_five_minutes;
            case FIFTEEN_MINUTES:
                return R.string.settings_app_lock_timeout_fifteen_minutes;
            default:
                return R.string.settings_app_lock_timeout_one_hour;
        }
    }

    /**
     * The installed version (as the updater read it, else as About has it), the build, and the
     * licences: the button opens them, and while they are open the notice shows with a way back.
     */
    private static void about(UpdateStatus update, AboutInfo about, AboutActions actions, boolean licensesOpen, SessionViewModel viewModel,
            UiComposer composer) {
        // Opens About's outer group; the last end(false) in the method closes it, after the crash
        // report.
        composer.startReplaceGroup(-1208323720);
        BuildInfoHolder installed = update == null ? null : update.installedVersion;
        // The name comes from the updater only when it has one; otherwise About's name is used.
        String versionName = installed != null && installed.versionName != null ? installed.versionName : about.versionName;
        // The code comes from the updater whenever it has an installed version, even when the name
        // fell back to About's.
        long versionCode = installed != null ? installed.versionCode : about.versionCode;
        ScreenRows.text(StringResources.stringResource(R.string.app_name, composer), "settings_about", composer);
        ScreenRows.text(StringResources.formatted(R.string.settings_about_version, new Object[]{versionName, versionCode}, composer), "settings_about_version", composer);
        // An empty build id reads as unknown; the build date goes in as it is.
        String build = about.buildId.isEmpty() ? StringResources.stringResource(R.string.settings_about_build_unknown, composer) : about.buildId;
        ScreenRows.text(StringResources.formatted(R.string.settings_about_build, new Object[]{build, about.buildDate}, composer), "about_build_identity", composer);
        // Each branch uses its own group key, so the notice and the button never share composition
        // slots.
        composer.startReplaceGroup(licensesOpen ? -1208323721 : -1208323722);
        if (licensesOpen) {
            ScreenRows.text(StringResources.stringResource(R.string.settings_about_license_notice, composer), "settings_about_licenses_notice", composer);
            // Any action other than 0 to 5 goes back from the licences.
            ScreenRows.button("←", "settings_about_licenses_back", true, new SettingsItemLambda(viewModel, (byte) 6), composer);
            // System Back goes back from them as well.
            EdPointUtils.backHandler(0, 1, new SettingsItemLambda(viewModel, (byte) 6), composer, true);
        } else {
            ScreenRows.button(StringResources.stringResource(R.string.settings_about_licenses, composer), "settings_about_licenses", true, () -> {
                actions.onOpenLicenses.invoke();
                return Unit.INSTANCE;
            }, composer);
        }
        // Closes the branch group; the crash report is added after it, inside the outer group.
        composer.end(false);
        crashReport(viewModel, composer);
        composer.end(false);
    }

    /**
     * The report of the last crash, read once when About shows (CrashLogLoader mode 0), with a
     * button that deletes it (mode 1).
     */
    private static void crashReport(SessionViewModel viewModel, UiComposer composer) {
        // Holds the crash report text, or null while there is none, while it is still loading, or
        // after it has been deleted.
        MutableValue report = ScreenRows.remember(null, composer);
        // Set before the load starts, so a rebuild while the load runs does not start a second
        // one.
        MutableValue read = ScreenRows.remember(Boolean.FALSE, composer);
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        if (!Boolean.TRUE.equals(read.getValue())) {
            read.setValue(Boolean.TRUE);
            // The load runs on the IO dispatcher in the view model's scope, so it is not cancelled
            // when this screen stops drawing.
            Deferred loading = BuildersKt.async(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CrashLogLoader(viewModel.appContext, null, (byte) 0));
            loading.invokeOnCompletion(cause -> {
                // Only a successful load sets the report; a failure or a cancellation leaves it
                // null, and getCompleted is read only in that successful case.
                if (cause == null) {
                    report.setValue(loading.getCompleted());
                }
                return Unit.INSTANCE;
            });
        }
        Object text = report.getValue();
        // The report rows show only while a report is held.
        ScreenRows.part(-1208323725, text != null, () -> {
            ScreenRows.text(StringResources.stringResource(R.string.settings_about_crash_report_title, composer), "settings_about_crash_report", composer);
            ScreenRows.text(String.valueOf(text), "settings_about_crash_report_text", composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_remove, composer), "settings_about_crash_report_delete", true, () -> {
                // Deletion is launched in the background and the report is hidden at once, without
                // waiting for the delete to finish.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CrashLogLoader(viewModel.appContext, null, (byte) 1));
                report.setValue(null);
                return Unit.INSTANCE;
            }, composer);
        }, composer);
    }

    /** "Title · On", "Title · Off". */
    private static String onOff(String title, boolean on, UiComposer composer) {
        // The state word comes from the host policy strings and is joined to the title by pair.
        return pair(title, StringResources.stringResource(on ? R.string.host_policy_enabled : R.string.host_policy_disabled, composer), composer);
    }

    /** "Title · value". */
    private static String pair(String title, String value, UiComposer composer) {
        // Reuses the host editor's summary format with two arguments, so every "title · value" row
        // shares one separator.
        return StringResources.formatted(R.string.host_editor_security_summary, new Object[]{title, value}, composer);
    }

    /** A switch: a button with the title and the state that sends the other state, with the summary (when given) below it. */
    private static void toggle(int title, int summary, boolean on, String tag, Function1 action, UiComposer composer) {
        // A click sends the opposite of the state shown: a switch showing on calls the action with
        // false.
        ScreenRows.button(onOff(StringResources.stringResource(title, composer), on, composer), tag, true, () -> {
            action.invoke(!on);
            return Unit.INSTANCE;
        }, composer);
        // A summary of 0 means none, so no summary row is added.
        if (summary != 0) {
            ScreenRows.text(StringResources.stringResource(summary, composer), tag + "_summary", composer);
        }
    }

    /** A step of the terminal font size to [size], off where the step would leave 8..24 sp ([enabled] false). */
    private static void fontStep(String label, String tag, int size, boolean enabled, Function1 action, UiComposer composer) {
        // The size is fixed when the button is built, so each click sends that size and does not
        // step again from a newer value.
        ScreenRows.button(label, tag, enabled, () -> {
            action.invoke(size);
            return Unit.INSTANCE;
        }, composer);
    }

    /** One choice of a setting: the chosen one is marked; a click sends its value. */
    private static void option(String label, boolean chosen, String tag, Object value, Function1 action, UiComposer composer) {
        // The chosen option gets a "● " prefix; every option stays clickable, including the chosen
        // one, which sends its value again.
        ScreenRows.button((chosen ? "● " : "") + label, tag, true, () -> {
            action.invoke(value);
            return Unit.INSTANCE;
        }, composer);
    }
}
