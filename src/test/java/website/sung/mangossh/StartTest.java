package website.sung.mangossh;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.compose.UiTree;
import unnamed.ViewModelFactoryResetKt;

/**
 * The start command: Robolectric starts MangoSshApplication and MainActivity, runs the main looper
 * and prints the texts on screen, one per line. Given -Dstart.action=OPEN_SESSION (with
 * -Dstart.session=ID) or OPEN_SESSIONS, it then delivers that intent to the running activity as
 * Android does and prints the screen again:
 * mvn -q test -Dtest=StartTest [-Dstart.action=OPEN_SESSION -Dstart.session=ID | -Dstart.action=OPEN_SESSIONS]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangoSshApplication.class)
public class StartTest {
    @Test
    public void start() {
        ViewModelFactoryResetKt.resetViewModelFactory();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        print(controller.get());
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) {
            Intent intent = new Intent(action.contains(".") ? action : "website.sung.mangossh.action." + action)
                    .setClass(controller.get(), MainActivity.class);
            String sessionId = System.getProperty("start.session");
            if (sessionId != null) {
                intent.putExtra("website.sung.mangossh.extra.SESSION_ID", sessionId);
            }
            controller.newIntent(intent);
            ShadowLooper.idleMainLooper();
            System.out.println("-- after " + intent.getAction());
            print(controller.get());
        }
    }

    private static void print(MainActivity activity) {
        for (String text : UiTree.of(activity).texts()) {
            System.out.println(text);
        }
    }
}
