/*
 * Implements a one-argument callback whose meaning depends on kind, reusing the owner, state,
 * handler, dispatcher and context fields as different types for each kind. Kind 0 reacts to new
 * layout coordinates of a text field: it stores them, updates handle and toolbar visibility from
 * the handle state and focus, and shows the floating toolbar again with fresh bounds. Any other
 * kind fills a lazy list in a fixed order: a header, an optional status row, an optional title
 * followed by loading, empty or per-item content, and a footer.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TaskDispatcher implements Function1 {
    public final byte kind;
    public final Object owner;
    public final boolean enabled;
    public final Object state;
    public final Object handler;
    public final Object dispatcher;
    public final Object context;

    public TaskDispatcher(byte kind, Object owner, Object state, Object handler, Object dispatcher, Object context, boolean enabled) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
        this.state = state;
        this.handler = handler;
        this.dispatcher = dispatcher;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        final Object context = this.context;
        final Object dispatcher = this.dispatcher;
        final Object handler = this.handler;
        final Object state = this.state;
        boolean enabled = this.enabled;
        final Object owner = this.owner;
        switch (kind) {
            case 0:
                TextFieldController controller = (TextFieldController) owner;
                MutableStateHolder flag = controller.showCursorHandle;
                WindowInfoSource windowInfo = (WindowInfoSource) state;
                SelectionRegistrar selectionRegistrar = (SelectionRegistrar) handler;
                SelectionManager selectionManager = (SelectionManager) dispatcher;
                HapticFeedbackHandler hapticFeedBack = (HapticFeedbackHandler) context;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                // The coordinates are recorded even when the field is disabled; only the updates
                // inside the enabled branch depend on that flag.
                controller.layoutCoordinates = layoutCoordinates;
                TextLayoutSelection selection = controller.currentSelection();
                if (selection != null) {
                    selection.coordinates = layoutCoordinates;
                }
                if (enabled) {
                    if (controller.handleState() == HandleState.Selection) {
                        // The toolbar is shown only when the field has focus and the window is
                        // focused, and it is hidden otherwise.
                        if (((Boolean) controller.hasFocus.getValue()).booleanValue() && ((WindowInfoImpl) windowInfo).isFocused()) {
                            selectionRegistrar.showToolbar();
                        } else {
                            selectionRegistrar.hideToolbar();
                        }
                        controller.showSelectionHandleStart.setValue(SelectionChecks.isHandleShown(selectionRegistrar, true));
                        controller.showSelectionHandleEnd.setValue(SelectionChecks.isHandleShown(selectionRegistrar, false));
                        // In the Selection state this flag follows whether the selection is
                        // collapsed, while in the Cursor state it follows whether the start handle
                        // is shown. Any other handle state leaves all these flags unchanged.
                        flag.setValue(RangeChecks.isCollapsed(selectionManager.selection));
                    } else if (controller.handleState() == HandleState.Cursor) {
                        flag.setValue(SelectionChecks.isHandleShown(selectionRegistrar, true));
                    }
                    TextFieldUpdates.refreshLayout(controller, selectionManager, hapticFeedBack);
                    TextLayoutSelection selection2 = controller.currentSelection();
                    // The toolbar is shown only when every condition holds: a current selection
                    // exists, there is a toolbar host, the controller is active, the selection
                    // coordinates are attached, target coordinates exist, and the host is the one
                    // its owner currently holds.
                    if (selection2 != null) {
                        ToolbarHost toolbarHost = controller.toolbarHost;
                        if (toolbarHost != null && controller.isActive()) {
                            LayoutCoordinates layoutCoordinates2 = selection2.coordinates;
                            if (layoutCoordinates2 != null && layoutCoordinates2.isAttached()) {
                                LayoutCoordinates layoutCoordinates3 = selection2.targetCoordinates;
                                if (layoutCoordinates3 != null) {
                                    CrossStatus crossStatus2 = selection2.crossStatus;
                                    SwitchCallback function0 = new SwitchCallback(layoutCoordinates2, (byte) 6);
                                    Rect2 startBounds = SharedComposables.boundsOf(layoutCoordinates2);
                                    // The end bounds are the target coordinates' bounding box,
                                    // expressed in the space of the selection's coordinates.
                                    Rect2 endBounds = layoutCoordinates2.localBoundingBoxOf(layoutCoordinates3, false);
                                    if (Objects2.areEqual((ToolbarHost) toolbarHost.owner.current.get(), toolbarHost)) {
                                        toolbarHost.toolbar.show(selectionManager, hapticFeedBack, crossStatus2, function0, startBounds, endBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            default:
                EnrollmentInfo enrollment = (EnrollmentInfo) owner;
                final DiscoveryResult result = (DiscoveryResult) state;
                ScreenActions actions = (ScreenActions) handler;
                ScreenSettings settings = (ScreenSettings) dispatcher;
                ScreenNavigator navigator = (ScreenNavigator) context;
                LazyListBuilder builder = (LazyListBuilder) obj;
                builder.getClass();
                ComposeScreenRenderer headerContent = new ComposeScreenRenderer(actions, settings, enrollment, (byte) 13);
                LazyListBuilder.item(builder, null, new ButtonColors(1744948778, true, headerContent), 3);
                // The status row is added for every enrollment state except UNENROLLED, whatever
                // the value of enabled.
                if (enrollment.state != RuntimeState.UNENROLLED) {
                    LambdaDispatcher statusContent = new LambdaDispatcher(result, actions, (byte) 18);
                    LazyListBuilder.item(builder, null, new ButtonColors(420350661, true, statusContent), 3);
                }
                // When enabled is false the title and body are skipped, so only the header, any
                // status row and the footer appear.
                if (enabled) {
                    DispatchingLambda titleContent = new DispatchingLambda(result, (byte) 24);
                    LazyListBuilder.item(builder, null, new ButtonColors(-1802075268, true, titleContent), 3);
                    // A null result shows the loading item, and a result with an empty item list
                    // shows the empty item.
                    if (result == null) {
                        LazyListBuilder.item(builder, null, SharedComposables.loadingItem, 3);
                    } else {
                        List items = result.items;
                        if (items.isEmpty()) {
                            LazyListBuilder.item(builder, null, SharedComposables.emptyItem, 3);
                        } else {
                            IndexedKeyFunction keyFunction = new IndexedKeyFunction((byte) 13);
                            int size = items.size();
                            DispatchingFunction keys = new DispatchingFunction(keyFunction, items, (byte) 21);
                            ListLookup contentTypes = new ListLookup(items, (byte) 13);
                            ListItemComposable2 itemContent = new ListItemComposable2(items, navigator, actions, settings, (byte) 3);
                            // Adds one lazy entry per item, with keys, content types and item
                            // content all built over the same items list.
                            builder.items(size, keys, contentTypes, new ButtonColors(802480018, true, itemContent));
                        }
                    }
                }
                // The footer is appended last in every case.
                LazyListBuilder.item(builder, null, SharedComposables.footerItem, 3);
                return unit;
        }
    }
}
