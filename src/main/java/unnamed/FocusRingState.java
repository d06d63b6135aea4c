/*
 * Shared constant state for FocusRingDrawable, holding the resource ids, float values, padding,
 * shape and state set that each drawable created from it reads. The copy constructor duplicates
 * another state, making fresh copies of the padding rectangle, the states array and rebuildable
 * shapes, so the copy can change without touching its source. newDrawable passes this state into a
 * new FocusRingDrawable. Changing configurations combine this state's own flags with those of the
 * wrapped base state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public int changingConfigurations = 0;
    public boolean mutated = false;
    public ShapeAppearance shapeAppearance = null;

    /**
     * Resource-id fields start at Integer.MIN_VALUE and float fields at NaN until they are
     * assigned or copied.
     */
    public int strokeColorRes = Integer.MIN_VALUE;
    public boolean hasStrokeColor = false;
    public float insetValue = Float.NaN;
    public int insetRes = Integer.MIN_VALUE;
    public int outerRes = Integer.MIN_VALUE;
    public int innerRes = Integer.MIN_VALUE;
    public int innerColorRes = Integer.MIN_VALUE;
    public int outerColorRes = Integer.MIN_VALUE;
    public float innerAlpha = Float.NaN;
    public int innerAlphaRes = Integer.MIN_VALUE;
    public float outerAlpha = Float.NaN;
    public int outerAlphaRes = Integer.MIN_VALUE;
    public float haloSize = Float.NaN;
    public int haloRes = Integer.MIN_VALUE;
    public float cornerSize = Float.NaN;
    public int cornerRes = Integer.MIN_VALUE;
    public int widthRes = Integer.MIN_VALUE;
    public int heightRes = Integer.MIN_VALUE;
    public Rect padding = null;
    /**
     * Starts as the array FocusRingDrawable.v itself; the copy constructor gives each copy its own
     * array.
     */
    public int states[] = FocusRingDrawable.v;


    public Drawable.ConstantState baseState;


    /**
     * A null argument leaves every field at its default, with baseState null.
     */
    public FocusRingState(FocusRingState focusRingState) {
        if (focusRingState != null) {
            this.baseState = focusRingState.baseState;
            this.changingConfigurations = focusRingState.changingConfigurations;
            this.mutated = focusRingState.mutated;
            this.strokeColorRes = focusRingState.strokeColorRes;
            this.hasStrokeColor = focusRingState.hasStrokeColor;
            this.innerRes = focusRingState.innerRes;
            this.outerRes = focusRingState.outerRes;
            this.innerColorRes = focusRingState.innerColorRes;
            this.outerColorRes = focusRingState.outerColorRes;
            this.innerAlpha = focusRingState.innerAlpha;
            this.innerAlphaRes = focusRingState.innerAlphaRes;
            this.outerAlpha = focusRingState.outerAlpha;
            this.outerAlphaRes = focusRingState.outerAlphaRes;
            this.insetValue = focusRingState.insetValue;
            this.insetRes = focusRingState.insetRes;
            this.haloSize = focusRingState.haloSize;
            this.haloRes = focusRingState.haloRes;
            this.cornerSize = focusRingState.cornerSize;
            this.cornerRes = focusRingState.cornerRes;
            this.widthRes = focusRingState.widthRes;
            this.heightRes = focusRingState.heightRes;
            ShapeAppearance target = focusRingState.shapeAppearance;

            // A ShapeAppearanceModel is rebuilt through its builder into a new instance; shape
            // types other than these two are shared by reference.
            if(target instanceof ShapeAppearanceModel){
                shapeAppearance = ((ShapeAppearanceModel)target).toBuilder().build();
            }else if (target instanceof StateListShape){
                StateListShape source = (StateListShape) target;
                AndroidPaint res = new AndroidPaint();

                res.stateCount = source.stateCount;
                res.defaultShape = source.defaultShape;

                // The new arrays take the source's full lengths, but only the first stateCount
                // entries are copied; the inner int arrays and shape models are shared, not
                // cloned.
                res.stateSpecs = new int[source.stateSpecs.length][];
                res.shapes = new ShapeAppearanceModel[source.shapes.length];

                System.arraycopy(source.stateSpecs, 0, res.stateSpecs, 0, res.stateCount);
                System.arraycopy(source.shapes, 0,res.shapes, 0, res.stateCount);

                // A list with no states becomes null rather than an empty StateListShape.
                shapeAppearance = (res.stateCount == 0 ? null :new StateListShape(res));
            }else{
                shapeAppearance = target;
            }

            Rect source = focusRingState.padding;
            if (source != null) {
                // Copying the Rect keeps later padding changes on one state from reaching the
                // other.
                this.padding = new Rect(source);
            }
            this.states = Arrays.copyOf(focusRingState.states, focusRingState.states.length);
        }
    }

    @Override public final int getChangingConfigurations() {
        // A missing base state adds nothing; for example, own flags 0x1 with base flags 0x4 give
        // 0x5.
        int baseChangingConfigurations = baseState != null ? baseState.getChangingConfigurations() : 0;
        return changingConfigurations
                | baseChangingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
         // No Resources are passed in this overload.
         return new FocusRingDrawable(this,null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return  new FocusRingDrawable(this,res);
    }
}
