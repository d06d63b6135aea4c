/*
 * Single Function1 that bundles five unrelated one-argument bodies, chosen by the variant byte;
 * each captures one long and one object. Variant 0 resets a VaultSyncManager when its version
 * still matches, 1 returns an updated ScpTransferState copy, 2 draws a rectangle from a clamped
 * value, 3 draws lines of monospace text, and any other value bumps the use data of one profile in
 * a VaultSnapshot. The two constructors differ only in argument order.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda3 implements Function1 {
    // Selects which of the bundled lambda bodies runs.
    public final byte variant;
    public final long longArg;
    public final Object target;

    public DispatchLambda3(long j, Object obj, byte b) {
        this.variant = b;
        this.longArg = j;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        Object obj2 = this.target;
        int i = 0;
        switch (b) {
            case 0:
                VaultSyncManager vaultSyncManager = (VaultSyncManager) obj2;
                long j = this.longArg;
                Throwable cause = (Throwable) obj;
                // Locks the manager and acts only while version equals the captured longArg, so a
                // call tied to a version that has since changed leaves the secrets and the
                // stopping flag alone. The Throwable argument is not read.
                synchronized (vaultSyncManager) {
                    if (j == vaultSyncManager.version) {
                        vaultSyncManager.clearSecrets();
                        vaultSyncManager.stopping = false;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                long j2 = this.longArg;
                Long l = (Long) obj2;
                ScpTransferState scpTransferState = (ScpTransferState) obj;
                scpTransferState.getClass();
                // The copy takes longArg and, as the total byte count, the captured Long when it
                // is non-null, otherwise the existing totalBytes.
                return ScpTransferState.copy(scpTransferState, null, null, null, j2, l == null ? scpTransferState.totalBytes : l, null, null, 0, 0, 0, null, false, false, 523519);
            case 2:
                long j3 = this.longArg;
                ValueState valueState = (ValueState) obj2;
                PaintScope paintScope = (PaintScope) obj;
                // The state's number is clamped into 0..1 before drawing, so 1.4 becomes 1.0 and
                // -0.2 becomes 0.0; longArg is passed as drawRect's first value.
                PaintScope.drawRect(paintScope, j3, 0L, 0L, MathUtils.clamp(((Number) valueState.getValue()).floatValue(), 0.0f, 1.0f), null, 118);
                return Unit.INSTANCE;
            case 3:
                List list = (List) obj2;
                long j4 = this.longArg;
                PaintScope paintScope2 = (PaintScope) obj;
                paintScope2.getClass();
                TextPaint textPaint = new TextPaint();
                textPaint.setColor(ColorConversions.toArgb(j4));
                textPaint.setTypeface(Typeface.MONOSPACE);
                // Text size is 14 scaled by the paint's density.
                textPaint.setTextSize(textPaint.density * 14.0f);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Line height is the ceiling of descent minus ascent, and the first baseline is
                // the ceiling of -ascent, so line i sits at i * height + baseline. For example,
                // ascent -11.2 and descent 2.9 give 15 and 12, so i = 2 is drawn at y = 42.
                float ceil = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
                float ceil2 = (float) Math.ceil(-fontMetrics.ascent);
                for (Object obj5 : list) {
                    int i2 = i + 1;
                    // The counter starts at 0 and only goes negative if it overflows int, which
                    // leads to throwIndexOverflow.
                    if (i >= 0) {
                        String str = (String) obj5;
                        CanvasFactory.nativeCanvas(paintScope2.drawContext().canvas()).drawText(str, 0.0f, (i * ceil) + ceil2, textPaint);
                        i = i2;
                    } else {
                        ChannelFactory.throwIndexOverflow();
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj2;
                long j5 = this.longArg;
                VaultSnapshot vaultSnapshot = (VaultSnapshot) obj;
                vaultSnapshot.getClass();
                Iterable<SessionRecord> iterable = vaultSnapshot.profiles;
                // The new list is sized from the profiles, with 10 passed as the fallback.
                ArrayList arrayList = new ArrayList(ChannelFactory.sizeOrDefault(iterable, 10));
                for (SessionRecord sessionRecord : iterable) {
                    // Only the profile whose id matches gets a copy with longArg and
                    // useCount + 1. Every other profile is added unchanged, so list order
                    // and size are kept.
                    if (Objects2.equal(sessionRecord.id, str2)) {
                        sessionRecord = SessionRecord.copy$default(sessionRecord, null, null, null, false, 0, j5, sessionRecord.useCount + 1, 3407871);
                    }
                    arrayList.add(sessionRecord);
                }
                // Returns a new snapshot built by copy with the rebuilt profile list as the first
                // value.
                return VaultSnapshot.copy(vaultSnapshot, arrayList, null, null, null, null, null, null, 253);
        }
    }

    /**
     * Sets the same three fields as the other constructor, taking the object before the long.
     */
    public DispatchLambda3(Object obj, long j, byte b) {
        this.variant = b;
        this.target = obj;
        this.longArg = j;
    }
}
