/*
 * Tests SshConfigParser.parse on OpenSSH-style config text, and the ImportPickerCallback path that
 * turns a picked file into a preview. The parse tests check which Host blocks become HostEntry
 * candidates, which problems go to issues instead, and how a later wildcard block fills fields an
 * earlier block left unset. importFile writes the text into the app cache, calls the callback on
 * an unconfined scope, and polls the reading flag for up to ten seconds before taking the preview
 * value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SshConfigImportTest {
    @Test
    public void configWithTwoHostsImportsBoth() {
        // The Host * block is not itself a candidate; it gives db its User admin and gives web the
        // keepAlive of 30 from ServerAliveInterval.
        SshConfigPreview preview = SshConfigParser.parse(
                "# servers\n"
                        + "Host web\n"
                        + "    HostName web.example.org\n"
                        + "    User deploy\n"
                        + "    Port 2222\n"
                        + "    IdentityFile ~/.ssh/id_ed25519\n"
                        + "\n"
                        + "Host db\n"
                        + "    HostName=10.0.0.5\n"
                        + "    ProxyJump web\n"
                        + "\n"
                        + "Host *\n"
                        + "    User admin\n"
                        + "    ServerAliveInterval 30\n");

        assertEquals(2, preview.candidates.size());
        assertTrue(preview.issues.isEmpty());
        HostEntry web = (HostEntry) preview.candidates.get(0);
        assertEquals("web", web.alias);
        assertEquals("web.example.org", web.hostName);
        assertEquals(2222, web.port);
        assertEquals("deploy", web.user);
        // The tilde in the IdentityFile path is kept as written, not expanded.
        assertEquals(Collections.singletonList("~/.ssh/id_ed25519"), web.identityFiles);
        assertEquals(Integer.valueOf(30), web.keepAlive);
        HostEntry db = (HostEntry) preview.candidates.get(1);
        assertEquals("db", db.alias);
        assertEquals("10.0.0.5", db.hostName);
        // db sets no Port, so it gets the default of 22.
        assertEquals(22, db.port);
        // The first value found wins, so the catch-all block only fills what db leaves unset.
        assertEquals("admin", db.user);
        // ProxyJump web becomes the single entry of jumpHosts.
        assertEquals(Arrays.asList("web"), db.jumpHosts);
    }

    @Test
    public void matchBlocksAndBadPortsAreReportedNotImported() {
        // The two issues come from Port 70000, outside the 1–65535 range, and from the Match
        // block, whose User line is not applied to b.
        SshConfigPreview preview = SshConfigParser.parse(
                "Host a\n  Port 70000\nMatch host b\n  User nobody\nHost b\n");

        assertEquals(2, preview.candidates.size());
        assertEquals(2, preview.issues.size());
        HostEntry a = (HostEntry) preview.candidates.get(0);
        // The bad port is not stored, so a keeps the default 22.
        assertEquals(22, a.port);
        HostEntry b = (HostEntry) preview.candidates.get(1);
        assertNull(b.user);
        // b has no IdentityFile line, so it does not require an identity.
        assertFalse(b.requiresIdentity);
    }

    @Test
    public void aBadConnectTimeoutIsReportedAndALaterBlockDoesNotFillIt() {
        // soon is not a number, which gives the one issue; the 5 in Host * still does not fill a's
        // timeout, so it stays null.
        SshConfigPreview preview = SshConfigParser.parse("Host a\n  ConnectTimeout soon\nHost *\n  ConnectTimeout 5\n");

        assertEquals(1, preview.issues.size());
        assertNull(((HostEntry) preview.candidates.get(0)).connectTimeout);
    }

    /** What ImportPickerCallback leaves in the preview for a picked file holding [text]. */
    private static Object importFile(String text) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "ssh_config");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The preview starts as null, so a null result means no preview was produced.
        standin.compose.StateImpl preview = StateFactory.mutableStateOf(null);
        standin.compose.StateImpl reading = StateFactory.mutableStateOf(Boolean.FALSE);
        new ImportPickerCallback(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), StateFactory.mutableStateOf(false), context,
                StateFactory.mutableStateOf(""), preview, reading, (byte) 1).invoke(Uri.fromFile(file));
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms until reading is FALSE again or 10000 ms have passed, then returns
        // whatever preview holds, null included.
        while (!Boolean.FALSE.equals(reading.getValue()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return preview.getValue();
    }

    @Test
    public void aPickedFileOverTheConfigReadLimitGivesNoPreview() throws Exception {
        StringBuilder text = new StringBuilder("Host web\n    HostName web.example.org\n");
        // A small file yields a preview with one candidate.
        assertEquals(1, ((SshConfigPreview) importFile(text.toString())).candidates.size());
        // The configuration read stops at 256 KiB.
        while (text.length() <= 262144) {
            text.append("# a long comment line to pass the limit\n");
        }
        assertNull(importFile(text.toString()));
    }
}
