/*
 * Immutable bundle of optional fade, size-change and scale settings, a hold flag and a map of
 * effects, with value equality. The constructor taking a LinkedHashMap and an int mask resolves
 * defaults, then delegates to the constructor that sets the fields.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeOptions fade;
    public final ChangeSizeData changeSize;
    public final ScaleData scale;
    public final boolean hold;
    public final Map effectsMap;

    // Set bits in i mark arguments that take their default value.
    public TransitionData(FadeOptions fadeOptions, ChangeSizeData changeSizeData, ScaleData scaleData, LinkedHashMap linkedHashMap, int i) {
        // Bits 1, 4 and 8 null out fade, changeSize and scale, bit 64 substitutes the empty map,
        // and bit 32 makes hold false; without it hold is true. For example, mask 33 gives a null
        // fade, hold false and the given map.
        this((i & 1) != 0 ? null : fadeOptions, (i & 4) != 0 ? null : changeSizeData, (i & 8) != 0 ? null : scaleData, (i & 32) == 0, (i & 64) != 0 ? EmptyMaps.EMPTY_MAP : linkedHashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransitionData) {
                TransitionData transitionData = (TransitionData) obj;
                if (!Objects2.equal(this.fade, transitionData.fade) || !Objects2.equal(this.changeSize, transitionData.changeSize) || !Objects2.equal(this.scale, transitionData.scale) || this.hold != transitionData.hold || !Objects2.equal(this.effectsMap, transitionData.effectsMap)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FadeOptions fadeOptions = this.fade;
        int hashCode = 0;
        ChangeSizeData changeSizeData = this.changeSize;
        // Null parts hash as 0; fade's hash is scaled by 961 (31 * 31) before changeSize's is
        // added, then the sum is multiplied by 31.
        int hashCode2 = (((fadeOptions == null ? 0 : fadeOptions.hashCode()) * 961) + (changeSizeData == null ? 0 : changeSizeData.hashCode())) * 31;
        ScaleData scaleData = this.scale;
        if (scaleData != null) {
            hashCode = scaleData.hashCode();
        }
        // Mixes in hold, then adds the effects map's hash; effectsMap must be non-null.
        return this.effectsMap.hashCode() + HashUtils.mixBoolean((hashCode2 + hashCode) * 961, 31, this.hold);
    }

    @Override
    public final String toString() {
        // slide and veil always print as null, since the class has no fields for them.
        return "TransitionData(fade=" + this.fade + ", slide=null, changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }

    public TransitionData(FadeOptions fadeOptions, ChangeSizeData changeSizeData, ScaleData scaleData, boolean z, Map map) {
        this.fade = fadeOptions;
        this.changeSize = changeSizeData;
        this.scale = scaleData;
        this.hold = z;
        this.effectsMap = map;
    }
}
