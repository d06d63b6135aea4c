package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/**
 * Small parts of the screens that ContentLambda shows: the sort choice, a title bar and a footer,
 * the screen choice, a session row and the network list of the server resources. Each shows what
 * it is given as text rows and buttons calling the given callbacks.
 */
public final class Sections {
    private Sections() {
    }

    /** The host sort orders, the current one marked; a click sends the chosen order. */
    public static void renderSortMode(SortMode current, Function1 onSelect, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323800);
        for (HostSortMode option : HostSortMode.all) {
            int label = option == HostSortMode.LABEL ? R.string.ui_sort_mode_label
                    : option == HostSortMode.RECENT ? R.string.ui_sort_mode_recent
                    : option == HostSortMode.MOST_USED ? R.string.ui_sort_mode_most_used : R.string.ui_sort_mode_manual;
            choice(StringResources.stringResource(label, composer), option.equals(current), "sort_mode_" + option.name().toLowerCase(),
                    option, onSelect, composer);
        }
        composer.end(false);
    }

    /** A title bar: a close button calling [onClose], then the bar's own actions. */
    public static void renderTitleBar(Function0 onClose, Function3 actions, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323801);
        ScreenRows.button(StringResources.stringResource(R.string.ui_close_preview, composer), "title_bar_close", true, () -> {
            onClose.invoke();
            return Unit.INSTANCE;
        }, composer);
        actions.invoke(null, composer, 0);
        composer.end(false);
    }

    /** A footer: its content, then a confirm button calling [onConfirm]. */
    public static void renderFooter(Function0 onConfirm, ComposeFunction content, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323802);
        content.invoke(null, null, composer, 0);
        ScreenRows.button(StringResources.stringResource(R.string.common_ok, composer), "footer_confirm", true, () -> {
            onConfirm.invoke();
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }

    /** The four screens, the current one marked; a click sends the chosen screen. */
    public static void renderScreenMode(ScreenMode current, Function1 onSelect, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323803);
        for (ScreenMode mode : ScreenMode.ALL) {
            choice(StringResources.stringResource(mode.labelRes, composer), mode == current, "screen_mode_" + mode.name().toLowerCase(),
                    mode, onSelect, composer);
        }
        composer.end(false);
    }

    /** A session: its name and state, and an open button calling [onOpen]. */
    public static void renderSessionRow(LiveSession session, Function0 onOpen, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323804);
        String tag = "session_" + session.getId();
        ScreenRows.text(session.getName() + " (" + session.getState().name().toLowerCase() + ")", tag, composer);
        ScreenRows.button(StringResources.stringResource(R.string.common_open, composer), tag + "_open", true, () -> {
            onOpen.invoke();
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }

    /**
     * The server's network interfaces (ResourceNetworkStats) with their receive and send rates since the report
     * before (none on the first report); the virtual ones only while [showVirtual]. The button flips it through
     * [toggle].
     */
    public static void renderSessionList(List networks, boolean showVirtual, Function1 toggle, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323805);
        ScreenRows.button((showVirtual ? "● " : "") + StringResources.stringResource(R.string.resource_show_virtual_networks, composer),
                "resource_show_virtual_networks", true, () -> {
                    toggle.invoke(!showVirtual);
                    return Unit.INSTANCE;
                }, composer);
        for (Object item : networks) {
            ResourceNetworkStats network = (ResourceNetworkStats) item;
            boolean shown = showVirtual || !Boolean.TRUE.equals(network.isVirtual);
            composer.startMovableGroup(-1208323806, network.name);
            ScreenRows.part(-1208323807, shown, () -> ScreenRows.text(network.name + ": ↓ " + rate(network.receivedBytesPerSecond)
                    + ", ↑ " + rate(network.sentBytesPerSecond), "resource_network_" + network.name, composer), composer);
            composer.end(false);
        }
        composer.end(false);
    }

    private static String rate(Double bytesPerSecond) {
        return bytesPerSecond == null ? "–" : TerminalSessionControls.size(Math.round(bytesPerSecond)) + "/s";
    }

    /** A button label of the string resource [res], as the buttons' content lambda. */
    static Object label(int res, Composer composer) {
        return Objects2.composableLambda(res, new ScreenRows.ButtonLabel(StringResources.stringResource(res, composer)), composer);
    }

    /** One choice: the chosen one is marked; a click sends its value. */
    static void choice(String label, boolean chosen, String tag, Object value, Function1 onSelect, UiComposer composer) {
        ScreenRows.button((chosen ? "● " : "") + label, tag, true, () -> {
            onSelect.invoke(value);
            return Unit.INSTANCE;
        }, composer);
    }
}
