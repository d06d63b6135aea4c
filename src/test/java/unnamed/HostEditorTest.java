/*
 * Checks that the host editor turns edited text into a saved session record, and that the record
 * survives in the encrypted vault when the stores are built again. The helper editor fills an
 * empty editor state with a name and host, port text "22" and user "alice", and save passes four
 * empty lists to the controller's save. When validation fails, save returns null and the
 * controller switches its shown tab to the one that blocks saving. Robolectric supplies the
 * Context that the vault files and the key store use.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostEditorTest {
    private File vaultDir;

    /**
     * Runs before each test, ahead of any KeyVault or SessionSource that a test builds.
     */
    @Before
    public void setUp() {
        TestKeyStore.install();
        Context context = RuntimeEnvironment.getApplication();
        // Only vaultFileIsNotPlainText writes here; the other tests store through SessionSource.
        vaultDir = new File(context.getNoBackupFilesDir(), "vault");
    }

    private static HostEditorController editor(String name, String host) {
        HostEditorController controller = new HostEditorController(HostEditorState.empty());
        controller.update(controller.getState().withText(name, host, "22", "alice"));
        return controller;
    }

    /**
     * The jump test shows that the first list is the saved hosts a jump may name. With every list
     * empty, a host that lists any jump cannot save.
     */
    private static SessionRecord save(HostEditorController controller) {
        return controller.save(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList());
    }

    @Test
    public void savedHostIsInTheVaultWhenTheStoresAreBuiltAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionRecord record = save(editor("Build box", "build.example.org"));
        assertNotNull(record);
        // Stored as the view model's saveConnection stores it, in the vault the app container builds.
        SessionSource vault = new SessionSource(context);
        // update receives the current snapshot and stores the copy the lambda returns, here with
        // the profiles replaced by the one saved record.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> vault.update(snapshot ->
                VaultSnapshot.copy$default(snapshot, new ArrayList(Collections.singletonList(record)), null, null, null,
                        null, null, null, 252), continuation));

        // The stores built again from the same files.
        SessionSource reopened = new SessionSource(context);
        // loadSnapshot returns a pair, and only its second part, the snapshot, is compared. A
        // fresh SessionSource over the same files must read back exactly what the first one wrote.
        VaultSnapshot read = ((kotlin.Pair<Long, VaultSnapshot>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> reopened.loadSnapshot(continuation))).getSecond();

        assertEquals(vault.getSnapshot().getValue(), read);
        SessionRecord stored = (SessionRecord) read.profiles.get(0);
        assertEquals(record.id, stored.id);
        assertEquals("Build box", stored.name);
        assertEquals("build.example.org", stored.host);
        assertEquals(22, stored.port);
    }

    @Test
    public void vaultFileIsNotPlainText() throws Exception {
        SessionRecord record = save(editor("Secret host", "hidden.example.org"));
        List<SessionRecord> profiles = new ArrayList<>();
        profiles.add(record);
        VaultWriter writer = new VaultWriter(new VaultStorage(vaultDir, new KeyVault(RuntimeEnvironment.getApplication())));
        writer.write(new VaultSnapshot(new ArrayList(profiles), null, null, null, null, null, null, 252));

        // ISO_8859_1 maps each byte to exactly one char, so contains finds any ASCII run that
        // occurs in the raw file.
        byte[] stored = Files.readAllBytes(writer.file.toPath());
        String asText = new String(stored, StandardCharsets.ISO_8859_1);
        assertFalse(asText.contains("hidden.example.org"));
        // The field name must be absent too, so neither the values nor the layout of the snapshot
        // show through.
        assertFalse(asText.contains("schemaVersion"));
        // A file copied under another label does not decrypt.
        try {
            // read takes a label besides the file. Under a label other than the writer's it must
            // throw, otherwise the AssertionError that follows fails the test.
            writer.storage.read(writer.file, "other");
            throw new AssertionError("read under another label");
        } catch (java.security.GeneralSecurityException expected) {
            // AEAD tag mismatch.
        }
    }

    @Test
    public void validationRefusesAnEmptyHostName() {
        // A host made only of spaces is refused as if it were empty.
        HostEditorController controller = editor("Nameless", "   ");
        // Selecting another tab first shows that a failed save moves the view to MAIN.
        controller.select(HostEditorTab.JUMPS);

        assertNull(save(controller));
        assertTrue(HostEditorModel.invalidTabs(controller.getState(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList()).contains(HostEditorTab.MAIN));
        // The editor shows the tab that blocks saving.
        assertEquals(HostEditorTab.MAIN, controller.getSection());
    }

    @Test
    public void jumpHostsMustBeSavedSshHostsWithoutJumps() {
        SessionRecord bastion = save(editor("Bastion", "bastion.example.org"));
        HostEditorController controller = editor("Inner", "10.0.0.9");
        HostEditorState state = controller.getState();
        // Copies every field of the state except the jump list, which becomes the bastion's id.
        controller.update(new HostEditorState(state.id, state.name, state.host, state.port, state.username, state.protocol,
                state.routingMode, state.connectionMode, state.authMethod, state.snippetId, state.compression,
                state.overrides, state.agent, state.securityOverride, state.tmux,
                Collections.singletonList(bastion.id), state.legacyAlgorithms, state.moshServerCommand, false, 0, 0L, 0));

        // The bastion is not among the saved hosts passed in, so the jump is refused and the JUMPS
        // tab is shown.
        assertNull(controller.save(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList()));
        assertEquals(HostEditorTab.JUMPS, controller.getSection());
        // Once the bastion is passed as a saved host, the same state saves and keeps its id as the
        // only jump.
        SessionRecord inner = controller.save(Collections.singletonList(bastion), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList());
        assertNotNull(inner);
        assertArrayEquals(new Object[] {bastion.id}, inner.jumpHosts.toArray());
    }

    @Test
    public void outOfRangeOverridesBlockTheAdvancedTab() {
        // The screen offers only allowed values; one set otherwise (a 300 s connect timeout) is refused.
        HostEditorController controller = editor("Build box", "build.example.org");
        controller.update(controller.getState().withOverrides(new HostConnectionOverrides(300, null, null, null)));

        assertNull(save(controller));
        assertEquals(HostEditorTab.ADVANCED, controller.getSection());
        // Replacing the refused timeout of 300 with 120 is enough to let the save go through.
        controller.update(controller.getState().withOverrides(new HostConnectionOverrides(120, 0, 16, TerminalType.VT100)));
        assertEquals(Integer.valueOf(120), save(controller).overrides.connectTimeoutSeconds);
    }

    @Test
    public void moshCommandMustSplitIntoWords() {
        // null is accepted, while unbalanced quotes and blank text are refused because neither
        // splits into words.
        assertTrue(HostEditorModel.isValidMoshCommand(null));
        assertTrue(HostEditorModel.isValidMoshCommand("mosh-server new -l 'LANG=en_US.UTF-8'"));
        assertFalse(HostEditorModel.isValidMoshCommand("mosh-server new -l 'LANG"));
        assertFalse(HostEditorModel.isValidMoshCommand("   "));
    }
}
