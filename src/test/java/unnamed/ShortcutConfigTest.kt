/*
 * Checks how PreferenceRepository reads the stored shortcut JSON from shared preferences, and how
 * FontState.normalized treats a list. Each test writes raw JSON under the config key with store,
 * then builds a new repository through read and casts its state to FontState. The companion builds
 * the JSON an earlier version stored by default, with one helper per action type, so the tests can
 * compare it and edited copies of it with the current defaults.
 */
package unnamed

import android.content.Context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stored shortcut bar: the old default list migrates, and the rules the editor's save rests on. */
@RunWith(RobolectricTestRunner::class)
class ShortcutConfigTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun store(json: String) {
        // commit writes synchronously, so the value is in place before the next read builds a
        // repository.
        context.getSharedPreferences("mangossh-terminal-shortcuts", Context.MODE_PRIVATE)
            .edit().putString("config", json).commit()
    }

    /**
     * A new repository on every call, so each read sees only what the last store left.
     */
    private fun read() = PreferenceRepository(context, 3).state.value as FontState

    @Test
    fun theOldDefaultListMigratesToTheCurrentDefaults() {
        store(OLD_DEFAULT)
        // Confirms the fixture really holds the 17 items of the old default before its migration
        // is checked.
        assertEquals(17, JSONObject(OLD_DEFAULT).getJSONArray("items").length())
        assertEquals(TextResources.defaultKeyBindings(), read())

        // A list the user changed keeps its items; with no row count it gets two rows.
        val changed = JSONObject(OLD_DEFAULT).apply { getJSONArray("items").remove(0) }
        // Removing the first item, the paste action, makes the list differ from the old default,
        // so it is kept rather than replaced.
        store(changed.toString())
        // The expected items are the current default items without their first, matching the item
        // that was removed.
        assertEquals(FontState(2, KeyParser.defaultItems().drop(1)), read())
        // A stored row count is kept.
        store(changed.put("rowCount", 1).toString())
        assertEquals(1, read().rowCount)
        // Another schema version is not read.
        store(changed.put("schemaVersion", 2).toString())
        // schemaVersion 2 brings back the defaults even though the items were edited.
        assertEquals(TextResources.defaultKeyBindings(), read())
    }

    @Test
    fun aDuplicateIdOrABlankLabelIsNotANormalizedConfig() {
        val ls = TerminalShortcutItem("ls", TextValue("ls\n"), "ls", true)
        val ok = FontState(1, listOf(ls, TerminalShortcutItem("tab", SpecialKeyAction(SpecialKey.TAB), null, true)))
        // Distinct ids and a null or non-blank label leave a list unchanged by normalization.
        assertEquals(ok, ok.normalized())
        // The same id, ls, appears twice, so the normalized list must differ from this one.
        val duplicate = FontState(1, listOf(ls, TerminalShortcutItem("ls", TextValue("pwd\n"), "pwd", true)))
        assertNotEquals(duplicate, duplicate.normalized())
        // A label of a single space counts as blank, so normalization changes this list too.
        val blank = FontState(1, listOf(TerminalShortcutItem("pwd", TextValue("pwd\n"), " ", true)))
        assertNotEquals(blank, blank.normalized())
    }

    private companion object {
        /**
         * A ctrl chord on one character, with no label.
         */
        fun chord(id: String, c: Char) =
            """{"id":"$id","visible":true,"label":null,"action":{"type":"chord","modifiers":["ctrl"],"key":{"type":"character","value":"$c"}}}"""

        fun special(id: String, key: String) =
            """{"id":"$id","visible":true,"label":null,"action":{"type":"special","key":"$key"}}"""

        /**
         * A modifier key such as ctrl, alt or shift, with no label.
         */
        fun modifier(id: String, key: String) =
            """{"id":"$id","visible":true,"label":null,"action":{"type":"modifier","modifier":"$key"}}"""

        /**
         * A text item whose label and value are the same string.
         */
        fun text(id: String, value: String) =
            """{"id":"$id","visible":true,"label":"$value","action":{"type":"text","value":"$value"}}"""

        /** The default list as an earlier version stored it: 17 items and no row count. */
        val OLD_DEFAULT = """{"schemaVersion":1,"items":[""" + listOf(
            """{"id":"default-paste","visible":true,"label":null,"action":{"type":"paste"}}""",
            modifier("default-modifier-ctrl", "ctrl"), modifier("default-modifier-alt", "alt"),
            modifier("default-modifier-shift", "shift"), special("default-escape", "escape"), special("default-tab", "tab"),
            chord("default-ctrl-c", 'C'), chord("default-ctrl-d", 'D'), chord("default-ctrl-l", 'L'), chord("default-ctrl-z", 'Z'),
            special("default-up", "up"), special("default-down", "down"), special("default-left", "left"),
            special("default-right", "right"), text("default-pipe", "|"), text("default-tilde", "~"), text("default-slash", "/"),
        ).joinToString(",") + "]}"
    }
}
