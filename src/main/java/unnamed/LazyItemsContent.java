/*
 * Registers the list's items with the nr1 scope in one call. The count comes from the current
 * value of itemsState, and keys come from a ListItemKey over itemsState. Every item shares
 * ListLambdas.CONTENT_TYPE and is built by an o60 that wraps a ListItemComposable carrying all
 * nine captured settings.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final /* synthetic */ class LazyItemsContent implements Function1 {
    public final /* synthetic */ float spacing;
    public final /* synthetic */ p30 flingBehavior;
    public final /* synthetic */ CoroutineScope contentPadding;
    public final /* synthetic */ oh0 alignment;
    public final /* synthetic */ cs1 arrangement;
    public final /* synthetic */ q92 scrollOffset;
    public final /* synthetic */ qi2 overscroll;
    public final /* synthetic */ r54 itemsState;
    public final /* synthetic */ boolean enabled;

    public /* synthetic */ LazyItemsContent(final float spacing, final p30 flingBehavior, final CoroutineScope contentPadding, final oh0 alignment, final cs1 arrangement, final q92 scrollOffset, final qi2 overscroll, final r54 itemsState, final boolean enabled) {
        // Fields are assigned in a different order from the parameters, but each field still
        // receives the parameter with its own name.
        this.itemsState = itemsState;
        this.enabled = enabled;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.scrollOffset = scrollOffset;
        this.overscroll = overscroll;
    }

    @Override
    public final Object invoke(final Object o) {
        final nr1 scope = (nr1)o;
        scope.getClass();
        // The size is taken from the list held at this call, while the key factory and item
        // content receive itemsState itself rather than this snapshot.
        final List connection1 = (List)this.itemsState.getValue();
        final int size = connection1.size();
        final ListItemKey itemKey = new ListItemKey(this.itemsState, (byte)0);
        final ListItemComposable connection2 = new ListItemComposable(this.spacing, this.flingBehavior, this.contentPadding, this.alignment, this.arrangement, this.scrollOffset, this.overscroll, this.itemsState, this.enabled);
        final o60 itemContent = new o60(1712577288, true, connection2);
        // An empty list gives a size of 0, so the scope registers no items.
        scope.b(size, itemKey, ListLambdas.CONTENT_TYPE, itemContent);
        return Unit.INSTANCE;
    }
}
