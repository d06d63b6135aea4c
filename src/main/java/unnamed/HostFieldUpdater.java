package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the new text of one host editor field and hands onChange the edited host with it: kind 2
 * edits the port, kind 3 the username. The other fields stay as they are.
 */
public final class HostFieldUpdater implements Function1 {
    public final byte kind;
    public final Function1 onChange;
    public final HostEditorState host;

    public HostFieldUpdater(byte kind, Function1 onChange, HostEditorState host) {
        this.kind = kind;
        this.onChange = onChange;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        HostEditorState host = this.host;
        switch (this.kind) {
            case 2:
                this.onChange.invoke(host.withText(host.name, host.host, text, host.username));
                break;
            default:
                this.onChange.invoke(host.withText(host.name, host.host, host.port, text));
                break;
        }
        return Unit.INSTANCE;
    }
}
