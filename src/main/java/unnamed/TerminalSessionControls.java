/*
 * Draws the session controls of the terminal screen. render installs the keep-screen-on effect,
 * then emits a switch button for each terminal session from the view model's session stream,
 * followed by disconnect, clear ended (only while some terminal has ended) and copy diagnostics.
 * resources then shows the monitor's record for the session. Every row goes through ScreenRows
 * with a test tag. Rows that come and go sit in ScreenRows.part or in keyed groups, so the
 * composer's groups stay aligned. size, duration and used format the numbers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/**
 * The session parts of the terminal screen: a button per open terminal to switch to it, disconnect
 * and clearing the ended terminals, the server's resources with a refresh, copying the connection
 * diagnostics, and the window kept on while the keep-screen-on setting is.
 */
final class TerminalSessionControls {
    private TerminalSessionControls() {
    }

    /**
     * The controls for the terminal of [sessionId]; [sessionState] holds the session shown, as MainScreen's;
     * [keepScreenOn] is the setting.
     */
    static void render(SessionViewModel viewModel, String sessionId, LiveSession session, MutableValue sessionState, boolean keepScreenOn,
            UiComposer composer) {
        // Every row below sits in one replace group, closed at the end of render.
        composer.startReplaceGroup(-1208323700);
        // The effect is set up on every pass, so the window flag follows the setting even while
        // the session list changes.
        keepScreenOn(keepScreenOn, composer);
        // Collected as state, so opening or closing any session recomposes these rows.
        List sessions = (List) StateCollection.collectAsState(viewModel.stream.sessions, composer).getValue();
        boolean anyEnded = false;
        for (Object item : sessions) {
            LiveSession other = (LiveSession) item;
            // Non-terminal sessions get no button and do not count towards anyEnded.
            if (other.getKind() != SessionKind.TERMINAL) {
                continue;
            }
            // The current terminal counts too, so an ended current session also shows the clear
            // button.
            anyEnded |= other.getState() == SessionState.ENDED;
            boolean current = other.getId().equals(sessionId);
            composer.startMovableGroup(-1208323701, other.getId());
            // The shown session gets a dot and a disabled button. Any other button makes its
            // session the one shown, through sessionState.
            ScreenRows.button((current ? "● " : "") + other.getName(), "terminal_switch_" + other.getId(), !current, () -> {
                sessionState.setValue(other.getId());
                return Unit.INSTANCE;
            }, composer);
            composer.end(false);
        }
        // Disconnect is only enabled while a session object exists for this id.
        ScreenRows.button(StringResources.stringResource(R.string.terminal_disconnect, composer), "terminal_disconnect", session != null, () -> {
            viewModel.disconnectSession(sessionId);
            return Unit.INSTANCE;
        }, composer);
        // The clear-ended row only exists while at least one terminal session has ended.
        ScreenRows.part(-1208323702, anyEnded, () -> ScreenRows.button(StringResources.stringResource(R.string.terminal_clear_ended, composer),
                "terminal_clear_ended", true, () -> {
                    viewModel.clearEndedTerminals();
                    return Unit.INSTANCE;
                }, composer), composer);
        ScreenRows.button(StringResources.stringResource(R.string.terminal_copy_diagnostics, composer), "terminal_copy_diagnostics", true, () -> {
            viewModel.copyConnectionDiagnostics(sessionId);
            return Unit.INSTANCE;
        }, composer);
        resources(viewModel, sessionId, session, composer);
        composer.end(false);
    }

