/*
 * Function1 that fills a list builder with two sections, the items list then the stickyItems list,
 * each taken in reverse order. Each section gets its count, a key factory, a content-type function
 * and a row lambda wrapped in o60. The first section renders rows with headerContent alone, while
 * the second hands itemContent and the remaining callbacks, the scope, context, config and
 * placeholder to ItemRowContent. invoke returns Unit.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ListContentBuilder implements Function1 {
    public final List items;
    public final List stickyItems;
    public final Function1 headerContent;
    public final Function1 itemContent;
    public final Function1 footerContent;
    public final Function1 emptyContent;
    public final Function1 loadingContent;
    public final Function1 errorContent;
    public final CoroutineScope density;
    public final Context context;
    public final oj config;
    public final Function1 placeholder;

    public ListContentBuilder(List items, List stickyItems, Function1 headerContent, Function1 itemContent, Function1 footerContent, Function1 emptyContent, Function1 loadingContent, Function1 errorContent, CoroutineScope density, Context context, oj config, Function1 placeholder) {
        super();
        this.items = items;
        this.stickyItems = stickyItems;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.footerContent = footerContent;
        this.emptyContent = emptyContent;
        this.loadingContent = loadingContent;
        this.errorContent = errorContent;
        this.density = density;
        this.context = context;
        this.config = config;
        this.placeholder = placeholder;
    }

    @Override public final Object invoke(Object scope) {
        nr1 builder = (nr1)scope;

        // Both lists are shown newest first
        Collection items = this.items;
        List reversedItems;
        // Reversal only runs for two or more elements; for example [a, b, c] becomes [c, b, a], so
        // index 0 holds c.
        if (items.size() <= 1) {
            reversedItems = d40.U1(items);
        } else {
            reversedItems = d40.W1(items);
            Collections.reverse(reversedItems);
        }
        // Keys, content types and rows all read the same reversed list, so their indexes agree.
        or0 keys = new or0((byte) 9);
        int size = reversedItems.size();
        hc keyFactory = new hc(keys, reversedItems, (byte) 7);
        hn contentTypes = new hn(reversedItems, (byte) 1);
        lb1 itemLambda = new lb1(reversedItems, this.headerContent, (byte) 1);
        builder.b(size, keyFactory, contentTypes, new o60(802480018, true, itemLambda));

        Collection stickyItems = this.stickyItems;
        List reversedSticky;
        if (stickyItems.size() <= 1) {
            reversedSticky = d40.U1(stickyItems);
        } else {
            reversedSticky = d40.W1(stickyItems);
            Collections.reverse(reversedSticky);
        }
        // This section's helpers differ from the first only in their byte arguments: 10, 8 and 2
        // instead of 9, 7 and 1.
        or0 stickyKeys = new or0((byte) 10);
        int stickySize = reversedSticky.size();
        hc stickyKeyFactory = new hc(stickyKeys, reversedSticky, (byte) 8);
        hn stickyContentTypes = new hn(reversedSticky, (byte) 2);
        // headerContent is not passed here; it serves only the first section.
        ItemRowContent row = new ItemRowContent(reversedSticky, this.itemContent, this.footerContent, this.emptyContent, this.loadingContent, this.errorContent, this.density, this.context, this.config, this.placeholder);
        builder.b(stickySize, stickyKeyFactory, stickyContentTypes, new o60(802480018, true, row));

        return Unit.INSTANCE;
    }
}
