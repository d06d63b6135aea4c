/*
 * Stores the arguments for one of three render calls and replays them when invoked with a
 * composer. Each constructor fixes kind at 0, 1 or 2 and spreads its parameters over the shared
 * generic slots input, store, target, owner, extra, handler and output, using its own layout.
 * invoke switches on kind, casts each slot back to the type that constructor stored, and forwards
 * everything to ButtonHelpers.render, StateCollector.render or ComposeUtilsKt.render. Because a
 * slot's meaning depends on kind, any change to one constructor's assignments must be mirrored in
 * the matching branch of invoke.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchAction2 implements Function2 {
    /**
     * Chooses the branch in invoke: 0 goes to ButtonHelpers.render, 1 to StateCollector.render,
     * and any other value (the text constructor sets 2) to ComposeUtilsKt.render.
     */
    public final byte kind;
    public final Modifier scope;
    /**
     * Narrowed from the int parameter, so only its low 16 bits are kept; for example, 65537 is
     * stored as 1.
     */
    public final short mode;
    public final Object input;
    public final Object handler;
    public final Object store;
    public final Object target;
    public final Object owner;
    public final boolean secure;
    public final Object extra;
    public final Object output;
    /**
     * invoke sets bit 0 of this value before passing it through interleaveBits; for example, 4
     * becomes 5, and 5 stays 5.
     */
    public final int count;

    /**
     * Kind 1 layout: scrollState goes in input, displayState in handler, renderableEvent in store,
     * size in target, semantics in owner, event in extra and callback in output.
     */
    public DispatchAction2(int count, int mode, ContentEvent event, RenderableEvent renderableEvent, SizeSpec size, SemanticsConfig semantics, Function1 callback, ScrollState scrollState, Modifier modifier, DisplayState displayState, boolean secure) {
        this.kind = 1;
        this.scope = modifier;
        this.input = scrollState;
        this.handler = displayState;
        this.store = renderableEvent;
        this.target = size;
        this.owner = semantics;
        this.secure = secure;
        this.extra = event;
        this.output = callback;
        this.count = count;
        this.mode = (short) mode;
    }

    /**
     * Kind 2 layout: text goes in input, items in store, resourceMap in target, callback in
     * output, firstAction in owner, label in extra and secondAction in handler.
     */
    public DispatchAction2(String text, List items, Object resourceMap, Function3 callback, Function1 firstAction, Modifier modifier, String label, boolean secure, Function1 secondAction, int unrollCount, int mode) {
        this.kind = 2;
        this.input = text;
        this.store = items;
        this.target = resourceMap;
        this.output = callback;
        this.owner = firstAction;
        this.scope = modifier;
        this.extra = label;
        this.secure = secure;
        this.handler = secondAction;
        this.count = unrollCount;
        this.mode = (short) mode;
    }

    /**
     * Kind 0 layout: op goes in input, attributeId in store, resourceResolver in target,
     * keyframeForValue in owner, componentIdentifier in extra, displayState in handler and
     * callback in output.
     */
    public DispatchAction2(Function0 op, Modifier modifier, boolean secure, TokenSpec attributeId, ResourceSpec resourceResolver, ImageRequester keyframeForValue, ImageComponent componentIdentifier, DisplayState displayState, Function3 callback, int unrollCount, int mode) {
        this.kind = 0;
        this.input = op;
        this.scope = modifier;
        this.secure = secure;
        this.store = attributeId;
        this.target = resourceResolver;
        this.owner = keyframeForValue;
        this.extra = componentIdentifier;
        this.handler = displayState;
        this.output = callback;
        this.count = unrollCount;
        this.mode = (short) mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Object target = this.target;
        Unit unit = Unit.INSTANCE;
        // Every branch casts obj to Composer and requires obj2 to be a non-null Integer whose
        // value is then ignored. A slot holding a type that does not match this kind fails here
        // with ClassCastException.
        switch (kind) {
            case 0: {
                Function0 image = (Function0) this.input;
                TokenSpec token = (TokenSpec) this.store;
                ResourceSpec resource = (ResourceSpec) target;
                ImageRequester imageRequester = (ImageRequester) this.owner;
                ImageComponent imageComponent = (ImageComponent) this.extra;
                DisplayState failurePainter = (DisplayState) this.handler;
                Function3 callback = (Function3) this.output;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = CommonUtils.interleaveBits(this.count | 1);
                ButtonHelpers.render(image, scope, this.secure, token, resource, imageRequester, imageComponent, failurePainter, callback, composer, i, this.mode);
                break;
            }

            case 1: {
                ScrollState scrollableState = (ScrollState) this.input;
                DisplayState zoomState = (DisplayState) this.handler;
                RenderableEvent renderableEvent = (RenderableEvent) this.store;
                SizeSpec size = (SizeSpec) target;
                SemanticsConfig outerSemantics = (SemanticsConfig) this.owner;
                ContentEvent event = (ContentEvent) this.extra;
                Function1 halfSize = (Function1) this.output;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the derived flags and mode come first, and scrollState and displayState
                // follow the composer, so the argument order differs from the order of the slots.
                StateCollector.render(CommonUtils.interleaveBits(this.count | 1), mode, event, renderableEvent, size, outerSemantics, halfSize, composer, scrollableState, scope, zoomState, secure);
                break;
            }

            default: {
                String text = (String) this.input;
                List imageData = (List) this.store;
                Function3 callback = (Function3) this.output;
                Function1 transformSpec = (Function1) this.owner;
                String attachmentConfig = (String) this.extra;
                Function1 transformState = (Function1) this.handler;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = this.count | 1;
                // target is passed without a cast because the kind 2 constructor stores
                // resourceMap as a plain Object.
                ComposeUtilsKt.render(text, imageData, this.target, callback, transformSpec, scope, attachmentConfig, secure, transformState, composer, CommonUtils.interleaveBits(flags), mode);
                break;
            }
        }
        return unit;
    }
}
