package unnamed;

import kotlin.jvm.functions.Function1;

/** The label of a settings choice (kind 3 right-Alt modes, 4 Delete key modes): its id. */
public final class OptionLabels implements Function1 {
    public final byte kind;

    public OptionLabels(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object option) {
        switch (this.kind) {
            case 3:
                return ((RightAltMode) option).id;
            case 4:
                return ((DelKeyMode) option).id;
            default:
                return String.valueOf(option);
        }
    }
}
