/*
 * Drives MainActivity under Robolectric with the app's own application class: it reads a UiTree of
 * the activity, clicks navigation labels and hands the activity intents. Each test gets a fresh
 * instance and so a fresh activity, built after the view-model factory is reset so the view model
 * belongs to this test's application. Reading the screen always idles the main looper first, so
 * clicks, intents and recreation have taken effect before the tree is read. The tests cover the
 * start screen, switching screens, keeping the selection across recreation, and intents that open
 * the session list or one session.
 */
package website.sung.mangossh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import standin.compose.UiTree;
import unnamed.HostEditorController;
import unnamed.HostEditorState;
import unnamed.OpenSessionRequest;
import unnamed.SessionRecord;
import unnamed.ViewModelFactoryResetKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = MangoSshApplication.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = start();

    private static ActivityController<MainActivity> start() {
        // This must run before buildActivity, or the view model would be built on an earlier
        // test's application.
        ViewModelFactoryResetKt.resetViewModelFactory();
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private UiTree screen() {
        ShadowLooper.idleMainLooper();
        return UiTree.of(controller.get());
    }

    /**
     * Resolves through the activity, so expected texts match what it shows.
     */
    private String text(int id) {
        return controller.get().getString(id);
    }

    private void deliver(Intent intent) {
        // setClass makes the intent explicit, and newIntent hands it to the running activity
        // instead of starting another.
        controller.newIntent(intent.setClass(controller.get(), MainActivity.class));
    }

    @Test
    public void launchShowsTheHostsScreen() {
        UiTree screen = screen();
        assertTrue(screen.dump(), screen.hasText(text(R.string.ui_connection_workspace)));
        // The checked flag is on the parent of the label, so this checks that the entry holding
        // the hosts label is selected.
        assertEquals(Boolean.TRUE, screen.findByText(text(R.string.nav_hosts)).node.parentNode.checked);
    }

    @Test
    public void eachNavigationEntryShowsItsScreen() {
        // Each pair is a label to click and a text its screen shows, and the last pair returns to
        // the hosts screen.
        int[][] entries = {
                {R.string.ui_authentication, R.string.ui_shared_keys_and_agent},
                {R.string.nav_port_forwards, R.string.ui_ssh_port_forwarding},
                {R.string.nav_settings, R.string.ui_app_lock_sync_and_tailnet},
                {R.string.nav_hosts, R.string.ui_connection_workspace},
        };
        for (int[] entry : entries) {
            screen().findByText(text(entry[0])).click();
            UiTree screen = screen();
            assertTrue(screen.dump(), screen.hasText(text(entry[1])));
        }
    }

    @Test
    public void theSelectedScreenStaysWhenTheActivityIsRecreated() {
        screen().findByText(text(R.string.nav_settings)).click();
        screen();
        // The screen() call before this lets the click take effect, so recreation has a selection
        // to keep.
        controller.recreate();
        UiTree screen = screen();
        assertTrue(screen.dump(), screen.hasText(text(R.string.ui_app_lock_sync_and_tailnet)));
        assertEquals(Boolean.TRUE, screen.findByText(text(R.string.nav_settings)).node.parentNode.checked);
    }

    @Test
    public void eachNavigationLabelShowsOnceAfterScreenChanges() {
        int[] labels = {R.string.nav_hosts, R.string.ui_authentication, R.string.nav_port_forwards, R.string.nav_settings};
        for (int i = 0; i < 5; i++) {
            // With four labels, (i + 1) % 4 clicks indices 1, 2, 3, 0, 1, ending on the
            // authentication screen after five changes.
            screen().findByText(text(labels[(i + 1) % labels.length])).click();
        }
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (UiTree.Item item : screen().all()) {
            // Keeps the texts whose parent is a SegmentedButton, in tree order.
            if (item.node.parentNode != null && "SegmentedButton".equals(item.node.parentNode.kind) && item.text() != null) {
                shown.add(item.text());
            }
        }
        // Each label must appear once, in declared order, so a duplicate left from an earlier
        // screen would lengthen the list and fail.
        assertEquals(java.util.Arrays.asList(text(labels[0]), text(labels[1]), text(labels[2]), text(labels[3])), shown);
    }

    @Test
    public void openSessionIntentsShowTheSessions() {
        screen().findByText(text(R.string.nav_settings)).click();
        assertTrue(screen().hasText(text(R.string.ui_app_lock_sync_and_tailnet)));

        deliver(new Intent("website.sung.mangossh.action.OPEN_SESSIONS"));
        assertTrue(screen().hasText(text(R.string.ui_connection_workspace)));

        screen().findByText(text(R.string.nav_settings)).click();
        screen();
        // A blank id is dropped: no request reaches the view model and the screen stays.
        deliver(new Intent("website.sung.mangossh.action.OPEN_SESSION").putExtra("website.sung.mangossh.extra.SESSION_ID", "  "));
        assertNull(controller.get().getViewModel().navigationRequests.getValue());
        assertTrue(screen().hasText(text(R.string.ui_app_lock_sync_and_tailnet)));

        deliver(new Intent("website.sung.mangossh.action.OPEN_SESSION").putExtra("website.sung.mangossh.extra.SESSION_ID", "s1"));
        // The request reaches the view model as soon as the intent is delivered. After screen()
        // idles the looper, it has been consumed and the value is null again.
        assertEquals(new OpenSessionRequest("s1"), controller.get().getViewModel().navigationRequests.getValue());
        UiTree screen = screen();
        assertTrue(screen.hasText(text(R.string.ui_connection_workspace)));
        assertFalse(screen.hasText(text(R.string.ui_app_lock_sync_and_tailnet)));
        assertNull(controller.get().getViewModel().navigationRequests.getValue());
    }

    @Test
    public void openSessionsLeavesATerminalShownForTheSessionList() throws Exception {
        // A terminal session to a port nobody listens on: it ends, but keeps its terminal.
        int port;
        // Binding port 0 and then closing the socket yields a port the system just handed out and
        // nothing now holds.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HostEditorController editor = new HostEditorController(HostEditorState.empty());
        editor.update(editor.getState().withText("Nowhere", "127.0.0.1", String.valueOf(port), "alice"));
        SessionRecord host = editor.save(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        // openSession returns the id that the intent then names.
        String id = controller.get().getViewModel().stream.openSession(host);
        deliver(new Intent("website.sung.mangossh.action.OPEN_SESSION").putExtra("website.sung.mangossh.extra.SESSION_ID", id));
        // A node tagged terminal_title shows that the session's terminal is on screen.
        assertFalse(screen().findAll("tag", "terminal_title").isEmpty());

        deliver(new Intent("website.sung.mangossh.action.OPEN_SESSIONS"));
        UiTree screen = screen();
        // After OPEN_SESSIONS, no node tagged terminal_title remains.
        assertTrue(screen.findAll("tag", "terminal_title").isEmpty());
        assertTrue(screen.dump(), screen.hasText(text(R.string.ui_connection_workspace)));
    }
}
