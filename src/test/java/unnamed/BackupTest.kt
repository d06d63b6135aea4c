package unnamed

import android.app.Application
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import website.sung.mangossh.R
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.MainActivity
import standin.compose.UiTree
import org.robolectric.shadows.ShadowLooper
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Encrypted backups to a file and to a WebDAV server, restored into fresh stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupTest {
    private lateinit var context: Application
    private lateinit var scope: CoroutineScope
    private lateinit var vault: SessionSource
    private lateinit var manager: VaultSyncManager
    private val dav = DavServer()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        TestKeyStore.install()
        context = RuntimeEnvironment.getApplication()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        server.dispatcher = dav
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        freshStores()
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    /** A new device: no vault file, no saved passphrases, no sync records. */
    private fun freshStores() {
        File(context.noBackupFilesDir, "vault").deleteRecursively()
        vault = SessionSource(context)
        manager = VaultSyncManager(context, vault, scope, { true }, { 0L }, {}, { null })
    }

    private fun addHostAndKey() = runBlocking {
        val controller = HostEditorController(HostEditorState.empty())
        controller.update(controller.getState().withText("Build box", "build.example.org", "22", "alice"))
        val host = controller.save(emptyList(), emptyList(), emptyList(), emptyList())
        val key = KeyEntry("key-1", "Laptop key", "ssh-ed25519", "AAAAC3Nz", "-----BEGIN OPENSSH PRIVATE KEY-----", false, null, 1L, 1L)
        vault.update { VaultSnapshot(8, listOf(host), listOf(key), it.knownHosts, it.snippets, it.portForwards, it.webDavConfig, it.authentications) }
    }

    /** Runs one step and waits until the manager is idle again. */
    private fun step(block: VaultSyncManager.() -> Unit): VaultEntriesState {
        manager.block()
        val deadline = System.currentTimeMillis() + 60000
        while (true) {
            val state = manager.uiState.value
            if (state.stage == null && !state.isSyncing) return state
            assertTrue("backup step timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    /** A document the user picked, kept in [file]. */
    private fun document(file: File): Uri {
        val uri = Uri.parse("content://documents/" + file.name)
        val resolver = shadowOf(context.contentResolver)
        resolver.registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        resolver.registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    /** A step's job ends just after its state shows it done; the manager drops a step asked before that. */
    private fun VaultSyncManager.idle(): Boolean =
        (VaultSyncManager::class.java.getDeclaredField("syncJob").apply { isAccessible = true }.get(this) as kotlinx.coroutines.Job?)?.isCompleted != false &&
            // A sync (an upload) ends after its state shows it done, too.
            VaultSyncManager::class.java.getDeclaredField("activeSync").apply { isAccessible = true }.get(this) == null

    private fun acceptAll(preview: ImportPreview) = ImportDecision(false, emptySet(), false, preview.operationId)

    private fun names(): List<String> = vault.snapshot.value.profileList.map { it.name } + vault.snapshot.value.keyList.map { it.name }

    private fun configureWebDav() {
        val state = step { saveWebDavConfig(server.url("/dav").toString(), "alice", "dav-secret", "") }
        assertNull(state.error)
        assertNotNull(vault.snapshot.value.webDavConfig)
    }

    /** The main activity of the screen tests, started by startApp on fresh view-model stores. */
    private lateinit var activity: MainActivity

    private fun startApp() {
        resetViewModelFactory()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun screen(): UiTree {
        ShadowLooper.idleMainLooper()
        return UiTree.of(activity)
    }

    private fun await(done: (UiTree) -> Boolean) {
        val deadline = System.currentTimeMillis() + 60000
        while (!done(screen())) {
            assertTrue("backup step timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    /** Answers the document picker the screen started with [uri]. */
    private fun pick(uri: Uri) {
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
    }

    /** Exports a backup file to [uri] from the settings screen, with the passphrase the screen holds. */
    private fun exportOnScreen(uri: Uri) {
        val manager = activity.viewModel.backupManager
        screen().findByTag("backup_export").click()
        await { tree -> tree.all().any { it.tag() == "backup_export_file" } && manager.idle() }
        screen().findByTag("backup_export_file").click()
        pick(uri)
        await { it.hasText(activity.getString(R.string.backup_completed)) && manager.idle() }
    }

    /** Opens the settings screen and saves the test server's WebDAV directory there. */
    private fun webDavSavedOnScreen() {
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("backup_webdav_url").input(server.url("/dav/").toString())
        screen().findByTag("backup_webdav_username").input("alice")
        screen().findByTag("backup_webdav_password").input("dav-secret")
        screen().findByTag("backup_webdav_save").click()
    }

    @Test
    fun exportThenImportRestoresHostsAndKeys() {
        addHostAndKey()
        assertTrue(step { prepareExport("correct horse", false, false) }.awaitingInput)
        val file = File(context.cacheDir, "backup.json")
        val uri = document(file)
        val written = step { writeExport(uri) }
        assertNull(written.error)
        assertTrue(written.completed)
        assertFalse(String(file.readBytes()).contains("build.example.org"))

        freshStores()
        val preview = step { importFile(uri, "correct horse", false) }.importPreview
        assertNotNull(preview)
        assertEquals(2, preview!!.added)
        assertTrue(preview.conflicts.isEmpty())
        val done = step { commit(acceptAll(preview)) }
        assertNull(done.error)
        assertTrue(done.completed)
        assertEquals(listOf("Build box", "Laptop key"), names())
        assertEquals("build.example.org", vault.snapshot.value.profileList[0].host)
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun webDavTargetSetAndBackedUpFromTheSettingsScreen() {
        startApp()
        // Without a URL the target is refused, saying so.
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("backup_webdav_save").click()
        await { it.hasText(activity.getString(R.string.backup_error_url)) && activity.viewModel.backupManager.idle() }
        webDavSavedOnScreen()
        await { tree -> tree.all().any { it.tag() == "backup_upload" } && activity.viewModel.backupManager.idle() }
        screen().findByTag("backup_passphrase").input("correct horse")
        screen().findByTag("backup_upload").click()
        await { it.hasText(activity.getString(R.string.backup_completed)) }
        assertNotNull(dav.files["/dav/mangossh-backup.bin"])
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun webDavTargetShownAsTheFileBackupsGoTo() {
        startApp()
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("backup_webdav_url").input(server.url("/dav").toString())
        screen().findByTag("backup_webdav_save").click()
        await { tree -> tree.all().any { it.tag() == "backup_webdav_target" } && activity.viewModel.backupManager.idle() }
        assertEquals(server.url("/dav/mangossh-backup.bin").toString(), screen().findByTag("backup_webdav_target").text())
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun syncRecordForgottenFromTheSettingsScreenAfterAConfirmation() {
        startApp()
        val manager = activity.viewModel.backupManager
        webDavSavedOnScreen()
        await { tree -> tree.all().any { it.tag() == "backup_upload" } && manager.idle() }
        screen().findByTag("backup_passphrase").input("correct horse")
        screen().findByTag("backup_upload").click()
        await { it.hasText(activity.getString(R.string.backup_completed)) && manager.idle() }
        assertTrue(manager.hasIdentity())
        // Cancelled first: nothing is forgotten.
        screen().findByTag("backup_forget").click()
        assertTrue(screen().hasText(activity.getString(R.string.backup_forget_confirm)))
        screen().findByTag("backup_forget_cancel").click()
        assertFalse(screen().hasText(activity.getString(R.string.backup_forget_confirm)))
        assertTrue(manager.hasIdentity())
        screen().findByTag("backup_forget").click()
        screen().findByTag("backup_forget_ok").click()
        await { !manager.hasIdentity() }
        // The server keeps its copy.
        assertNotNull(dav.files["/dav/mangossh-backup.bin"])
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun webDavTargetRemovedFromTheSettingsScreenAfterAConfirmation() {
        startApp()
        val manager = activity.viewModel.backupManager
        webDavSavedOnScreen()
        await { tree -> tree.all().any { it.tag() == "backup_webdav_remove" } && manager.idle() }
        // Cancelled first: the target stays.
        screen().findByTag("backup_webdav_remove").click()
        assertTrue(screen().hasText(activity.getString(R.string.backup_remove_webdav_detail)))
        screen().findByTag("backup_webdav_remove_cancel").click()
        assertNotNull(activity.viewModel.container.vault.snapshot.value.webDavConfig)
        screen().findByTag("backup_webdav_remove").click()
        screen().findByTag("backup_webdav_remove_ok").click()
        await { tree -> tree.all().any { it.tag() == "backup_webdav_save" } && manager.idle() }
        assertNull(activity.viewModel.container.vault.snapshot.value.webDavConfig)
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun backupFileExportedAndReadBackThroughTheSettingsScreen() {
        startApp()
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.getState().withText("Build box", "build.example.org", "22", "alice"))
        activity.viewModel.saveHost(runBlocking { editor.save(emptyList(), emptyList(), emptyList(), emptyList()) }, EditorSaveOperation())
        val uri = document(File(context.cacheDir, "screen-backup.bin"))
        // The host is saved in the background; the backup is taken once it is in the vault.
        await { activity.viewModel.container.vault.snapshot.value.profiles.isNotEmpty() && activity.viewModel.backupManager.idle() }
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("backup_passphrase").input("correct horse")
        exportOnScreen(uri)
        // Read back on the same device: the saved host is unchanged, nothing is new.
        screen().findByTag("backup_import").click()
        pick(uri)
        await { it.hasText(activity.getString(R.string.backup_preview_counts, 0, 1, 0)) }
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun importConflictSetToReplaceOnTheSettingsScreenTakesTheFileVersion() {
        startApp()
        val vm = activity.viewModel
        fun commands() = vm.container.vault.snapshot.value.snippets.map { (it as SnippetEntry).command }
        vm.saveSnippet(null, "Load", "uptime", true, EditorSaveOperation())
        await { commands().isNotEmpty() && vm.backupManager.idle() }
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("backup_passphrase").input("correct horse")
        val uri = document(File(context.cacheDir, "conflict-backup.bin"))
        exportOnScreen(uri)
        // The snippet changes on this device after the backup.
        vm.saveSnippet((vm.container.vault.snapshot.value.snippets.single() as SnippetEntry).id, "Load", "w", true, EditorSaveOperation())
        await { commands() == listOf("w") }
        screen().findByTag("backup_import").click()
        pick(uri)
        await { it.hasText(activity.getString(R.string.backup_preview_counts, 0, 0, 1)) }
        assertEquals("snippet: Load", screen().findByTag("backup_conflict_0").text())
        screen().findByTag("backup_conflict_0_replace").click()
        screen().findByTag("backup_apply").click()
        await { commands() == listOf("uptime") && vm.backupManager.idle() }
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun passphraseRememberedOnTheSettingsScreenServesTheNextExportUntilForgotten() {
        startApp()
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByTag("backup_passphrase").input("correct horse")
        screen().findByTag("backup_remember").click()
        exportOnScreen(document(File(context.cacheDir, "first.bin")))
        // The field left empty, the saved passphrase encrypts the next export.
        screen().findByTag("backup_passphrase").input("")
        val second = File(context.cacheDir, "second.bin")
        exportOnScreen(document(second))
        assertNotNull(CryptoEngine().open(second.readBytes(), "correct horse".toCharArray()))
        screen().findByTag("backup_forget_file").click()
        await { tree -> tree.all().none { it.tag() == "backup_forget_file" } && activity.viewModel.backupManager.idle() }
        // Forgotten: an export without a passphrase asks for one.
        screen().findByTag("backup_export").click()
        await { it.hasText(activity.getString(R.string.backup_error_no_passphrase)) }
    }

    @Test
    fun wrongPassphraseIsRefused() {
        addHostAndKey()
        step { prepareExport("correct horse", false, false) }
        val file = File(context.cacheDir, "backup.json")
        val uri = document(file)
        step { writeExport(uri) }

        freshStores()
        val state = step { importFile(uri, "battery staple", false) }
        assertEquals(ErrorCode2.WRONG_PASSPHRASE, state.error)
        assertNull(state.importPreview)
        assertTrue(names().isEmpty())
    }

    @Test
    fun webDavBackupRestoresOnFreshStores() {
        addHostAndKey()
        configureWebDav()
        val uploaded = step { upload("correct horse", false) }
        assertNull(uploaded.error)
        assertTrue(uploaded.completed)
        val stored = dav.files["/dav/mangossh-backup.json"]
        assertNotNull(stored)
        assertFalse(String(stored!!).contains("dav-secret"))

        freshStores()
        configureWebDav()
        val preview = step { download("correct horse", false) }.importPreview
        assertNotNull(preview)
        assertEquals(2, preview!!.added)
        assertNull(step { commit(acceptAll(preview)) }.error)
        assertEquals(listOf("Build box", "Laptop key"), names())
        // The restored backup is the server's current copy, so this device counts as synced.
        assertTrue(step { refreshPasswords() }.preservedToggle)
    }

    @Test
    fun remoteChangedSinceLastSyncIsAConflict() {
        addHostAndKey()
        configureWebDav()
        assertNull(step { upload("correct horse", false) }.error)

        // Another device replaces the backup on the server.
        val other = "{\"format\":\"mangossh-backup\",\"other\":true}".toByteArray()
        dav.files["/dav/mangossh-backup.json"] = other
        val state = step { upload("correct horse", false) }
        assertNull(state.error)
        assertFalse(state.completed)
        val id = state.activeVaultId
        assertNotNull(id)
        assertArrayEquals(other, dav.files["/dav/mangossh-backup.json"])

        // Confirming overwrites it, and the replaced copy is kept in the history.
        val confirmed = step { confirmUpload(id!!) }
        assertNull(confirmed.error)
        assertTrue(confirmed.completed)
        assertFalse(dav.files["/dav/mangossh-backup.json"]!!.contentEquals(other))
        val history = step { listHistory(true) }.history
        assertEquals(1, history!!.size)
        assertArrayEquals(other, dav.files["/dav/history/" + history[0].entryId])
    }

    @Test
    fun uploadOverAServerCopyChangedMeanwhileIsRefused() {
        addHostAndKey()
        configureWebDav()
        assertNull(step { upload("correct horse", false) }.error)
        val first = dav.files["/dav/mangossh-backup.json"]!!
        // The server copy changes between the upload's check and its PUT.
        dav.beforePut = { dav.files["/dav/mangossh-backup.json"] = "changed".toByteArray() }
        val state = step { upload("correct horse", false) }
        assertEquals(ErrorCode2.CHANGED, state.error)
        assertArrayEquals("changed".toByteArray(), dav.files["/dav/mangossh-backup.json"])
        assertFalse(first.contentEquals(dav.files["/dav/mangossh-backup.json"]))
    }

    @Test
    fun uploadTriedAgainAfterAFailedPutGoesThrough() {
        addHostAndKey()
        configureWebDav()
        assertNull(step { upload("correct horse", false) }.error)
        // The PUT fails after the copy it replaces was kept in the history.
        dav.failNextPut = true
        assertEquals(ErrorCode2.NETWORK, step { upload("correct horse", false) }.error)
        val retried = step { upload("correct horse", false) }
        assertNull(retried.error)
        assertTrue(retried.completed)
    }

    /**
     * A small WebDAV server: files and collections in memory, strong ETags, basic authentication,
     * If-Match / If-None-Match on PUT, MKCOL, DELETE and a depth-1 PROPFIND.
     */
    private class DavServer : Dispatcher() {
        val files = ConcurrentHashMap<String, ByteArray>()
        private val collections = ConcurrentHashMap.newKeySet<String>().apply { add("/dav") }
        @Volatile
        var beforePut: (() -> Unit)? = null
        @Volatile
        var failNextPut = false

        private fun etag(data: ByteArray) =
            "\"" + MessageDigest.getInstance("SHA-256").digest(data).take(8).joinToString("") { "%02x".format(it) } + "\""

        override fun dispatch(request: RecordedRequest): MockResponse {
            if (request.getHeader("Authorization") != Credentials.basic("alice", "dav-secret")) {
                return MockResponse().setResponseCode(401)
            }
            val path = request.requestUrl!!.encodedPath.trimEnd('/')
            return when (request.method) {
                "GET" -> files[path]?.let { MockResponse().setHeader("ETag", etag(it)).setBody(Buffer().write(it)) }
                    ?: MockResponse().setResponseCode(404)
                "PUT" -> {
                    if (path.substringBeforeLast('/') !in collections) return MockResponse().setResponseCode(409)
                    val body = request.body.readByteArray()
                    if (!path.contains("/history/")) beforePut?.invoke()?.also { beforePut = null }
                    if (failNextPut && !path.contains("/history/")) return MockResponse().setResponseCode(500).also { failNextPut = false }
                    val current = files[path]
                    val ifMatch = request.getHeader("If-Match")
                    val ifNoneMatch = request.getHeader("If-None-Match")
                    if ((ifMatch != null && (current == null || etag(current) != ifMatch)) || (ifNoneMatch == "*" && current != null)) {
                        MockResponse().setResponseCode(412)
                    } else {
                        files[path] = body
                        MockResponse().setResponseCode(201)
                    }
                }
                "MKCOL" -> if (collections.add(path)) MockResponse().setResponseCode(201) else MockResponse().setResponseCode(405)
                "DELETE" -> if (files.remove(path) != null) MockResponse().setResponseCode(204) else MockResponse().setResponseCode(404)
                "PROPFIND" -> {
                    if (path !in collections) return MockResponse().setResponseCode(404)
                    val children = files.keys.filter { it.substringBeforeLast('/') == path }
                    val xml = StringBuilder("<?xml version=\"1.0\"?><D:multistatus xmlns:D=\"DAV:\">")
                    xml.append("<D:response><D:href>$path/</D:href><D:propstat><D:prop><D:resourcetype><D:collection/></D:resourcetype></D:prop></D:propstat></D:response>")
                    for (child in children) {
                        xml.append("<D:response><D:href>$child</D:href><D:propstat><D:prop><D:resourcetype/></D:prop></D:propstat></D:response>")
                    }
                    MockResponse().setResponseCode(207).setBody(xml.append("</D:multistatus>").toString())
                }
                else -> MockResponse().setResponseCode(405)
            }
        }
    }
}
