package unnamed;

import kotlin.jvm.functions.Function1;

/** The key of a settings choice (kind 24 right-Alt modes, 25 Delete key modes): its stored id. */
public final class Event2 implements Function1 {
    public final byte kind;

    public Event2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object option) {
        switch (this.kind) {
            case 24:
                return ((RightAltMode) option).id;
            case 25:
                return ((DelKeyMode) option).id;
            default:
                return String.valueOf(option);
        }
    }
}
