/*
 * Runs one of several small actions, chosen by the kind byte given at construction, on a target
 * object using a boolean flag. invoke switches on kind. Kinds 0, 1, 2 and the default act only
 * when the flag is set: they run a task, send Unit to a channel, request focus, or run a stored
 * callback. Kind 3 turns on edge-to-edge drawing for a MainActivity, and kind 4 builds a per-cell
 * link map of a terminal screen. Each branch casts the target without checking, so the target's
 * type must match the kind.
 */
package unnamed;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import java.util.ArrayList;

import website.sung.mangossh.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.channels.SendChannel;

public final class ActivityLaunchAction implements Function0 {
    public final byte kind;

    public final Object target;

    public final boolean enabled;

    /**
     * Shortcut for kind 3: the target is the activity and the flag is handed to the bar colour
     * providers.
     */
    public ActivityLaunchAction(MainActivity mainActivity, boolean z) {
        this.kind = 3;
        this.target = mainActivity;
        this.enabled = z;
    }

    public ActivityLaunchAction(byte b2, Object obj, boolean z) {
        this.kind = b2;
        this.enabled = z;
        this.target = obj;
    }

    @Override // unnamed.Task
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        boolean z = this.enabled;
        switch (this.kind) {
            case 0:
                Boolean valueOf = Boolean.valueOf(z);
                Function0 task = (Function0) obj;
                if (valueOf.booleanValue()) {
                    task.invoke();
                }
                return unit;
            case 1:
                // Nothing is sent when the flag is false or when the owner has no channel.
                if (z) {
                    SendChannel channel = ((SendChannelOwner) obj).channel();
                    if (channel != null) {
                        ChannelSend.trySend(channel, unit);
                    }
                }
                return unit;
            case 2:
                if (z) {
                    FocusRequesterState.requestFocus((FocusRequesterState) obj);
                }
                return unit;
            case 3:
                MainActivity mainActivity = (MainActivity) obj;
                int flags = MainActivity.STABILITY;
                // The status bar uses scrim colour 0 (fully transparent) in light and dark mode,
                // and the navigation bar uses two fixed colours. The third argument of
                // SystemBarStyle.auto is its dark-mode check, and each BarColorProvider carries
                // the flag into that check.
                EdgeToEdge.enable(mainActivity, SystemBarStyle.auto(0, 0, new BarColorProvider((byte) 0, z)), SystemBarStyle.auto(-419430401, -2145707237, new BarColorProvider((byte) 1, z)));
                return unit;
            case 4:
                // For each cell of the screen, whether it holds a link.
                TerminalScreen terminalScreen = (TerminalScreen) obj;
                // With the flag off, no grid is built and callers get an empty iterable.
                if (!z) {
                    return EmptyIterable.INSTANCE;
                }
                int rows = terminalScreen.getBuffer().rows;
                ArrayList arrayList = new ArrayList(rows);
                // The result is one boolean array per row, each as long as that row's column
                // count. For example, a 2x3 buffer yields two arrays of three entries, true where
                // getLinkAt finds a link.
                for (int row = 0; row < rows; row++) {
                    int columns = terminalScreen.getBuffer().columns;
                    boolean[] linkCells = new boolean[columns];
                    for (int column = 0; column < columns; column++) {
                        boolean hasLink = false;
                        if (terminalScreen.getLinkAt(row, column, true) != null) {
                            hasLink = true;
                        }
                        linkCells[column] = hasLink;
                    }
                    arrayList.add(linkCells);
                }
                return arrayList;
            default:
                // The callback is read from the MutableValue at call time, so the latest stored
                // one runs, and a null value is skipped.
                MutableValue mutableValue = (MutableValue) obj;
                if (z) {
                    Function0 task2 = (Function0) mutableValue.getValue();
                    if (task2 != null) {
                        task2.invoke();
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
