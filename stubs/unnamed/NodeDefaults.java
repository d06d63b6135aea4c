// Stand-in for Compose UI and kotlinx.coroutines (outside code): the shared defaults the layout code reads under one merged name (the node setters of ComposeUiNode, Alignment constants, the ContinuationInterceptor key).
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class NodeDefaults {
    private NodeDefaults() {
    }

    /** ComposeUiNode.SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy and SetCompositeKeyHash. */
    public static final ThemeKey setModifier = new ThemeKey((byte) 12);
    public static final ThemeKey setLocalMap = new ThemeKey((byte) 13);
    public static final ThemeKey setMeasurePolicy = new ThemeKey((byte) 14);
    public static final ThemeKey setKeyHash = new ThemeKey((byte) 15);

    /** ContinuationInterceptor.Key: the element that says which dispatcher a context runs on. */
    public static final CoroutineContext.Key<ContinuationInterceptor> dispatcherKey = ContinuationInterceptor.Key;

    /** Alignment.CenterVertically, Alignment.Start, Alignment.TopStart (the badge anchor) and Alignment.TopStart (a Box's default). */
    public static final Object verticalCenter = new Alignments.Vertical(0.0F);
    public static final Object horizontalStart = new Alignments.Horizontal(-1.0F);
    public static final Object anchorAlignment = new Alignments.Box(-1.0F, -1.0F);
    public static final Object boxAlignment = new Alignments.Box(-1.0F, -1.0F);
}
