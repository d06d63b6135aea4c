package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.compose.UiTree;

/** The authentication screen: export a saved key, and add an authentication with an imported key. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AuthenticationScreenTest {
    private final List<Object[]> calls = new ArrayList<>();
    private final List<Object> prepareResults = new ArrayList<>();
    private Activity activity;
    private x70 host;

    @Before
    public void compose() {
        KeyEntry key = new KeyEntry("k1", "laptop", "ssh-ed25519", "ssh-ed25519 AAAA laptop", "-----BEGIN OPENSSH PRIVATE KEY-----", false, null, 1L, 1L);
        TrackRef saved = new TrackRef("a1", "work", "alice", null, "k1", 0L);
        Function1 beginEdit = id -> record("begin", id);
        Function1 discardEdit = id -> record("discard", id);
        // The view model prepares the key off the main thread; here the result the test set is handed back.
        Function3 prepareKey = (id, request, onResult) -> {
            record("prepare", request);
            ((Function2) onResult).invoke(prepareResults.get(0), prepareResults.get(1));
            return Unit.INSTANCE;
        };
        Function2 save = (request, operation) -> record("save", request);
        Function3 exportKey = (id, part, target) -> record("export", id, part, target);
        AuthenticationCallbacks callbacks = new AuthenticationCallbacks(beginEdit, discardEdit, prepareKey, save);
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        host = new x70(activity);
        host.setContent((Function2<Object, Object, Object>) (composer, changed) -> {
            AuthenticationScreenContent.Content(null, Collections.singletonList(saved), Collections.singletonList(key), Collections.emptyList(),
                    callbacks, id -> Unit.INSTANCE, exportKey, false, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(host);
        idle();
    }

    private Unit record(Object... call) {
        calls.add(call);
        return Unit.INSTANCE;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private UiTree.Item find(String tag) {
        UiTree.Item item = UiTree.of(host).findByTag(tag);
        assertNotNull(tag + " in\n" + UiTree.of(host).dump(), item);
        return item;
    }

    @Test
    public void copiesTheSavedPublicKey() {
        assertEquals("alice · Used by 0 hosts", find("authentication_a1_usage").text());
        find("authentication_a1_copy_public").click();
        idle();
        Object[] export = calls.get(calls.size() - 1);
        assertEquals("export", export[0]);
        assertEquals("k1", export[1]);
        assertEquals(KeyExportPart.PUBLIC, export[2]);
        assertEquals(FormatPublicDefault.INSTANCE, export[3]);
    }

    @Test
    public void savesThePrivateKeyToTheFileTheUserCreates() {
        find("authentication_a1_save_private").click();
        idle();
        // The picker offers ssh_key.pem (ssh_key.pub for the public part); the key goes to the document created.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("ssh_key.pem", picker.getStringExtra(Intent.EXTRA_TITLE));
        Uri document = Uri.parse("content://documents/key");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        idle();
        Object[] export = calls.get(calls.size() - 1);
        assertEquals("export", export[0]);
        assertEquals("k1", export[1]);
        assertEquals(KeyExportPart.PRIVATE, export[2]);
        assertEquals(document, ((FormatPrivate) export[3]).getUri());
    }

    @Test
    public void generatesAKeyOnlyWhenItsPassphraseIsConfirmed() {
        find("authentication_add").click();
        idle();
        find("authentication_form_key_generate").click();
        idle();
        // Each algorithm by its label.
        assertTrue(UiTree.of(host).hasText("● " + KeyType2.ED25519.label));
        find("key_passphrase").input("secret");
        find("key_passphrase_confirm").input("secreT");
        idle();
        assertFalse(find("authentication_form_prepare").isEnabled());
        find("key_passphrase_confirm").input("secret");
        idle();
        assertTrue(find("authentication_form_prepare").isEnabled());
        prepareResults.add(new PreparedKey("k3", "ssh-ed25519", "ssh-ed25519 CCCC new", "private", true, "secret"));
        prepareResults.add(null);
        find("authentication_form_prepare").click();
        idle();
        GenerateKey request = (GenerateKey) calls.get(calls.size() - 1)[1];
        assertEquals("secret", request.getPassphrase());
    }

    @Test
    public void anotherAlgorithmPickedAfterPrepareNeedsANewPrepareBeforeSave() {
        find("authentication_add").click();
        idle();
        find("authentication_form_key_generate").click();
        idle();
        prepareResults.add(new PreparedKey("k3", "ssh-ed25519", "ssh-ed25519 CCCC new", "private", false, null));
        prepareResults.add(null);
        find("authentication_form_prepare").click();
        idle();
        assertEquals("ssh-ed25519 CCCC new", find("authentication_form_public_key").text());
        assertTrue(find("authentication_form_save").isEnabled());
        // The Ed25519 key prepared is not the RSA key now chosen: it goes, and Save waits for the next Prepare.
        find("authentication_form_algorithm_" + KeyType2.RSA_4096.name()).click();
        idle();
        assertTrue(UiTree.of(host).hasText("● " + KeyType2.RSA_4096.label));
        assertFalse(UiTree.of(host).hasText("ssh-ed25519 CCCC new"));
        assertFalse(find("authentication_form_save").isEnabled());
    }

    @Test
    public void readsTheKeyToImportFromAFile() throws Exception {
        find("authentication_add").click();
        idle();
        find("authentication_form_key_import").click();
        idle();
        java.io.File file = new java.io.File(activity.getCacheDir(), "id_ed25519");
        java.nio.file.Files.write(file.toPath(), "-----BEGIN OPENSSH PRIVATE KEY-----\nfile\n".getBytes());
        find("authentication_form_key_file").click();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        for (int i = 0; i < 100 && !"-----BEGIN OPENSSH PRIVATE KEY-----\nfile\n".equals(find("authentication_form_key_text").text()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("-----BEGIN OPENSSH PRIVATE KEY-----\nfile\n", find("authentication_form_key_text").text());
    }

    @Test
    public void addsAnAuthenticationWithAnImportedKey() {
        find("authentication_add").click();
        idle();
        String editorId = (String) calls.get(0)[1];
        find("authentication_form_name").input("server");
        find("authentication_form_username").input("bob");
        find("authentication_form_key_import").click();
        idle();
        find("authentication_form_key_text").input("-----BEGIN OPENSSH PRIVATE KEY-----");
        // A key that can't be read says why.
        prepareResults.add(null);
        prepareResults.add(new IncorrectPassphraseException());
        find("authentication_form_prepare").click();
        idle();
        assertEquals(activity.getString(website.sung.mangossh.R.string.message_key_passphrase_incorrect), find("authentication_form_error").text());

        prepareResults.clear();
        prepareResults.add(new PreparedKey("k2", "ssh-ed25519", "ssh-ed25519 BBBB server", "private", false, null));
        prepareResults.add(null);
        find("authentication_form_prepare").click();
        idle();
        assertEquals("ssh-ed25519 BBBB server", find("authentication_form_public_key").text());
        find("authentication_form_save").click();
        idle();
        Object[] save = calls.get(calls.size() - 1);
        assertEquals("save", save[0]);
        AuthenticationEditRequest request = (AuthenticationEditRequest) save[1];
        assertEquals(editorId, request.editorId);
        assertEquals(null, request.authenticationId);
        assertEquals("server", request.name);
        assertEquals("bob", request.username);
        assertTrue(request.usesKey);
    }
}
