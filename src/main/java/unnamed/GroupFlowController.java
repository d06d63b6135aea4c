/*
 * Modifier node that keeps one animation session for a scale value and another for a color, and
 * delegates drawing to a DrawingNode built around a callback on this node. The constructor seeds
 * the scale session and attaches the drawing node. startCollecting launches a FlowControllerTask
 * in mode 2 and creates the color session on its first call, from the configured colors or from
 * theme colors. launchJobs launches modes 0 and 1. collectFrom clears paused and collects the
 * event source into a listener that shares a new event list with this node.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class GroupFlowController extends DelegatingModifierNode implements LocalReaderNode {
    /**
     * Handle of the task launched by startCollecting; each call replaces it.
     */
    public LaunchedTask activeTask;
    /**
     * Color session; created on the first startCollecting call and kept on later calls.
     */
    public Session3 stateFlow;
    /**
     * Read when choosing the starting scale and the color; collectFrom resets it to false before
     * collecting.
     */
    public boolean paused;
    public boolean enabled;
    public EventSource source;
    public float startScale;
    public float endScale;
    public StateColors config;
    public SelectionColors dispatcher;
    public final Session3 sharedFlow;
    public final DrawingNode handler;

    public GroupFlowController(boolean enabled, EventSource source, StateColors colors, SelectionColors selectionColors) {
        this.enabled = enabled;
        this.source = source;
        this.startScale = 2.0f;
        this.endScale = 1.0f;
        this.config = colors;
        this.dispatcher = selectionColors;
        // paused still has its default false at this point, so the scale starts at 1.0.
        float scale = (enabled && this.paused) ? 2.0f : 1.0f;
        Session3 animation = new Session3(new FloatEquality(scale), ModifierFactory.FLOAT_CONVERTER, null, 12);
        this.sharedFlow = animation;
        NodeLambda callback = new NodeLambda(this, (byte) 11);
        DrawingNode selectionNode = new DrawingNode(new DrawingState(), callback);
        // Delegating attaches the drawing node together with this node; handler keeps a reference
        // to it.
        delegate(selectionNode);
        this.handler = selectionNode;
    }

    @Override
    public final boolean canRestore() {
        return false;
    }

    @Override
    public final void startCollecting() {
        this.activeTask = ComposeUtilsKt.launch(coroutineScope(), null, null, new FlowControllerTask(this, null, (byte) 2), 3);
        if (this.stateFlow == null) {
            StateColors stateColors = this.config;
            if (stateColors == null) {
                // Fall back to colors derived from the current theme locals
                stateColors = ColorDefaults.fromTheme((ColorTheme) NodeLocals.currentValueOf(this, LocalColorTheme.CURRENT), (ContentStyle) NodeLocals.currentValueOf(this, LocalContentStyle.CURRENT));
            }
            // The second argument is false on every call made here; the resulting color seeds the
            // new session.
            long color = stateColors.colorFor(this.enabled, false, this.paused);
            // The converter is tied to the color space taken from the starting color itself.
            Session3 session3 = new Session3(new ColorValue(color), new ValueConverter(ConverterFunctions.FORWARD, new SpaceConversion(ColorValue.spaceOf(color), (byte) 1)), null, 12);
            this.stateFlow = session3;
        }
    }

    public final void launchJobs() {
        ComposeUtilsKt.launch(coroutineScope(), null, null, new FlowControllerTask(this, null, (byte) 0), 3);
        ComposeUtilsKt.launch(coroutineScope(), null, null, new FlowControllerTask(this, null, (byte) 1), 3);
    }

    public final Object collectFrom(SuspendLambda continuation) {
        this.paused = false;
        ArrayList events = new ArrayList();
        Object result = this.source.events().collect(new TaskContinuation2(events, false, this, (byte) 3), continuation);
        // Returning the suspension marker lets the caller suspend; any other result reports
        // completion as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
