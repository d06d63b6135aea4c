/*
 * Renders a TextField whose content comes from the held PermissionKind, converted through
 * Closer.toLambda. Both kinds run identical code, so kind does not change the output, and both
 * skip to the group end when the composer allows skipping.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final byte kind;
    public final PermissionKind content;

    public ContentLambda2(PermissionKind c, byte b) {
        this.kind = b;
        this.content = c;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        PermissionKind content = this.content;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                Composer composer = (Composer)object;
                int flags = (Integer)object2;
                // The low two flag bits equal to 2 make the second argument false. Otherwise the
                // composer decides whether rendering can be skipped.
                if (composer.changed(flags & 1, (flags & 3) != 2)) {
                    TextField.render(Closer.toLambda(content, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 0: {
                Composer composer = (Composer)object;
                int flags = (Integer)object2;
                if (composer.changed(flags & 1, (flags & 3) != 2)) {
                    TextField.render(Closer.toLambda(content, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return unit;
    }
}
