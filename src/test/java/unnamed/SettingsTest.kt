/*
 * Tests the settings in two ways. UI tests build MainActivity, open settings by its nav label, and
 * tap or type on nodes found by tag or text. View-model tests call SessionViewModel's setters
 * directly. Both check the result by building a PreferenceRepository or TerminalSettingsStore
 * again on the same context, as after a restart. Each screen() helper idles the main looper before
 * taking a snapshot. Where work finishes off the main thread (clearing drafts, loading crash
 * reports, the snippet vault), tests poll against a deadline.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.compose.UiTree
import website.sung.mangossh.MainActivity
import website.sung.mangossh.R
import website.sung.mangossh.MangoSshApplication

/** The settings screen's actions, read back by the terminal and connection code from rebuilt stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
class SettingsTest {
    /**
     * Runs before each test, before any view model is built.
     */
    @org.junit.Before
    fun freshFactory() = resetViewModelFactory()

    /**
     * The same construction as SessionViewModelTest's helper, on a bare ComponentActivity.
     */
    private fun viewModel(): SessionViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return ViewModelLazy(
            SessionViewModel::class,
            ViewModelProducer(activity, 1) as () -> androidx.lifecycle.ViewModelStore,
            ViewModelProducer(activity, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
            ViewModelProducer(activity, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras,
        ).value
    }

    @Test
    fun themeChosenOnTheSettingsScreenIsStored() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        // Settings is reached by the navigation item's localised label.
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByText(activity.getString(R.string.settings_theme_dark)).click()
        // The chosen mode is marked on the screen and read back by a store built again from the same file.
        assertEquals(true, screen().hasText("\u25CF " + activity.getString(R.string.settings_theme_dark)))
        assertEquals(ThemeMode.DARK, (PreferenceRepository(activity, 0).state.value as ThemeSettings).mode)
    }

    @Test
    fun clearingEditorDraftsSaysSoOverAnEarlierMessage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        // An earlier message is placed first, so the test shows the cleared message replaces it.
        activity.viewModel.messages.value = ConnectionFailure(R.string.vault_invalid, emptyList<Any>())
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("settings_editor_drafts_clear").click()
        screen().findByTag("settings_editor_drafts_ok").click()
        // Clearing finishes asynchronously; the loop polls every 10 ms for up to 10 seconds.
        val deadline = System.currentTimeMillis() + 10000
        while (!screen().hasText(activity.getString(R.string.editor_drafts_cleared))) {
            assertTrue("no cleared message", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    @Test
    fun terminalAppearanceChosenOnTheSettingsScreenIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByText(activity.getString(R.string.terminal_font_fira_code)).click()
        screen().findByTag("settings_terminal_font_larger").click()
        assertEquals(true, screen().hasText("\u25CF " + activity.getString(R.string.terminal_font_fira_code)))
        val stored = TerminalSettingsStore(activity, TerminalSettingsStore.APPEARANCE).state.value as TerminalAppearance
        // One tap on larger puts the size one step above the default.
        assertEquals(TerminalFont.FIRA_CODE to TerminalSettingsStore.DEFAULT_APPEARANCE.fontSizeSp + 1, stored.font to stored.fontSizeSp)

        // Custom colours: a colour that isn't #RRGGBB is refused, three valid ones are used over the theme in use.
        screen().findByTag("settings_terminal_custom_foreground").input("#00FF00")
        // "green" is not in #RRGGBB form, so the custom theme is refused with the invalid message.
        screen().findByTag("settings_terminal_custom_background").input("green")
        screen().findByTag("settings_terminal_custom_cursor").input("#FFFF00")
        screen().findByTag("settings_terminal_theme_custom").click()
        assertEquals(true, screen().hasText(activity.getString(R.string.terminal_custom_invalid)))
        screen().findByTag("settings_terminal_custom_background").input("#101010")
        screen().findByTag("settings_terminal_theme_custom").click()
        val custom = TerminalSettingsStore(activity, TerminalSettingsStore.APPEARANCE).state.value as TerminalAppearance
        assertEquals(TerminalTheme.CUSTOM, custom.theme)
        // Each #RRGGBB is stored as ARGB with full alpha: "#00FF00" becomes 0xFF00FF00.
        assertEquals(listOf(0xFF00FF00.toInt(), 0xFF101010.toInt(), 0xFFFFFF00.toInt()), listOf(custom.customColors!!.foreground, custom.customColors!!.background, custom.customColors!!.cursor))
    }

    @Test
    fun terminalFontSizeButtonsStopAtTheEndsOfTheRange() {
        val (activity, screen) = settings()
        fun size() = (TerminalSettingsStore(activity, TerminalSettingsStore.APPEARANCE).state.value as TerminalAppearance).fontSizeSp
        // Each button steps while it is on, and is off at its end of 8..24 sp: the app keeps running.
        for ((tag, end) in listOf("settings_terminal_font_larger" to 24, "settings_terminal_font_smaller" to 8)) {
            // The button is clicked until it turns itself off, which ends the loop at the end of
            // the range.
            while (screen().findByTag(tag).isEnabled) screen().findByTag(tag).click()
            assertEquals(end, size())
        }
        // Once the size is down at 8, the larger button is on again.
        assertTrue(screen().findByTag("settings_terminal_font_larger").isEnabled)
    }

    @Test
    fun dynamicColourChosenOnTheSettingsScreenIsTheSchemeOfTheTheme() {
        val (activity, screen) = settings()
        // The colour scheme the app's theme hands to the screen's content.
        fun primary() = ((screen().all().first { it.node.localMap != null }.node.localMap as standin.compose.LocalMap)
            .get(standin.compose.Local.of(standin.compose.Locals.COLOR_SCHEME)) as ColorScheme2).primary
        // The system accent colour is converted into the same colour type the scheme holds.
        val system = ColorConversions.fromArgb(activity.getColor(android.R.color.system_accent1_600))
        // On by default: the system's dynamic scheme; off, the app's own.
        assertEquals(system, primary())
        screen().findByTag("settings_dynamic_color").click()
        assertFalse((PreferenceRepository(activity, 0).state.value as ThemeSettings).dynamicColorEnabled)
        assertTrue(primary() != system)
    }

    @Test
    fun textShortcutAddedOnTheSettingsScreenIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        // A store built again on each call, so every read comes from what was written.
        fun stored() = PreferenceRepository(activity, 3).state.value as FontState
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("settings_shortcut_label").input("list")
        screen().findByTag("settings_shortcut_text").input("ls -l")
        screen().findByTag("settings_shortcut_add").click()
        // The new item is listed and read back, last in the bar, by a store built again from the same file.
        assertEquals(true, screen().hasText("list"))
        val added = stored().items.last() as TerminalShortcutItem
        assertEquals(TextValue("ls -l") to "list", added.action to added.labelOverride)

        // A blank label is refused with its message, and nothing is stored.
        screen().findByTag("settings_shortcut_label").input(" ")
        screen().findByTag("settings_shortcut_text").input("pwd")
        screen().findByTag("settings_shortcut_add").click()
        assertEquals(true, screen().hasText(activity.getString(R.string.terminal_shortcut_error_text_label)))
        // The last stored item is still the one added earlier, so the refused entry was not saved.
        assertEquals(added, stored().items.last())

        // Moved up, then removed, then the defaults back.
        screen().findByTag("settings_shortcut_${added.id}_up").click()
        // One step up moves it from last to second to last.
        assertEquals(added, stored().items.let { it[it.size - 2] })
        screen().findByTag("settings_shortcut_${added.id}_remove").click()
        assertFalse(stored().items.contains(added))
        screen().findByTag("settings_shortcuts_reset").click()
        // Reset restores the full default key bindings, row count included.
        assertEquals(TextResources.defaultKeyBindings(), stored())
    }

    /**
     * Builds MainActivity, opens settings and returns the activity with a function reference to
     * its local screen helper.
     */
    private fun settings(): Pair<MainActivity, () -> UiTree> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        return activity to ::screen
    }

    /**
     * A new repository on each call, so every read reflects what was written.
     */
    private fun storedShortcuts(activity: MainActivity) = PreferenceRepository(activity, 3).state.value as FontState

    @Test
    fun keyShortcutWithCtrlAddedOnTheSettingsScreenIsStored() {
        val (activity, screen) = settings()
        screen().findByTag("settings_shortcut_kind_key").click()
        screen().findByTag("settings_shortcut_chord_ctrl").click()
        screen().findByTag("settings_shortcut_special_f5").click()
        screen().findByTag("settings_shortcut_add").click()
        // Listed by its keys and read back, last in the bar, by a store built again from the same file.
        assertTrue(screen().hasText("Ctrl+F5"))
        val added = storedShortcuts(activity).items.last() as TerminalShortcutItem
        // No label was typed, so labelOverride is null.
        assertEquals(KeyChord(setOf(SortableItem.CTRL), SpecialChordKey(SpecialKey.F5)) to null, added.action to added.labelOverride)

        // Without a modifier the key alone; a typed character with Ctrl and a label.
        screen().findByTag("settings_shortcut_chord_ctrl").click()
        screen().findByTag("settings_shortcut_special_f2").click()
        screen().findByTag("settings_shortcut_add").click()
        assertEquals(SpecialKeyAction(SpecialKey.F2), (storedShortcuts(activity).items.last() as TerminalShortcutItem).action)
        // Clicked again, Ctrl is back on for the typed character 'r'.
        screen().findByTag("settings_shortcut_chord_ctrl").click()
        screen().findByTag("settings_shortcut_character").input("r")
        screen().findByTag("settings_shortcut_label").input("search")
        screen().findByTag("settings_shortcut_add").click()
        val chord = storedShortcuts(activity).items.last() as TerminalShortcutItem
        assertEquals(KeyChord(setOf(SortableItem.CTRL), CharacterKey('r')) to "search", chord.action to chord.labelOverride)
    }

    @Test
    fun shortcutsMovedHiddenAndRemovedOnTheSettingsScreenAreStored() {
        val (activity, screen) = settings()
        val first = storedShortcuts(activity).items[0] as TerminalShortcutItem
        val second = storedShortcuts(activity).items[1] as TerminalShortcutItem
        // Moving the first item down swaps the first two.
        screen().findByTag("settings_shortcut_${first.id}_down").click()
        assertEquals(listOf(second, first), storedShortcuts(activity).items.take(2))
        screen().findByTag("settings_shortcut_${first.id}_visible").click()
        // After the swap the hidden item sits at index 1.
        assertFalse((storedShortcuts(activity).items[1] as TerminalShortcutItem).visible)
        screen().findByTag("settings_shortcut_${first.id}_remove").click()
        assertFalse(storedShortcuts(activity).items.any { (it as TerminalShortcutItem).id == first.id })
        assertEquals(second, storedShortcuts(activity).items[0])
    }

    @Test
    fun shortcutShownLikeAnotherOrWithABlankLabelIsRefused() {
        val (activity, screen) = settings()
        // The snapshot taken before any attempt; neither refused add may change it.
        val before = storedShortcuts(activity)
        // The default bar already shows "Tab".
        screen().findByTag("settings_shortcut_kind_key").click()
        screen().findByTag("settings_shortcut_chord_ctrl").click()
        screen().findByTag("settings_shortcut_character").input("t")
        // Ctrl+t labelled "Tab" would appear like the default Tab item, so the duplicate message
        // is shown.
        screen().findByTag("settings_shortcut_label").input("Tab")
        screen().findByTag("settings_shortcut_add").click()
        assertTrue(screen().hasText(activity.getString(R.string.terminal_shortcut_error_duplicate)))
        screen().findByTag("settings_shortcut_label").input(" ")
        screen().findByTag("settings_shortcut_add").click()
        assertTrue(screen().hasText(activity.getString(R.string.terminal_shortcut_error_label)))
        assertEquals(before, storedShortcuts(activity))
    }

    @Test
    fun shortcutRowsChosenOnTheSettingsScreenAreStored() {
        val (activity, screen) = settings()
        screen().findByTag("settings_shortcuts_rows_1").click()
        assertEquals(1, storedShortcuts(activity).rowCount)
        // The chosen row count is marked with the same filled-circle prefix.
        assertTrue(screen().hasText("\u25CF 1"))
    }

    @Test
    fun aboutShowsTheVersionAndSystemBackClosesTheLicences() {
        val (activity, screen) = settings()
        // The expected label is the version string formatted with "1.0" and 1.
        assertEquals(activity.getString(R.string.settings_about_version, "1.0", 1), screen().findByTag("settings_about_version").text())
        screen().findByTag("settings_about_licenses").click()
        val notice = activity.getString(R.string.settings_about_license_notice)
        assertTrue(screen().hasText(notice))
        // Back pressed on the device, as its key comes to the activity.
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        assertFalse(screen().hasText(notice))
        // The back press only closes the licences; the activity is not finishing, and the about
        // entry is listed again.
        assertFalse(activity.isFinishing)
        assertTrue(screen().all().any { it.tag() == "settings_about_licenses" })
    }

    @Test
    fun lastCrashReportIsShownInAboutAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        // The report is written before the activity exists, so the settings screen finds it when
        // it loads.
        CrashReports.writeCrashReport(app, IllegalStateException("boom"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        // One 20-second deadline covers both waits: the report appearing and the file being
        // deleted.
        val deadline = System.currentTimeMillis() + 20000
        while (screen().all().none { it.tag() == "settings_about_crash_report_text" }) {
            assertTrue("no crash report shown", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
        assertTrue(screen().findByTag("settings_about_crash_report_text").text().contains("java.lang.IllegalStateException"))
        screen().findByTag("settings_about_crash_report_delete").click()
        // The report's file under noBackupFilesDir; its disappearance shows the delete reached
        // storage.
        val report = java.io.File(java.io.File(app.noBackupFilesDir, "crash"), "last-crash.txt")
        while (report.exists()) {
            assertTrue("crash report not deleted", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
        assertFalse(screen().hasText(activity.getString(R.string.settings_about_crash_report_title)))
    }

    @Test
    fun snippetAddedOnTheSettingsScreenIsSavedAndANamelessOneRefused() {
        // Installed first because snippets are saved to the vault.
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        // Polls the predicate against fresh snapshots every 10 ms for up to 20 seconds.
        fun await(what: String, done: (UiTree) -> Boolean) {
            val deadline = System.currentTimeMillis() + 20000
            while (!done(screen())) {
                assertTrue("no $what", System.currentTimeMillis() < deadline)
                Thread.sleep(10)
            }
        }
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("settings_snippet_command").input("uptime")
        screen().findByTag("settings_snippet_add").click()
        // A snippet with a command but no name is refused, and the error node is polled for.
        await("refusal") { tree -> tree.all().any { it.tag() == "settings_snippet_error" } }
        assertEquals(activity.getString(R.string.vault_invalid), screen().findByTag("settings_snippet_error").text())
        screen().findByTag("settings_snippet_name").input("Load")
        screen().findByTag("settings_snippet_add").click()
        // The vault's snapshot is read directly, since the save completes asynchronously.
        await("saved snippet") { activity.viewModel.container.vault.snapshot.value.snippets.isNotEmpty() }
        val saved = activity.viewModel.container.vault.snapshot.value.snippets.single() as SnippetEntry
        assertEquals(listOf("Load", "uptime"), listOf(saved.name, saved.command))
        await("listed snippet") { it.findAll("tag", "settings_snippet_" + saved.id).isNotEmpty() }
        // Edited: the form is filled with it, and it is saved under its id with the new command shown.
        screen().findByTag("settings_snippet_${saved.id}_edit").click()
        assertEquals("uptime", screen().findByTag("settings_snippet_command").text())
        screen().findByTag("settings_snippet_command").input("uptime -p")
        screen().findByTag("settings_snippet_add").click()
        await("edited snippet") { it.findByTag("settings_snippet_${saved.id}_command")?.text() == "uptime -p" }
        // Editing keeps the single snippet under its id, with no second entry added.
        assertEquals(listOf(saved.id), activity.viewModel.container.vault.snapshot.value.snippets.map { (it as SnippetEntry).id })
        // After saving, the form is cleared.
        assertEquals("", screen().findByTag("settings_snippet_command").text())
        // Remove asks first; removed permanently, the snippet goes from the vault.
        screen().findByTag("settings_snippet_${saved.id}_remove").click()
        // Removal happens only after this confirmation.
        screen().findByTag("remove_confirm").click()
        await("removed snippet") { activity.viewModel.container.vault.snapshot.value.snippets.isEmpty() }
    }

    @Test
    fun terminalAppearanceReachesTheTerminalFromARebuiltStore() {
        val vm = viewModel()
        // LIGHT is the base theme these custom colours are laid over.
        val colors = CustomColors(0xFF00FF00.toInt(), 0xFF101010.toInt(), 0xFFFFFF00.toInt(), TerminalTheme.LIGHT)
        vm.setTerminalFont(TerminalFont.FIRA_CODE)
        vm.setTerminalFontSize(16)
        vm.setTerminalCustomColors(colors)

        val appearance = TerminalSettingsStore(vm.appContext, TerminalSettingsStore.APPEARANCE).state.value as TerminalAppearance
        // Setting custom colours also switches the theme to CUSTOM.
        assertEquals(TerminalAppearance(TerminalFont.FIRA_CODE, 16, TerminalTheme.CUSTOM, colors), appearance)
        // The terminals draw with the custom colours over the base theme's palette.
        val palette = TerminalSettingsSink(appearance).palette.value as SchemeInput
        assertEquals(0xFF00FF00.toInt(), palette.foreground)
        assertEquals(0xFF101010.toInt(), palette.background)
        // Apart from the three custom colours, the palette is LIGHT's.
        assertEquals(LuminanceUtils.forTheme(TerminalTheme.LIGHT).colors, palette.colors)

        // A size outside 8..24 is refused, and a built-in theme drops the custom colours.
        vm.setTerminalFontSize(30)
        vm.setTerminalTheme(TerminalTheme.LIGHT)
        val themed = TerminalSettingsStore(vm.appContext, TerminalSettingsStore.APPEARANCE).state.value as TerminalAppearance
        assertEquals(TerminalAppearance(TerminalFont.FIRA_CODE, 16, TerminalTheme.LIGHT, null), themed)
        // The view model's own sink already reflects the switch to LIGHT, whose foreground is
        // black.
        assertEquals(0xFF000000.toInt(), (vm.settingsSink.palette.value as SchemeInput).foreground)

        vm.resetTerminalAppearance()
        assertEquals(TerminalSettingsStore.DEFAULT_APPEARANCE,
            TerminalSettingsStore(vm.appContext, TerminalSettingsStore.APPEARANCE).state.value)
    }

    @Test
    fun terminalBehaviourAndKeyboardSettingsSurviveARebuiltStore() {
        val vm = viewModel()
        vm.setTerminalScrollbackLines(5000)
        vm.setTerminalBoldAsBright(true)
        vm.setTerminalAutoDetectUrls(false)
        vm.setTerminalKeepScreenOn(true)
        vm.setTerminalMaxPinchZoomScale(3.0F)
        vm.setTerminalRightAltMode(RightAltMode.META)
        vm.setTerminalDelKeyMode(DelKeyMode.CONTROL_H)
        vm.setTerminalCtrlEnterSendsLineFeed(true)

        val behaviour = TerminalSettingsStore(vm.appContext, TerminalSettingsStore.BEHAVIOUR).state.value as ThemeState
        // The expected values follow the constructor order: scrollback lines, bold as bright, URL
        // detection, keep screen on, right Alt mode, Del key mode, Ctrl+Enter line feed,
        // pinch-zoom scale.
        assertEquals(ThemeState(5000, true, false, true, RightAltMode.META, DelKeyMode.CONTROL_H, true, 3.0F), behaviour)

        // Values outside the offered ranges fall back to the defaults.
        vm.setTerminalScrollbackLines(50)
        vm.setTerminalMaxPinchZoomScale(9.0F)
        val clamped = TerminalSettingsStore(vm.appContext, TerminalSettingsStore.BEHAVIOUR).state.value as ThemeState
        assertEquals(ThemeState.DEFAULT_SCROLLBACK_LINES, clamped.scrollbackLines)
        assertEquals(ThemeState.DEFAULT_PINCH_ZOOM, clamped.pinchZoom, 0.0F)
    }

    @Test
    fun appearanceAndConnectionSettingsReachTheConnectionCode() {
        val vm = viewModel()
        vm.setAppThemeMode(ThemeMode.DARK)
        vm.setDynamicColorEnabled(false)
        vm.setConnectionKeepaliveSeconds(60)
        vm.setConnectionBackgroundKeepaliveMultiplier(8)
        vm.setConnectionTimeoutSeconds(30)
        vm.setSshTerminalType(TerminalType.VT100)
        vm.setStreamingCacheLimitMebibytes(256)

        val theme = PreferenceRepository(vm.appContext, 0).state.value as ThemeSettings
        assertEquals(ThemeMode.DARK, theme.mode)
        assertFalse(theme.dynamicColorEnabled)
        // A profile without overrides connects with the app's settings, as StreamRepository reads them.
        val connection = HostConnectionOverrides(null, null, null, null)
            .applyTo(PreferenceRepository(vm.appContext, 1).state.value as ConnectionSettings)
        // The constructor order, as the values set above show, is keepalive, timeout, terminal
        // type and background multiplier.
        assertEquals(ConnectionSettings(60, 30, TerminalType.VT100, 8), connection)
        // The streaming cache limit is stored in mebibytes, here 256.
        assertEquals(256, CacheSettings(vm.appContext).cacheLimit.value)
    }

    @Test
    fun shortcutsAreSavedAndRefusedWhenDuplicatedOrBlank() {
        val vm = viewModel()
        // These items cover each kind of action: paste, modifier, text, special key and two kinds
        // of chord.
        val items = listOf(
            TerminalShortcutItem("paste", PasteAction.INSTANCE, null, true),
            TerminalShortcutItem("alt", ModifierAction(SortableItem.ALT), null, false),
            TerminalShortcutItem("ls", TextValue("ls -l\n"), "ls", true),
            TerminalShortcutItem("f5", SpecialKeyAction(SpecialKey.F5), null, true),
            TerminalShortcutItem("chord", KeyChord(setOf(SortableItem.SHIFT, SortableItem.CTRL), SpecialChordKey(SpecialKey.TAB)), "back", true),
            TerminalShortcutItem("ctrl-x", KeyChord(setOf(SortableItem.CTRL), CharacterKey('x')), null, true),
        )
        // One row holding all six items.
        val config = FontState(1, items)
        vm.saveTerminalShortcuts(config)
        assertEquals(config, PreferenceRepository(vm.appContext, 3).state.value)

        // The added item shares "ls" with an existing item.
        val duplicate = FontState(1, items + TerminalShortcutItem("ls", TextValue("pwd\n"), "pwd", true))
        val blankLabel = FontState(1, listOf(TerminalShortcutItem("pwd", TextValue("pwd\n"), " ", true)))
        for (refused in listOf(duplicate, blankLabel)) {
            // Each refused config must throw IllegalArgumentException; if the save returns
            // instead, fail ends the test.
            try {
                vm.saveTerminalShortcuts(refused)
                fail("saved $refused")
            } catch (expected: IllegalArgumentException) {
            }
        }
        // Neither refusal changed the stored config.
        assertEquals(config, PreferenceRepository(vm.appContext, 3).state.value)
    }
}
