/*
 * Drives the host editor and the hosts screen of the main activity through the UI tree and checks
 * what lands in the vault. Every test first calls start or startWithBuildBox, which installs the
 * key store, resets the view-model factory and builds the activity. Hosts, keys, snippets,
 * forwards and authentications are seeded by writing a VaultSnapshot straight into the vault, and
 * each test waits for a row's tag before it clicks anything. screen idles the main looper before
 * reading the tree, and await polls a predicate over fresh trees with a 30 s deadline. Results are
 * checked both on screen and in the vault's snapshot.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.compose.UiTree
import website.sung.mangossh.MainActivity
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R

/**
 * The host editor the hosts screen opens: a new host is checked, refused while incomplete, and saved, then edited;
 * removing a saved host or authentication; the hosts screen's sort order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
class HostEditorScreenTest {
    /**
     * Kept so a test can call recreate; activity reads controller.get() each time, so after a
     * recreate it returns the new activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    /** Starts the main activity on fresh stores. */
    private fun start() {
        // Runs before the activity is built, so the stores it opens use this key store.
        TestKeyStore.install()
        resetViewModelFactory()
        // setup() takes the activity through create, start and resume and lays it out.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun screen(): UiTree {
        // Idled first, so clicks and text input made just before are recomposed into the tree that
        // is read.
        ShadowLooper.idleMainLooper()
        return UiTree.of(activity)
    }

    /**
     * Each pass reads a freshly idled tree; a predicate that already holds returns before any
     * deadline check.
     */
    private fun await(done: (UiTree) -> Boolean) {
        val deadline = System.currentTimeMillis() + 30000
        while (!done(screen())) {
            assertTrue("screen did not update", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    /** Opens [tab] of the host editor from its main tab. */
    private fun openTab(tab: HostEditorTab) = screen().findByTag("host_editor_open_${tab.name}").click()

    /** Goes back to the host editor's main tab. */
    private fun back() = screen().findByTag("host_editor_back").click()

    /** The switch of the row tagged [tag] (the row itself, or the switch in it). */
    private fun switchOf(tag: String): UiTree.Item {
        // Depth-first search: the first item, this one or a descendant, whose isChecked is not
        // null is taken as the switch.
        fun find(item: UiTree.Item): UiTree.Item? = if (item.isChecked() != null) item else item.children().firstNotNullOfOrNull { find(it) }
        // !! fails when neither the row nor anything under it reports a checked state.
        return find(screen().findByTag(tag))!!
    }

    /** Saves on the main tab and waits for the editor to close. */
    private fun saveAndClose() {
        screen().findByTag("host_editor_save").click()
        // The editor counts as closed once no save button is left anywhere in the tree.
        await { it.all().none { item -> item.tag() == "host_editor_save" } }
    }

    /**
     * Starts with the host "Build box" in the vault (with [keys], else the vault's own) and waits for it to be
     * listed; the host.
     */
    private fun startWithBuildBox(keys: List<KeyEntry>? = null): SessionRecord {
        start()
        // A fresh controller outside the UI builds a complete host without going through the
        // screen.
        val controller = HostEditorController(HostEditorState.empty())
        controller.update(controller.getState().withText("Build box", "build.example.org", "22", "alice"))
        // The four lists are the entries the host may refer to: the first takes hosts (a gateway
        // for a jump) and the fourth authentications, as the tests below pass them.
        val build = controller.save(emptyList(), emptyList(), emptyList(), emptyList())
        runBlocking {
            // Replaces the vault's hosts with just this one and keeps every other part of the
            // snapshot.
            activity.viewModel.container.vault.update {
                // keys ?: it.keys keeps the vault's own keys when the caller passes none.
                VaultSnapshot(8, listOf(build), keys ?: it.keys, it.knownHosts, it.snippets, it.portForwards, it.webDavConfig, it.authentications)
            }
        }
        // The row's edit tag carries the host id, so its presence means the seeded host is listed.
        await { tree -> tree.all().any { it.tag() == "host_${build.id}_edit" } }
        return build
    }

    @Test
    fun hostAddedOnTheHostsScreenIsCheckedAndSaved() {
        start()
        await { tree -> tree.all().any { it.tag() == "hosts_add" } }
        // Opens the editor by the button's text rather than the hosts_add tag waited for above.
        screen().findByText(activity.getString(R.string.ui_new_server)).click()
        assertTrue(screen().hasText(activity.getString(R.string.ui_new_server)) && screen().findByTag("host_editor_back").isEnabled())
        // Without a name and host name, and with a port out of range, the fields are marked, the editor names the tab
        // that blocks saving and Save is off.
        screen().findByTag("host_editor_port").input("70000")
        screen().findByTag("host_editor_username").input("alice")
        // The blocked-save message is formatted with the name of the tab that holds the bad
        // fields.
        val blocked = activity.getString(R.string.host_editor_save_blocked, activity.getString(R.string.host_editor_basic))
        assertEquals(blocked, screen().findByTag("host_editor_save_error").text())
        // isError is read from the nodes' props; the host name is marked because it is still
        // empty.
        assertEquals(listOf(true, true), listOf("host_editor_port", "host_editor_hostname").map { screen().findByTag(it).node.props["isError"] })
        assertTrue(!screen().findByTag("host_editor_save").isEnabled())
        // A blocked save must store nothing.
        assertTrue(activity.viewModel.container.vault.snapshot.value.profiles.isEmpty())
        screen().findByTag("host_editor_label").input("Build box")
        screen().findByTag("host_editor_hostname").input("build.example.org")
        screen().findByTag("host_editor_port").input("22")
        // With all three fields valid, the error line leaves the tree.
        assertTrue(screen().all().none { it.tag() == "host_editor_save_error" })
        screen().findByTag("host_editor_save").click()
        // Stored, the editor closes and the hosts screen lists the new host.
        await { it.hasText("Build box") && it.all().none { item -> item.tag() == "host_editor_save" } }
        // The hosts list shows a row as user@host:port.
        assertTrue(screen().hasText("alice@build.example.org:22"))
        val saved = activity.viewModel.container.vault.snapshot.value.profiles.single() as SessionRecord
        assertEquals(listOf("Build box", "build.example.org", 22, "alice"), listOf(saved.name, saved.host, saved.port, saved.user))
        // Edit opens the stored host; the renamed host replaces it.
        screen().findByTag("host_${saved.id}_edit").click()
        assertTrue(screen().hasText(activity.getString(R.string.ui_edit_server)))
        screen().findByTag("host_editor_label").input("Build server")
        screen().findByTag("host_editor_save").click()
        await { it.hasText("Build server") && it.all().none { item -> item.tag() == "host_editor_save" } }
        val edited = activity.viewModel.container.vault.snapshot.value.profiles.single() as SessionRecord
        assertEquals(listOf(saved.id, "Build server"), listOf(edited.id, edited.name))
    }

    @Test
    fun aBlankMoshCommandMeansTheDefaultOne() {
        val build = startWithBuildBox()
        screen().findByTag("host_${build.id}_edit").click()
        openTab(HostEditorTab.CONNECTION)
        screen().findByTag("host_editor_protocol_mosh").click()
        // A command typed and then blanked, so the blank value is what gets saved.
        screen().findByTag("host_editor_mosh_server_command").input("-p 60001")
        screen().findByTag("host_editor_mosh_server_command").input("  ")
        // A blank command shows the help text, not an error.
        assertTrue(screen().hasText(activity.getString(R.string.host_editor_mosh_server_command_help)))
        back()
        saveAndClose()
        val saved = (activity.viewModel.container.vault.snapshot.value.profiles as List<SessionRecord>).single { it.id == build.id }
        // Mosh is kept, while a blank command is stored as null, meaning the default command.
        assertEquals(listOf(ConnectionProtocol.MOSH, null), listOf(saved.protocol, saved.moshCommand))
    }

    @Test
    fun theEditorKeepsItsHostAndDraftWhenTheActivityIsRecreated() {
        val build = startWithBuildBox()
        screen().findByTag("host_${build.id}_edit").click()
        screen().findByTag("host_editor_label").input("Build server")
        // Recreation destroys the activity; the editor and its unsaved name must come back in the
        // new one.
        controller.recreate()
        assertEquals("Build server", screen().findByTag("host_editor_label").text())
    }

    @Test
    fun aNameChangedBackToTheSavedOneClosesTheEditorWithoutTheDiscardDialog() {
        val build = startWithBuildBox()
        screen().findByTag("host_${build.id}_edit").click()
        screen().findByTag("host_editor_label").input("Build server")
        // Typed back to the saved name, so the draft again equals the stored host.
        screen().findByTag("host_editor_label").input("Build box")
        back()
        // Nothing differs from the saved host, so the editor closes at once.
        assertTrue("discard dialog shown", !screen().hasText(activity.getString(R.string.host_editor_discard_title)))
        // No discard dialog and no save button: the editor closed on the first back.
        assertTrue("editor still open", screen().all().none { it.tag() == "host_editor_save" })
    }

    @Test
    fun jumpHostStartupSnippetAndMoshCommandAreEditedOnScreen() {
        start()
        // Local helper building a complete host with the given name and address, outside the UI.
        fun host(name: String, address: String): SessionRecord {
            val controller = HostEditorController(HostEditorState.empty())
            controller.update(controller.getState().withText(name, address, "22", "alice"))
            return controller.save(emptyList(), emptyList(), emptyList(), emptyList())
        }
        val vault = activity.viewModel.container.vault
        val build = host("Build box", "build.example.org")
        val gateway = host("Gateway", "gw.example.org")
        val snippet = SnippetEntry("snippet-1", "Attach", "tmux attach", true)
        runBlocking {
            // Both hosts and one snippet replace the vault's lists in one update.
            vault.update { VaultSnapshot(8, listOf(build, gateway), it.keys, it.knownHosts, listOf(snippet), it.portForwards, it.webDavConfig, it.authentications) }
        }
        await { tree -> tree.all().any { it.tag() == "host_${build.id}_edit" } }
        // The build box goes through the gateway and runs the snippet after connecting.
        screen().findByTag("host_${build.id}_edit").click()
        openTab(HostEditorTab.JUMPS)
        screen().findByText(activity.getString(R.string.host_editor_add_jump)).click()
        // The gateway is picked from the list of hosts by its id tag.
        screen().findByTag("host_editor_jump_${gateway.id}").click()
        assertTrue(screen().hasText("Gateway") && screen().all().any { it.tag() == "host_editor_jump_remove_${gateway.id}" })
        back()
        openTab(HostEditorTab.STARTUP)
        screen().findByTag("host_editor_snippet_${snippet.id}").click()
        // isChecked!! fails if the snippet row reports no checked state at all.
        assertTrue(screen().findByTag("host_editor_snippet_${snippet.id}").isChecked()!!)
        back()
        saveAndClose()
        val saved = (vault.snapshot.value.profiles as List<SessionRecord>).single { it.id == build.id }
        // Jump hosts are stored as host ids.
        assertEquals(listOf(gateway.id), saved.jumpHosts)
        // The host keeps only the snippet's id; the command is looked up in the vault's snippets.
        assertEquals("tmux attach", (vault.snapshot.value.snippets as List<SnippetEntry>).single { it.id == saved.snippetId }.command)
        // Mosh with a command whose quote is left open is refused, with the command's message.
        screen().findByTag("host_${gateway.id}_edit").click()
        openTab(HostEditorTab.CONNECTION)
        screen().findByTag("host_editor_protocol_mosh").click()
        // An opening quote with no closing one, which the command check refuses.
        screen().findByTag("host_editor_mosh_server_command").input("-l \"LANG")
        assertTrue(screen().hasText(activity.getString(R.string.host_editor_mosh_server_command_error)))
        back()
        // The save block names the connection tab, where the bad command is.
        assertEquals(activity.getString(R.string.host_editor_save_blocked, activity.getString(R.string.host_editor_connection)),
            screen().findByTag("host_editor_save_error").text())
        assertTrue(!screen().findByTag("host_editor_save").isEnabled())
        // The refused save leaves the stored gateway on SSH.
        assertEquals(ConnectionProtocol.SSH, (vault.snapshot.value.profiles as List<SessionRecord>).single { it.id == gateway.id }.protocol)
    }

    @Test
    fun removingAHostAsksFirstAndWaitsUntilNoHostUsesIt() {
        val gateway = startWithBuildBox()
        val controller = HostEditorController(HostEditorState.empty())
        // The web host goes through the build box, which makes the build box a gateway in use.
        controller.update(controller.getState().withText("Web", "web.example.org", "22", "alice").withJumpHosts(listOf(gateway.id)))
        // The gateway is passed in the first list so the jump host can be resolved.
        val web = controller.save(listOf(gateway), emptyList(), emptyList(), emptyList())
        // A local forward bound to the web host by its id.
        val rule = PortForwardRule("rule", web.id, ProxyType.LOCAL, "127.0.0.1", 8080, "db", 5432, false)
        val vault = activity.viewModel.container.vault
        runBlocking { vault.update { VaultSnapshot(8, listOf(gateway, web), it.keys, it.knownHosts, it.snippets, listOf(rule), it.webDavConfig, it.authentications) } }
        await { tree -> tree.all().any { it.tag() == "host_${web.id}_remove" } }
        // Keep leaves the host; the gateway, which the web host goes through, is refused with that host's name.
        screen().findByTag("host_${gateway.id}_remove").click()
        // The confirm dialog names the host to be removed.
        assertEquals("Build box", screen().findByTag("remove_item").text())
        // Keep closes the dialog and removes nothing; the same remove is then started again and
        // confirmed.
        screen().findByTag("remove_keep").click()
        screen().findByTag("host_${gateway.id}_remove").click()
        screen().findByTag("remove_confirm").click()
        // The refusal names the host that still goes through the gateway.
        await { it.hasText(activity.getString(R.string.vault_referenced, "Web")) }
        // Both hosts are still stored after the refusal.
        assertEquals(2, vault.snapshot.value.profiles.size)
        // Chosen together, the gateway goes with the host that uses it, and that host's forward with it.
        screen().findByTag("host_${gateway.id}_select").click()
        screen().findByTag("host_${web.id}_select").click()
        screen().findByTag("hosts_remove_selected").click()
        // Both selected hosts are listed in the dialog, in this order.
        assertEquals(listOf("Build box", "Web"), screen().findAll("tag", "remove_item").map { it.text() })
        screen().findByTag("remove_confirm").click()
        await { tree -> tree.all().none { it.tag() == "host_${gateway.id}_remove" } }
        // The forward bound to the web host goes with it.
        assertTrue(vault.snapshot.value.profiles.isEmpty() && vault.snapshot.value.portForwards.isEmpty())
    }

    @Test
    fun anAuthenticationThatAHostUsesIsNotRemoved() {
        start()
        // Used as the saved authentication with id "a1", which the screen's tags carry.
        val work = TrackRef("a1", "work", "alice", "secret", null, 0L)
        val controller = HostEditorController(HostEditorState.empty())
        val state = controller.getState().withText("Build box", "build.example.org", "22", "alice")
        // Binds the host to the authentication by its id and keeps the mosh command the state
        // already holds.
        controller.update(state.withConnection(ConnectionProtocol.SSH, work.id, state.moshServerCommand))
        // The authentication is passed in the fourth list so the host's reference to it can be
        // resolved.
        val build = controller.save(emptyList(), emptyList(), emptyList(), listOf(work))
        val vault = activity.viewModel.container.vault
        runBlocking { vault.update { VaultSnapshot(8, listOf(build), it.keys, it.knownHosts, it.snippets, it.portForwards, it.webDavConfig, listOf(work)) } }
        screen().findByText(activity.getString(R.string.ui_authentication)).click()
        await { tree -> tree.all().any { it.tag() == "authentication_a1_remove" } }
        screen().findByTag("authentication_a1_remove").click()
        screen().findByTag("remove_confirm").click()
        // The refusal names the host that uses the authentication.
        await { it.hasText(activity.getString(R.string.vault_referenced, "Build box")) }
        // The vault still holds exactly that authentication.
        assertEquals(listOf(work), vault.snapshot.value.authentications)
    }

    @Test
    fun hostsOfAPickedSshConfigAreImportedAndFoundBySearch() {
        start()
        val work = TrackRef("a1", "work", "admin", "secret", null, 0L)
        val vault = activity.viewModel.container.vault
        runBlocking { vault.update { VaultSnapshot(8, it.profiles, it.keys, it.knownHosts, it.snippets, it.portForwards, it.webDavConfig, listOf(work)) } }
        val uri = android.net.Uri.parse("content://documents/config")
        // The content resolver serves a config with two hosts: web with a user and port, db with
        // only a key file.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) {
            "Host web\n    HostName web.example.org\n    User deploy\n    Port 2222\nHost db\n    HostName db.example.org\n    IdentityFile ~/.ssh/id_ed25519\n".byteInputStream()
        }
        await { tree -> tree.all().any { it.tag() == "hosts_import" } }
        screen().findByTag("hosts_import").click()
        // The dialog's buttons: import (enabled once a file gives a valid preview), then pick a file.
        val import = activity.getString(R.string.ssh_config_import_short)
        // All buttons labelled as import, in tree order: the hosts screen's own, the dialog's
        // import, then the file-pick button last.
        fun buttons() = screen().all().filter { it.node.kind == "ButtonHelpers.button" && it.label() == import }
        buttons().last().click()
        // The picker intent the app started for a result, answered with the config's URI.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        // A preview row: name, two spaces, then user@host:port.
        await { it.hasText("web  deploy@web.example.org:2222") }
        // The db host needs a user and, as it logs in with a key, a saved authentication.
        assertTrue(!buttons()[1].isEnabled())
        screen().findByTag("ssh_config_import_db_user").input("admin")
        // Picks authentication "a1" for db's key login.
        screen().findByTag("ssh_config_import_db_key_a1").click()
        await { buttons()[1].isEnabled() }
        buttons()[1].click()
        // Waits until only the hosts screen's own import button, tagged hosts_import, is left,
        // meaning the dialog has closed.
        await { tree -> tree.all().none { it.node.kind == "ButtonHelpers.button" && it.label() == import && it.tag() != "hosts_import" } }
        // Stops on either both hosts stored or a message, so a failed import fails the assertions
        // below instead of timing out.
        await { vault.snapshot.value.profiles.size == 2 || activity.viewModel.messages.value != null }
        val saved = (vault.snapshot.value.profiles as List<SessionRecord>).associateBy { it.name }
        assertEquals(listOf("web.example.org", 2222, "deploy"), saved.getValue("web").let { listOf(it.host, it.port, it.user) })
        // db has no Port line, so it gets 22, and takes the user and authentication chosen in the
        // dialog.
        assertEquals(listOf("db.example.org", 22, "admin", "a1"), saved.getValue("db").let { listOf(it.host, it.port, it.user, it.authenticationId) })
        // The search shows the hosts whose name, address or user holds its text.
        val web = saved.getValue("web").id
        // "db." matches no field of web, so its row leaves the list.
        screen().findByTag("hosts_search").input("db.")
        await { tree -> tree.all().none { it.tag() == "host_${web}_edit" } }
        // Upper case still finds web through its user "deploy", so the search ignores case.
        screen().findByTag("hosts_search").input("DEPLOY")
        await { tree -> tree.all().any { it.tag() == "host_${web}_edit" } }
    }

    /**
     * Its own text, else the first text found depth-first among its descendants.
     */
    private fun UiTree.Item.label(): String? = text() ?: children().firstNotNullOfOrNull { it.label() }

    @Test
    fun sortChosenOnTheHostsScreenOrdersTheHostsAndIsKept() {
        start()
        // Saved in this order, with the last use and the use count that connections count.
        val hosts = listOf(Triple("Web", 200L, 9), Triple("Cache", 300L, 1), Triple("Build", 100L, 5)).map { (name, lastUsed, uses) ->
            val controller = HostEditorController(HostEditorState.empty())
            controller.update(controller.getState().withText(name, "$name.example.org", "22", "alice"))
            val host = controller.save(emptyList(), emptyList(), emptyList(), emptyList())
            // The copy mask keeps all but the usage fields (bits 18 and 19).
            SessionRecord.`copy$default`(host, null, null, null, false, 0, lastUsed, uses, 0x3FFFFF and (3 shl 18).inv())
        }
        runBlocking { activity.viewModel.container.vault.update { VaultSnapshot(8, hosts, it.keys, it.knownHosts, it.snippets, it.portForwards, it.webDavConfig, it.authentications) } }
        // Maps each host's row tag to its name, so order() reads host names in tree order and
        // skips every other item.
        val tags = hosts.associate { "host_${it.id}" to it.name }
        fun order() = screen().all().mapNotNull { tags[it.tag()] }
        // Before any sort is chosen, the rows follow the saved order.
        await { order() == listOf("Web", "Cache", "Build") }
        // By name: Build, Cache, Web. Last use, newest first: Cache 300, Web 200, Build 100. Use
        // count, highest first: Web 9, Build 5, Cache 1.
        for ((mode, expected) in listOf("label" to listOf("Build", "Cache", "Web"), "recent" to listOf("Cache", "Web", "Build"),
                "most_used" to listOf("Web", "Build", "Cache"))) {
            screen().findByTag("sort_mode_$mode").click()
            await { order() == expected }
        }
        // The chosen mode's label is prefixed with a bullet.
        assertEquals("● " + activity.getString(R.string.ui_sort_mode_most_used), screen().findByTag("sort_mode_most_used").label())
        // The app started again reads the choice back.
        assertEquals(HostSortMode.MOST_USED, PreferenceRepository(activity, 2).state.value)
    }

    @Test
    fun routeSecurityAndWorkspaceAreEditedOnScreen() {
        val build = startWithBuildBox()
        val vault = activity.viewModel.container.vault
        // Re-authentication and agent forwarding on, through the embedded tailnet, compressed.
        screen().findByTag("host_${build.id}_edit").click()
        openTab(HostEditorTab.SECURITY)
        // This choice is stored as requiresAuth on the host.
        screen().findByTag("host_editor_reauthenticate_true").click()
        switchOf("host_editor_agent_enabled").toggle()
        back()
        openTab(HostEditorTab.CONNECTION)
        // Choosing the tailnet route shows the note checked just below.
        screen().findByTag("host_editor_route_tsnet").click()
        switchOf("host_editor_compression").toggle()
        assertTrue(screen().hasText(activity.getString(R.string.ui_embedded_tailscale_proxies_only_this_profile_s_ssh_and_mosh_traffic_tail)))
        back()
        // A workspace without a name is refused, naming the startup tab; a named one is stored.
        openTab(HostEditorTab.STARTUP)
        // A workspace to create, left without a name.
        screen().findByTag("host_editor_workspace_create").click()
        back()
        assertEquals(activity.getString(R.string.host_editor_save_blocked, activity.getString(R.string.host_editor_startup)),
            screen().findByTag("host_editor_save_error").text())
        // The startup row's own text, followed by the texts of its children, which carry the
        // needs-attention mark.
        assertEquals(listOf(activity.getString(R.string.host_editor_startup), activity.getString(R.string.host_editor_needs_attention)),
            screen().findByTag("host_editor_open_STARTUP").let { row -> listOf(row.text()) + row.children().map { it.text() } })
        openTab(HostEditorTab.STARTUP)
        // Naming the workspace clears the block.
        screen().findByTag("host_editor_workspace_name").input("main")
        back()
        saveAndClose()
        val saved = (vault.snapshot.value.profiles as List<SessionRecord>).single()
        // Re-authentication, agent forwarding, the route and compression, read back from the
        // stored host.
        assertEquals(listOf(true, true, RouteType.TSNET, true), listOf(saved.requiresAuth, saved.agent.agentForwarding, saved.route, saved.compression))
        assertEquals(listOf(TmuxMode.CREATE, "main"), listOf(saved.startup.mode, saved.startup.sessionName))
    }

    @Test
    fun aWorkspaceAttachedToByNameIsSaved() {
        val build = startWithBuildBox()
        screen().findByTag("host_${build.id}_edit").click()
        openTab(HostEditorTab.STARTUP)
        // Attach mode, with the workspace given by id.
        screen().findByTag("host_editor_workspace_attach").click()
        screen().findByTag("host_editor_workspace_id").input("ops")
        back()
        assertTrue(screen().all().none { it.tag() == "host_editor_save_error" })
        saveAndClose()
        val saved = (activity.viewModel.container.vault.snapshot.value.profiles as List<SessionRecord>).single()
        // Attach keeps the id "ops" and no session name.
        assertEquals(HostOptions(TmuxMode.ATTACH, null, "ops"), saved.startup)
    }

    @Test
    fun overridesSetOnScreenAreInTheVaultBuiltAgain() {
        val build = startWithBuildBox()
        val vault = activity.viewModel.container.vault
        // A 30 s connect timeout, keep-alives every 60 s, 4 times longer in the background, and vt100.
        screen().findByTag("host_${build.id}_edit").click()
        openTab(HostEditorTab.ADVANCED)
        // Each option's tag ends in its value: 30 s, 60 s, a multiplier of 4 and vt100.
        screen().findByTag("host_editor_connect_timeout_30").click()
        screen().findByTag("host_editor_keepalive_60").click()
        screen().findByTag("host_editor_background_keepalive_4").click()
        screen().findByTag("host_editor_terminal_type_vt100").click()
        assertTrue(screen().findByTag("host_editor_background_keepalive_4").isChecked()!!)
        back()
        saveAndClose()
        // The stores built again from the same files hold them, and the connection uses them.
        val read = runBlocking { SessionSource(activity).loadSnapshot() }.second
        val saved = (read.profiles as List<SessionRecord>).single()
        assertEquals(HostConnectionOverrides(30, 60, 4, TerminalType.VT100), saved.overrides)
        // The connection settings built for the saved host carry its overrides.
        val settings = activity.viewModel.container.streamRepository.connectionSettings(saved)
        assertEquals(listOf(30, 60, 4, TerminalType.VT100), listOf(settings.connectTimeoutSeconds, settings.keepaliveSeconds,
            settings.backgroundKeepaliveMultiplier, settings.terminalType))
    }

    @Test
    fun agentKeyChosenOnScreenIsTheHostsKey() {
        // Two keys, so the choice made on screen can be told apart.
        val laptop = KeyEntry("key-1", "Laptop", "ssh-ed25519", "ssh-ed25519 AAAA", "private", false, null, 1L, 1L)
        val spare = KeyEntry("key-2", "Spare", "ssh-ed25519", "ssh-ed25519 BBBB", "private", false, null, 2L, 2L)
        val build = startWithBuildBox(listOf(laptop, spare))
        val vault = activity.viewModel.container.vault
        // The keys show once forwarding is on; the laptop key goes to the agent for five minutes.
        screen().findByTag("host_${build.id}_edit").click()
        openTab(HostEditorTab.SECURITY)
        // The key picker is not shown while forwarding is off.
        assertTrue(screen().all().none { it.tag() == "host_editor_agent_keys" })
        switchOf("host_editor_agent_enabled").toggle()
        screen().findByTag("host_editor_agent_keys").click()
        assertTrue(screen().hasText("Laptop") && screen().hasText("Spare"))
        // Only the laptop key is chosen; the spare stays out.
        screen().findByTag("host_editor_agent_key_${laptop.id}").toggle()
        screen().findByTag("host_editor_agent_keys_confirm").click()
        // A 300 s lifetime, stored as agentLifetimeSeconds.
        screen().findByTag("host_editor_agent_lifetime_300").click()
        back()
        saveAndClose()
        val saved = (vault.snapshot.value.profiles as List<SessionRecord>).single()
        assertEquals(listOf(true, listOf(laptop.id), 300), listOf(saved.agent.agentForwarding, saved.agent.agentKeys, saved.agent.agentLifetimeSeconds))
    }
}
