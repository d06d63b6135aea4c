package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.compose.Scope;
import standin.compose.UiTree;

/** A composable of the app composed in the Compose host view; its text is read back from the node tree. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ComposeActionTest {
    @Test
    public void textComposedInTheHostViewIsOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        x70 host = new x70(activity);
        // The label lambda with the theme's body style, called with its receiver scope as its caller does.
        ComposeAction label = new ComposeAction("Connect", (byte) 1);
        host.setContent((Function2<Object, Object, Object>) (composer, changed) -> label.invoke(Scope.INSTANCE, composer, changed));
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("Connect"), UiTree.of(host).texts());
    }
}
