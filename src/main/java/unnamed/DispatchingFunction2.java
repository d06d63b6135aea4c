/*
 * Routes a four-argument call to one of three behaviors chosen by kind, reading target as a
 * different type in each. Kind 0 resolves a Typeface for a font family, weight and style. Kind 1
 * runs a composable content lambda under change-tracking flags. Any other kind starts a text
 * selection from a pointer position, first clamping the pointer into the layout bounds.
 */
package unnamed;

import android.graphics.Typeface;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DispatchingFunction2 implements ComposeFunction {
    public final byte kind;
    public final Object target;

    public DispatchingFunction2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object args0, Object args1, Object args2, Object args3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                TypefaceHost typefaceHost = (TypefaceHost) target;
                FontFamilySpec fontFamily = (FontFamilySpec) args0;
                DescriptorKind d = (DescriptorKind) args1;
                FontWeightValue fontWeight = (FontWeightValue) args2;
                FontStyleValue fontStyle = (FontStyleValue) args3;
                FontResolver resolver = typefaceHost.fontResolver;
                int i = fontWeight.value;
                int i2 = fontStyle.value;
                // Weight and style are unwrapped to their int values before resolution.
                TypefaceResult result = ((FontResolverImpl) resolver).resolve(fontFamily, d, i, i2);
                Object obj;
                // A result that is not immutable becomes the new head of the host's
                // resolvedTypefaces chain, linked to the previous head, and its typeface is
                // returned. An immutable result's value is returned directly.
                if (!(result instanceof ImmutableTypefaceResult)) {
                    obj = (typefaceHost.resolvedTypefaces = new TypefaceTracker(result, typefaceHost.resolvedTypefaces)).typeface;
                } else {
                    obj = ((ImmutableTypefaceResult) result).value;
                }
                // A null typeface throws NullPointerException here instead of being returned.
                obj.getClass();
                return (Typeface) obj;
            case 1:
                Function3 triFunction = (Function3) target;
                ContentScope scope = (ContentScope) args0;
                ((Integer) args1).intValue();
                Composer composer = (Composer) args2;
                int intValue = (Integer) args3;
                // If neither bit of mask 6 is set, the scope's change state is recorded as 4 when
                // the composer reports a change and as 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scope) ? 4 : 2;
                }
                // The second argument is false only when (flags & 131) == 130, meaning bit 128 is
                // set and the scope is marked unchanged with 2; for example, 130 gives false and
                // 132 gives true. Only mask 14 of the flags is passed on to the function.
                if (!composer.shouldExecute(intValue & 1, (intValue & 131) != 130 ? z : false)) {
                    composer.skipToGroupEnd();
                } else {
                    triFunction.invoke(scope, composer, intValue & 14);
                }
                return unit;
            default:
                TextSelectionManager controller = (TextSelectionManager) target;
                boolean booleanValue = (Boolean) args0;
                LayoutCoordinates innerCoordinates = (LayoutCoordinates) args1;
                PackedOffset offset = (PackedOffset) args2;
                SelectionAdjustment selectionAdjustment = (SelectionAdjustment) args3;
                long size = innerCoordinates.getSize();
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                long pointerPositionPx = offset.packed;
                // True only when both coordinates lie within 0 to width and 0 to height, ends
                // included. The pointer packs x's float bits in the high 32 bits and y's in the
                // low 32 bits, the same layout as the width and height ints in the size.
                boolean z2 = 0.0f <= Float.intBitsToFloat((int) (pointerPositionPx >> 32)) && Float.intBitsToFloat((int) (pointerPositionPx >> 32)) <= ((float) width) && 0.0f <= Float.intBitsToFloat((int) (pointerPositionPx & 4294967295L)) && Float.intBitsToFloat((int) (pointerPositionPx & 4294967295L)) <= ((float) height);
                long pointerPositionPx2 = offset.packed;
                if (!z2) {
                    // clamp the pointer into the bounds of the layout
                    float x = Float.intBitsToFloat((int) (pointerPositionPx2 >> 32));
                    // For example, with width 100 an x of -5 becomes 0 and an x of 130 becomes
                    // 100.
                    float clampedX = x < 0.0f ? 0.0f : x > (float) width ? (float) width : x;
                    float y = Float.intBitsToFloat((int) (pointerPositionPx2 & 4294967295L));
                    float clampedY = y < 0.0f ? 0.0f : y > (float) height ? (float) height : y;
                    pointerPositionPx2 = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 4294967295L;
                }
                long coordinates = controller.toContainerOffset(innerCoordinates, pointerPositionPx2);
                // 9205357640488583168L marks an unspecified offset
                if ((0x7fffffff7fffffffL & coordinates) != 9205357640488583168L) {
                    controller.setFocused(booleanValue);
                    controller.lastPosition = null;
                    // These updates run only for a specified offset. The selection end is passed
                    // as unspecified, the toolbar is hidden and dragging is set to true.
                    controller.updateSelection(coordinates, 9205357640488583168L, false, selectionAdjustment);
                    FocusRequesterState.visitChildren(controller.focusRequester);
                    controller.setToolbarShown(false);
                    controller.dragging = z;
                }
                return unit;
        }
    }
}
