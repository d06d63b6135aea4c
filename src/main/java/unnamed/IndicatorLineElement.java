/*
 * Describes a text field's indicator line as a modifier element. It compares and hashes its
 * enabled flag, interaction source, colors and shape, creates a GroupFlowController from them, and
 * on update pushes changes into an existing controller. The error flag is fixed at false and the
 * focused and unfocused thicknesses at 2 and 1, so they enter equality, hashing and toString only
 * as constants. update cancels and relaunches the collect job when the source changes. It
 * relaunches the controller's jobs only when enabled, colors, shape or either scale changed.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class IndicatorLineElement extends ModifierElement {
    public final boolean enabled;
    public final qi1 interactionSource;
    public final mh4 colors;
    public final rj3 textFieldShape;

    public IndicatorLineElement(boolean z, qi1 interactionSource, mh4 textFieldColors, rj3 shape) {
        this.enabled = z;
        this.interactionSource = interactionSource;
        this.colors = textFieldColors;
        this.textFieldShape = shape;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndicatorLineElement)) {
            return false;
        }
        IndicatorLineElement indicatorLineElement = (IndicatorLineElement) obj;
        // The two floatsEqual calls compare constants with themselves, so only the four fields
        // decide equality.
        return this.enabled == indicatorLineElement.enabled && Objects2.areEqual(this.interactionSource, indicatorLineElement.interactionSource) && this.colors.equals(indicatorLineElement.colors) && Objects2.areEqual(this.textFieldShape, indicatorLineElement.textFieldShape) && FloatEquality.floatsEqual(2, 2) && FloatEquality.floatsEqual(1, 1);
    }

    @Override
    public final ModifierNode createNode() {
        return new GroupFlowController(this.enabled, this.interactionSource, this.colors, this.textFieldShape);
    }

    @Override
    public final int hashCode() {
        // the constant isError=false takes part in the hash
        int hashCode = (this.colors.hashCode() + ((this.interactionSource.hashCode() + (((Boolean.hashCode(this.enabled) * 31) + Boolean.hashCode(false)) * 31)) * 31)) * 31;
        rj3 shape = this.textFieldShape;
        // A null shape hashes as 0; the fixed thicknesses 2 and 1 are mixed in last.
        return Float.hashCode(1.0f) + ((Float.hashCode(2.0f) + ((hashCode + (shape == null ? 0 : shape.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "IndicatorLineElement(enabled=" + this.enabled + ", isError=false, interactionSource=" + this.interactionSource + ", colors=" + this.colors + ", textFieldShape=" + this.textFieldShape + ", focusedIndicatorLineThickness=" + FloatEquality.formatDp(2.0f) + ", unfocusedIndicatorLineThickness=" + FloatEquality.formatDp(1.0f) + ")";
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        GroupFlowController groupFlowController = (GroupFlowController) modifierNode;
        boolean z = groupFlowController.enabled;
        boolean z2 = this.enabled;
        boolean z3 = true;
        if (z != z2) {
            groupFlowController.enabled = z2;
        } else {
            z3 = false;
        }
        qi1 interactionSource = groupFlowController.source;
        qi1 interactionSource2 = this.interactionSource;
        // The source is compared by reference. The old collect job is cancelled before a new one
        // is launched on the node's scope. This change alone does not set z3.
        if (interactionSource != interactionSource2) {
            groupFlowController.source = interactionSource2;
            Job job = groupFlowController.collectJob;
            if (job != null) {
                job.cancel(null);
            }
            groupFlowController.collectJob = ComposeUtilsKt.launch(groupFlowController.getScope(), null, null, new CollectLambda(groupFlowController, null, (byte) 3), 3);
        }
        mh4 textFieldColors = groupFlowController.config;
        mh4 textFieldColors2 = this.colors;
        if (!Objects2.areEqual(textFieldColors, textFieldColors2)) {
            groupFlowController.config = textFieldColors2;
            z3 = true;
        }
        rj3 shape = groupFlowController.dispatcher;
        rj3 shape2 = this.textFieldShape;
        if (!Objects2.areEqual(shape, shape2)) {
            // The inner check repeats the outer one, so requestUpdate runs on every shape change.
            if (!Objects2.areEqual(groupFlowController.dispatcher, shape2)) {
                groupFlowController.dispatcher = shape2;
                groupFlowController.handler.requestUpdate();
            }
            z3 = true;
        }
        // startScale and endScale receive the fixed values 2 and 1, the same values used for the
        // thicknesses in equals and toString.
        if (!FloatEquality.floatsEqual(groupFlowController.startScale, 2)) {
            groupFlowController.startScale = 2;
            z3 = true;
        }
        // A changed endScale always reaches launchJobs; otherwise it runs only if z3 was set.
        // Example: when only the interaction source differs, update returns here after relaunching
        // the collect job.
        if (!FloatEquality.floatsEqual(groupFlowController.endScale, 1)) {
            groupFlowController.endScale = 1;
        } else if (!z3) {
            return;
        }
        groupFlowController.launchJobs();
    }
}
