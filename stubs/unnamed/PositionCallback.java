// Stand-in for PositionCallback (outside code): Compose's popup lambda under a renamed name; Popup's onSizeChanged, which hands the popup owner its content's size and places the popup again.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionCallback implements Function1 {
    public final PopupOwner owner;
    public final byte kind;

    public PositionCallback(PopupOwner owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        owner.setPopupContentSize(size);
        owner.updatePosition();
        return Unit.INSTANCE;
    }
}
