package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import website.sung.mangossh.R;

/**
 * The SSH config import dialog's body: a button that picks the config file (launcher), then, once
 * a preview is read, one line per host found (alias, user@host:port and its jump hosts), a user
 * field for a host without one, a choice of saved authentication for a host that logs in with a key,
 * and the problems the parser reported. The maps hold the choices made per alias (user, key, jump hosts)
 * and the ids the imported hosts get.
 */
public final class ConnectionPanelContent implements Function2<Object, Object, Unit> {
    public final ActivityResultLauncher launcher;
    public final CoroutineScope scope;
    public final List candidates;
    public final boolean previewValid;
    public final MutableValue configPreview;
    public final MutableValue importArmed;
    public final MutableValue searchQuery;
    public final MutableValue debugProgress;
    public final MutableValue importRule;
    public final Map previewUsers;
    public final Map previewKeys;
    public final List savedSessions;
    public final Map resolvedHosts;
    public final List activeSessions;
    public final Map previewJumps;

    public ConnectionPanelContent(ActivityResultLauncher launcher, CoroutineScope scope, List candidates, boolean previewValid,
            MutableValue configPreview, MutableValue importArmed, MutableValue searchQuery, MutableValue debugProgress,
            MutableValue importRule, Map previewUsers, Map previewKeys, List savedSessions, Map resolvedHosts, List activeSessions,
            Map previewJumps) {
        this.launcher = launcher;
        this.scope = scope;
        this.candidates = candidates;
        this.previewValid = previewValid;
        this.configPreview = configPreview;
        this.importArmed = importArmed;
        this.searchQuery = searchQuery;
        this.debugProgress = debugProgress;
        this.importRule = importRule;
        this.previewUsers = previewUsers;
        this.previewKeys = previewKeys;
        this.savedSessions = savedSessions;
        this.resolvedHosts = resolvedHosts;
        this.activeSessions = activeSessions;
        this.previewJumps = previewJumps;
    }

    @Override
    public Unit invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // While a file is read the picker stays disabled.
        boolean reading = Boolean.TRUE.equals(importRule.getValue());
        kotlin.jvm.functions.Function0 pick = () -> {
            launcher.launch("*/*");
            return Unit.INSTANCE;
        };
        ButtonHelpers.button(pick, null, !reading, null, null, null,
                Objects2.wrapLambda(1470532197, (Function3<Object, Object, Object, Object>) (row, c, ch) -> {
                    TextField.text(StringResources.stringResource(R.string.ssh_config_import_short, c), null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return Unit.INSTANCE;
                }, composer), composer, 805306368, 506);
        for (Object item : candidates) {
            HostEntry host = (HostEntry) item;
            Object chosenUser = previewUsers.get(host.alias);
            String user = chosenUser != null ? (String) chosenUser : host.user;
            StringBuilder line = new StringBuilder(host.alias).append("  ");
            if (user != null && !user.isEmpty()) {
                line.append(user).append('@');
            }
            line.append(host.hostName).append(':').append(host.port);
            if (!host.jumpHosts.isEmpty()) {
                line.append("  ").append(String.join(", ", host.jumpHosts));
            }
            TextField.text(line.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            String tag = "ssh_config_import_" + host.alias;
            // A host the file gives no user takes one typed here.
            if (host.user == null || host.user.isEmpty()) {
                Function1 onUser = text -> {
                    previewUsers.put(host.alias, text);
                    return Unit.INSTANCE;
                };
                ScreenRows.field(user == null ? "" : user, onUser, tag + "_user", true, 1, (UiComposer) composer);
            }
            // A host that logs in with a key takes one of the saved authentications (TrackRef); the chosen one is marked.
            if (host.requiresIdentity || !host.identityFiles.isEmpty()) {
                for (Object saved : savedSessions) {
                    TrackRef authentication = (TrackRef) saved;
                    boolean chosen = authentication.id.equals(previewKeys.get(host.alias));
                    ScreenRows.button((chosen ? "● " : "") + authentication.name, tag + "_key_" + authentication.id, true, () -> {
                        previewKeys.put(host.alias, authentication.id);
                        return Unit.INSTANCE;
                    }, (UiComposer) composer);
                }
            }
        }
        SshConfigPreview preview = (SshConfigPreview) configPreview.getValue();
        Collection issues = preview != null ? preview.issues : null;
        if (issues != null) {
            for (Object issue : issues) {
                TextField.text(String.valueOf(issue), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
        }
        return Unit.INSTANCE;
    }
}
