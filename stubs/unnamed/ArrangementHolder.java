// Stand-in for ArrangementHolder (outside code): an R8-merged Compose holder ModeDispatcher keeps as kind 24; it calls no member of it.
package unnamed;

public final class ArrangementHolder {
    public final byte kind;

    public ArrangementHolder(byte kind) {
        this.kind = kind;
    }
}
