/*
 * A drawing callback whose three observable values come from the constructor and whose mode byte
 * is fixed at creation. Every invocation returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * The mode picks the behavior. Modes 0 and 1 pass the record to MainScreen.applySessions in different
 * argument slots; any other mode updates a layer.
 */
public final class DrawAction implements Function1 {
    public final byte mode;
    public final MutableValue firstState;
    public final MutableValue secondState;
    public final MutableValue thirdState;

    public DrawAction(MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, byte b) {
        this.mode = b;
        this.firstState = mutableValue;
        this.secondState = mutableValue2;
        this.thirdState = mutableValue3;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        MutableValue mutableValue = this.secondState;
        MutableValue mutableValue2 = this.thirdState;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                SessionRecord sessionRecord = (SessionRecord) obj;
                // The final argument differs between modes: 16 here with the record in the fourth
                // slot, and 8 in mode 1 with the record in the fifth.
                MainScreen.applySessions(this.firstState, mutableValue, mutableValue2, sessionRecord, null, 16);
                return unit;
            case 1:
                SessionRecord sessionRecord2 = (SessionRecord) obj;
                MainScreen.applySessions(this.firstState, mutableValue, mutableValue2, null, sessionRecord2, 8);
                return unit;
            default:
                LayerScope layerScope = (LayerScope) obj;
                // The packed long holds x in its high 32 bits and y in its low 32 bits, as float
                // bit patterns, and each is scaled by the second value. For example, high bits
                // 0x3F800000 (1.0f) and low bits 0x40000000 (2.0f) with a scale of 2 give offsets
                // 2.0 and 4.0.
                float intBitsToFloat = Float.intBitsToFloat((int) (((PackedOffset) this.firstState.getValue()).packed >> 32)) * ((Number) mutableValue.getValue()).floatValue();
                layerScope.setOffsetX(intBitsToFloat);
                float intBitsToFloat2 = Float.intBitsToFloat((int) (((PackedOffset) this.firstState.getValue()).packed & 4294967295L)) * ((Number) mutableValue.getValue()).floatValue();
                layerScope.setOffsetY(intBitsToFloat2);
                // The same scale value is used for both axes, so scaling stays uniform.
                float floatValue = ((Number) mutableValue.getValue()).floatValue();
                layerScope.setScaleX(floatValue);
                float floatValue2 = ((Number) mutableValue.getValue()).floatValue();
                layerScope.setScaleY(floatValue2);
                // The origin is passed through still packed, without unpacking.
                layerScope.setOrigin(((PackedOrigin) mutableValue2.getValue()).packed);
                return unit;
        }
    }
}
