/*
 * Collects the settings for an ActionRegistry and assembles it in build. A missing eventMatcher
 * makes build throw before anything is created.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class RequestBuilder extends RequestBuilderBase {
    public Function2 matcher;
    public Channel handler;

    public RequestBuilder(Waiter waiter, String eventId) {
        super(waiter, eventId);
        // The matcher starts as a default BinaryLambda, so it is never null unless reassigned.
        this.matcher = new BinaryLambda(2, null, (byte) 2);
    }

    public final ActionRegistry build() {
        // The Job is built over this builder before the registry exists and becomes the registry's
        // content.
        final Job job = new Job(this, null, (byte) 6);
        final EventMatcher eventMatcher = this.eventMatcher;
        if (eventMatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventMatcher");
            throw null;
        }
        final RequestOptions options = this.options;
        final Waiter waiter = this.waiter;
        String str = this.eventId;
        ActionRegistry registry = new ActionRegistry(str, eventMatcher, waiter, options);
        registry.content = job;
        // Children are added in iteration order; a child that is not a RequestItem fails the cast.
        for (Object child : this.children) {
            registry.addItem((RequestItem) child);
        }
        return registry;
    }
}
