/*
 * Immutable record of one pointer event. It holds an id, uptime, screen and local positions,
 * pressed state, pressure, type, hover flag, historical samples, scroll delta, scale factor, pan
 * offset and original position. equals, hashCode and toString each cover all thirteen fields.
 * Offset longs are compared and described through PackedOffset, and the id and type use their own
 * helpers.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final long eventId;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    /**
     * The constructor narrows an int into this byte, so only the low 8 bits survive; e.g. 258 is
     * stored as 2.
     */
    public final byte type;
    public final boolean activeHover;
    /**
     * Compared with equals and hashed with hashCode, so the sample lists must match element by
     * element in order; it must be non-null for both.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    public PointerInputEventData(long j, long j2, long j3, long j4, boolean z, float f, int i, boolean z2, ArrayList arrayList, long j5, float f2, long j6, long j7) {
        this.eventId = j;
        this.uptime = j2;
        this.positionOnScreen = j3;
        this.position = j4;
        this.down = z;
        this.pressure = f;
        this.type = (byte) i;
        this.activeHover = z2;
        this.historical = arrayList;
        this.scrollDelta = j5;
        this.scaleGestureFactor = f2;
        this.panGestureOffset = j6;
        this.originalEventPosition = j7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PointerInputEventData) {
                PointerInputEventData other = (PointerInputEventData) obj;
                // Floats are compared with Float.compare, so two NaN pressures count as equal and
                // 0.0 differs from -0.0, unlike ==; offsets use PackedOffset.same instead of ==.
                if (UiHelpers.pointerIdEquals(this.eventId, other.eventId) && this.uptime == other.uptime && PackedOffset.same(this.positionOnScreen, other.positionOnScreen) && PackedOffset.same(this.position, other.position) && this.down == other.down && Float.compare(this.pressure, other.pressure) == 0 && this.type == other.type && this.activeHover == other.activeHover && this.historical.equals(other.historical) && PackedOffset.same(this.scrollDelta, other.scrollDelta) && Float.compare(this.scaleGestureFactor, other.scaleGestureFactor) == 0 && PackedOffset.same(this.panGestureOffset, other.panGestureOffset) && PackedOffset.same(this.originalEventPosition, other.originalEventPosition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains eventId, uptime, positionOnScreen and position with multiplier 31 through
        // mixLong; the result seeds the rest of the chain.
        int hash = HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(Long.hashCode(this.eventId) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position);
        // Mixes in down, pressure, type and activeHover, then adds historical's hash and
        // multiplies by 31. It then mixes scrollDelta, scaleGestureFactor and panGestureOffset,
        // and finally adds originalEventPosition's hash.
        return Long.hashCode(this.originalEventPosition) + HashUtils.mixLong(Strings.mixFloat(this.scaleGestureFactor, HashUtils.mixLong((this.historical.hashCode() + HashUtils.mixBoolean(HashUtils.mixInt(this.type, Strings.mixFloat(this.pressure, HashUtils.mixBoolean(hash, 31, this.down), 31), 31), 31, this.activeHover)) * 31, 31, this.scrollDelta), 31), 31, this.panGestureOffset);
    }

    @Override
    public final String toString() {
        long j = this.eventId;
        // The id and the offsets are converted to readable text through their helpers before the
        // builder is filled.
        String idText = UiHelpers.pointerIdToString(j);
        String positionOnScreenText = PackedOffset.describe(this.positionOnScreen);
        String positionText = PackedOffset.describe(this.position);
        String typeText = PointerTypes.typeName(this.type);
        String scrollDeltaText = PackedOffset.describe(this.scrollDelta);
        String panGestureOffsetText = PackedOffset.describe(this.panGestureOffset);
        String originalEventPositionText = PackedOffset.describe(this.originalEventPosition);
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        sb.append(idText);
        sb.append(", uptime=");
        sb.append(this.uptime);
        // Appends both position labels and texts in the order given.
        Strings.appendPairs(sb, ", positionOnScreen=", positionOnScreenText, ", position=", positionText);
        sb.append(", down=");
        sb.append(this.down);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", type=");
        sb.append(typeText);
        sb.append(", activeHover=");
        sb.append(this.activeHover);
        sb.append(", historical=");
        sb.append(this.historical);
        sb.append(", scrollDelta=");
        sb.append(scrollDeltaText);
        sb.append(", scaleGestureFactor=");
        sb.append(this.scaleGestureFactor);
        sb.append(", panGestureOffset=");
        sb.append(panGestureOffsetText);
        sb.append(", originalEventPosition=");
        sb.append(originalEventPositionText);
        sb.append(")");
        return sb.toString();
    }
}