    /** The server's resources as last reported, and a refresh while the session is open. */
    private static void resources(SessionViewModel viewModel, String sessionId, LiveSession session, UiComposer composer) {
        // Records are keyed by session id. With no record there is no loading row, no error row
        // and no snapshot lines.
        Map records = (Map) StateCollection.collectAsState(viewModel.resourceMonitor.getRecords(), composer).getValue();
        ResourceRecord record = (ResourceRecord) records.get(sessionId);
        ScreenRows.text(StringResources.stringResource(R.string.resource_title, composer), "resource_title", composer);
        boolean loading = record != null && record.loading;
        // Refresh is off while a query is loading, and whenever the session is missing or not
        // OPEN.
        ScreenRows.button(StringResources.stringResource(R.string.resource_refresh, composer), "resource_refresh",
                !loading && session != null && session.getState() == SessionState.OPEN, () -> {
                    viewModel.refreshServerResources(sessionId);
                    return Unit.INSTANCE;
                }, composer);
        ScreenRows.part(-1208323703, loading, () -> ScreenRows.text(StringResources.stringResource(R.string.resource_loading, composer),
                "resource_loading", composer), composer);
        ErrorType error = record != null ? record.error : null;
        // UNSUPPORTED and TIMEOUT have their own texts; any other error shows the generic query
        // failure.
        ScreenRows.part(-1208323704, error != null, () -> ScreenRows.text(StringResources.stringResource(
                error == ErrorType.UNSUPPORTED ? R.string.resource_error_unsupported
                        : error == ErrorType.TIMEOUT ? R.string.resource_error_timeout : R.string.resource_error_query, composer),
                "resource_error", composer), composer);
        ServerResourceSnapshot snapshot = record != null ? record.snapshot : null;
        composer.startReplaceGroup(-1208323705);
        if (snapshot != null) {
            if (snapshot.system != null) {
                line(R.string.resource_system, "resource_system", composer, snapshot.system);
            }
            if (snapshot.uptimeSeconds != null) {
                line(R.string.resource_uptime, "resource_uptime", composer, duration(snapshot.uptimeSeconds));
            }
            // A missing percent shows the measuring text only while sampling runs. With neither a
            // percent nor sampling, no CPU row is drawn.
            if (snapshot.cpuPercent == null && snapshot.cpuSampling) {
                ScreenRows.text(StringResources.stringResource(R.string.resource_cpu_measuring, composer), "resource_cpu", composer);
            } else if (snapshot.cpuPercent != null) {
                // Locale.ROOT keeps the decimal point a dot on every device, so 12.345 becomes
                // 12.3%.
                String cpu = String.format(Locale.ROOT, "%.1f%%", snapshot.cpuPercent);
                if (snapshot.logicalCpuCount != null) {
                    line(R.string.resource_cpu_cores, "resource_cpu", composer, cpu, snapshot.logicalCpuCount);
                } else {
                    line(R.string.resource_cpu, "resource_cpu", composer, cpu);
                }
            }
            if (snapshot.loadAverage != null) {
                StringBuilder load = new StringBuilder();
                for (Object average : snapshot.loadAverage) {
                    // The averages are joined by single spaces with two decimals each, so 0.5 and
                    // 1.25 become "0.50 1.25".
                    load.append(load.length() == 0 ? "" : " ").append(String.format(Locale.ROOT, "%.2f", (Double) average));
                }
                line(R.string.resource_load, "resource_load", composer, load.toString());
            }
            if (snapshot.memory != null) {
                line(R.string.resource_memory, "resource_memory", composer, used(snapshot.memory, composer));
            }
            if (snapshot.swap != null) {
                // A swap limit of zero reads as not enabled instead of 0 B used.
                line(R.string.resource_swap, "resource_swap", composer, snapshot.swap.limit == 0L
                        ? StringResources.stringResource(R.string.resource_not_enabled, composer) : used(snapshot.swap, composer));
            }
            if (snapshot.disks != null) {
                for (Object item : snapshot.disks) {
                    DiskUsage disk = (DiskUsage) item;
                    // Keyed by disk name, so each disk's row keeps its own group; its tag is
                    // resource_disk_ followed by the name.
                    composer.startMovableGroup(-1208323706, disk.name);
                    line(R.string.resource_disk, "resource_disk_" + disk.name, composer, disk.name, used(disk.capacity, composer));
                    composer.end(false);
                }
            }
            if (snapshot.networks != null) {
                // The network rates, the virtual interfaces hidden until the button shows them (ContentLambda 19).
                MutableValue showVirtual = ScreenRows.remember(false, composer);
                new ContentLambda(snapshot, showVirtual, (byte) 19).invoke(composer, 0);
            }
        }
        composer.end(false);
    }

    private static void line(int format, String tag, UiComposer composer, Object... args) {
        // Formats the string resource with args and emits it as a tagged text row.
        ScreenRows.text(StringResources.format(format, args, composer), tag, composer);
    }

    /** "used of total used" of [capacity]. */
    private static String used(Capacity capacity, UiComposer composer) {
        return StringResources.format(R.string.resource_used, new Object[]{size(capacity.used), size(capacity.total)}, composer);
    }

    /** A byte count in binary units, e.g. 1.5 GiB. */
    static String size(long bytes) {
        // Divides by 1024 until the value drops below 1024 or the largest unit is reached. For
        // example, 1610612736 takes three steps to 1.5 GiB, while 1023 prints exactly as 1023 B.
        // Values below 1024, negatives included, stay in whole bytes.
        String[] units = {"B", "KiB", "MiB", "GiB", "TiB", "PiB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }

    /** Seconds as days, hours and minutes, e.g. 3d 4h 5m. */
    static String duration(long seconds) {
        // Seconds are dropped. For example, 273900 gives 3 days, then 14700 left gives 4 hours,
        // then 300 left gives 5 minutes: "3d 4h 5m".
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        // Hours appear whenever days do, even at zero, so 86400 gives "1d 0h 0m"; under an hour
        // only minutes appear.
        return (days > 0 ? days + "d " : "") + (days > 0 || hours > 0 ? hours + "h " : "") + minutes + "m";
    }

    /** While the keep-screen-on setting is on, the activity's window stays on; off again when it is turned off or the terminal leaves. */
    private static void keepScreenOn(boolean keepOn, UiComposer composer) {
        // The window comes from the composition's context, which may be a wrapper around the
        // activity.
        Window window = window((Context) composer.consume(CompositionLocals.LocalContext));
        Function1 effect = scope -> {
            // The flag is only touched when the setting is on and an activity window was found;
            // otherwise the effect does nothing.
            if (keepOn && window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // The dispose step sees the same keepOn and window as the setup, so it only clears a
            // flag this effect set.
            return ((standin.compose.Effects.EffectScope) scope).onDispose((kotlin.jvm.functions.Function0) () -> {
                if (keepOn && window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                return Unit.INSTANCE;
            });
        };
        // Keyed on keepOn, so turning the setting off disposes the old effect and clears the flag.
        // Leaving the screen disposes it the same way.
        Effects.disposableEffect(keepOn, effect, composer);
    }

    /** The window of the activity [context] belongs to, or null outside one. */
    private static Window window(Context context) {
        // Walks the chain of base contexts until it reaches an Activity. A plain Context, or a
        // chain with no activity, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
