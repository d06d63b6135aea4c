/*
 * render draws one rule's editor and keeps a remembered state for each input, seeded from the
 * rule. Edits change only these states until Save. Save trims the texts, parses the ports with
 * portOf and builds a new PortForwardRule with the same id. It stores a fresh EditorSaveOperation
 * in operation before calling save, so saveOutcome can show that operation's result and Cancel can
 * stop it. Everything is wrapped in a movable group keyed by rule.id and closed by the last call
 * in render.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import website.sung.mangossh.R;

/**
 * The form of the port forwards screen for one rule, new or saved: host, type, bind address and
 * port, target (not for a SOCKS5 proxy) and start on connection. Save hands the rule to
 * savePortForward, which checks it; its failure shows under the form, and the form closes once the
 * save completes.
 */
final class PortForwardForm {
    private PortForwardForm() {
    }

    static void render(PortForwardRule rule, List hosts, Function2 save, MutableValue editing, UiComposer composer) {
        // The states below are grouped under rule.id; the matching end is the final composer.end
        // in render.
        composer.startMovableGroup(-1208323592, rule.id);
        MutableValue host = ScreenRows.remember(rule.hostId, composer);
        MutableValue type = ScreenRows.remember(rule.type, composer);
        MutableValue bindAddress = ScreenRows.remember(rule.bindAddress, composer);
        // A port of 0 shows as an empty field, and a null target host or target port shows as
        // empty too.
        MutableValue port = ScreenRows.remember(rule.port == 0 ? "" : String.valueOf(rule.port), composer);
        MutableValue targetHost = ScreenRows.remember(rule.targetHost == null ? "" : rule.targetHost, composer);
        MutableValue targetPort = ScreenRows.remember(rule.remotePort == null ? "" : String.valueOf(rule.remotePort), composer);
        MutableValue startOnConnection = ScreenRows.remember(rule.startOnConnection, composer);
        // operation stays null until the first Save, so Cancel has nothing to stop before then.
        MutableValue operation = ScreenRows.remember(null, composer);

        ScreenRows.text(StringResources.stringResource(R.string.ui_host, composer), "port_forward_form_host_label", composer);
        // Each host becomes a button keyed by its id. The one whose id matches the host state is
        // prefixed with "● ", and tapping another selects it.
        for (Object item : hosts) {
            SessionRecord record = (SessionRecord) item;
            composer.startMovableGroup(-1208323593, record.id);
            ScreenRows.button((record.id.equals(host.getValue()) ? "● " : "") + record.name, "port_forward_form_host_" + record.id, true, () -> {
                host.setValue(record.id);
                return Unit.INSTANCE;
            }, composer);
            composer.end(false);
        }
        ScreenRows.text(StringResources.stringResource(R.string.ui_type, composer), "port_forward_form_type_label", composer);
        for (ProxyType option : ProxyType.values()) {
            // Each type shows its own summary string, and the selected type gets the "● " prefix.
            int summary = option == ProxyType.LOCAL ? R.string.port_forward_local_summary
                    : option == ProxyType.REMOTE ? R.string.port_forward_remote_summary : R.string.port_forward_dynamic_summary;
            ScreenRows.button((option == type.getValue() ? "● " : "") + StringResources.stringResource(summary, composer),
                    "port_forward_form_type_" + option.name(), true, () -> {
                        type.setValue(option);
                        return Unit.INSTANCE;
                    }, composer);
        }
        ScreenRows.field(bindAddress, "port_forward_form_bind_address", true, 1, composer);
        ScreenRows.field(port, "port_forward_form_port", true, 1, composer);
        // This group is keyed by the selected type, so switching between DYNAMIC and the other
        // types swaps the SOCKS note for the two target fields.
        composer.startMovableGroup(-1208323594, type.getValue());
        if (type.getValue() == ProxyType.DYNAMIC) {
            ScreenRows.text(StringResources.stringResource(R.string.ui_a_socks5_proxy_does_not_need_a_destination_host_or_port, composer), "port_forward_form_socks_note", composer);
        } else {
            ScreenRows.field(targetHost, "port_forward_form_target_host", true, 1, composer);
            ScreenRows.field(targetPort, "port_forward_form_target_port", true, 1, composer);
        }
        composer.end(false);
        ScreenRows.button((Boolean.TRUE.equals(startOnConnection.getValue()) ? "● " : "") + StringResources.stringResource(R.string.ui_start_on_connection, composer),
                "port_forward_form_start_on_connection", true, () -> {
                    startOnConnection.setValue(!Boolean.TRUE.equals(startOnConnection.getValue()));
                    return Unit.INSTANCE;
                }, composer);

        ScreenRows.saveOutcome(-1208323595, operation, "port_forward_form_error", () -> editing.setValue(null), composer);
        ScreenRows.button(StringResources.stringResource(R.string.editor_save, composer), "port_forward_form_save", true, () -> {
            boolean dynamic = type.getValue() == ProxyType.DYNAMIC;
            String target = ((String) targetHost.getValue()).trim();
            // The bind address is trimmed. For DYNAMIC both target values become null. Otherwise a
            // blank target host becomes null, and the target port is parsed by portOf. For
            // example, LOCAL with target "  db " and port "x" gives "db" and 0.
            PortForwardRule edited = new PortForwardRule(rule.id, (String) host.getValue(), (ProxyType) type.getValue(),
                    ((String) bindAddress.getValue()).trim(), portOf(port), dynamic || target.isEmpty() ? null : target,
                    dynamic ? null : Integer.valueOf(portOf(targetPort)), (Boolean) startOnConnection.getValue());
            // Each Save creates its own operation and replaces the one held before.
            EditorSaveOperation next = new EditorSaveOperation();
            operation.setValue(next);
            save.invoke(edited, next);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "port_forward_form_cancel", true, () -> {
            // Cancel stops a running save if there is one, and closes the form in every case.
            EditorSaveOperation running = (EditorSaveOperation) operation.getValue();
            if (running != null) {
                running.cancel();
            }
            editing.setValue(null);
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }

    /** A port typed into the form; 0 when it is no number, which savePortForward refuses. */
    static int portOf(MutableValue text) {
        // Surrounding spaces are trimmed, so " 22 " gives 22. An empty text, letters, or a value
        // too large for an int, such as "99999999999", all throw NumberFormatException and become
        // 0.
        try {
            return Integer.parseInt(((String) text.getValue()).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
