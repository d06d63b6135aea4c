/*
 * Packs many small one-argument callbacks into one Function1. The kind byte picks the case in
 * invoke, and item and entry hold the two captured objects, which that case casts to its own
 * types. Most cases read an Integer argument as an index and pass that element of entry's list to
 * item's renderer. The other cases close a connection registry, unregister frame callbacks or
 * listeners, react to key events, or build channel entries. The casts only hold when the kind
 * matches the objects given to the constructor, so a mismatch fails with ClassCastException when
 * invoke runs, not at construction.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchingFunction implements Function1 {
    /**
     * Set once by a constructor, so one instance always runs the same branch of invoke.
     */
    public final byte kind;
    public final Object item;
    public final Object entry;

    /**
     * Always builds a kind 6 key handler; flag is accepted but not stored.
     */
    public DispatchingFunction(KeyHandler item, boolean flag, MutableValue entry) {
        this.kind = 6;
        this.item = item;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // Under the registry lock, sets closed, then closes and detaches the connection of
                // each holder whose weak reference is still live. Collected holders and holders
                // without a connection are skipped, and the reference list is cleared at the end.
                ConnectionRegistry connectionRegistry = (ConnectionRegistry) this.item;
                synchronized (connectionRegistry.lock) {
                    connectionRegistry.closed = true;
                    RefList refs = connectionRegistry.refs;
                    Object[] elements = refs.elements;
                    int size = refs.size;
                    for (int index = 0; index < size; index++) {
                        ConnectionHolder connectionHolder = (ConnectionHolder) ((WeakRef) elements[index]).get();
                        if (connectionHolder != null) {
                            ConnectionHandle connection = connectionHolder.connection;
                            if (connection != null) {
                                connection.closeConnection();
                                // Nulling the field keeps the holder from pointing at a closed
                                // connection.
                                connectionHolder.connection = null;
                            }
                        }
                    }
                    connectionRegistry.refs.clear();
                }
                // The channel state is reset only after the registry lock is released: its current
                // value is set to null and its pool is emptied.
                ChannelState channel = ((ChannelOwner) this.entry).channel;
                channel.current.set(null);
                channel.pool.clear();
                return Unit.INSTANCE;
            }
            case 1: {
                FrameSource frameSource = (FrameSource) this.item;
                PendingFrameCallback frameCallback = (PendingFrameCallback) this.entry;
                // The callback is removed under the frame source lock that guards its callbacks
                // list.
                synchronized (frameSource.lock) {
                    frameSource.callbacks.remove(frameCallback);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((Choreographer) ((ChoreographerHolder) this.item).choreographer).removeFrameCallback((PendingFrameCallback) this.entry);
                return Unit.INSTANCE;
            }
            case 3: {
                // p1 is an Integer position, and item renders the element of entry's list at that
                // position. Cases 7, 8, 10, 12 to 14, 16 to 19 and default follow the same pattern
                // with other renderer types.
                int index = ((Number) p1).intValue();
                return ((LayoutFlags) this.item).invoke(((List) this.entry).get(index));
            }
            case 4: {
                // Always answers FALSE. The flag in entry is cleared when the predicate's test
                // fails and left untouched when it passes.
                MutableValue mutableValue = (MutableValue) this.entry;
                if (!((KeyPredicate) this.item).test()) {
                    mutableValue.setValue(Boolean.FALSE);
                }
                return Boolean.FALSE;
            }
            case 5: {
                KeyEvent event = ((KeyEventWrapper) p1).event;
                boolean handled = false;
                // Only key code 4 (KEYCODE_BACK), for which actionOf returns 1, in Selection mode
                // clears the selection and is reported as handled. Anything else passes through
                // unhandled.
                if (((ModeProvider) this.item).currentMode() == InteractionMode.Selection && event.getKeyCode() == 4 && EventSupport.actionOf(event) == 1) {
                    ((GestureState) this.entry).select(null);
                    handled = true;
                }
                return handled;
            }
            case 6: {
                KeyEvent event = ((KeyEventWrapper) p1).event;
                MutableValue mutableValue = (MutableValue) this.entry;
                KeyHandler keyHandler = (KeyHandler) this.item;
                // The handler runs when actionOf returns 1 and Shift, Ctrl or Alt is in the meta
                // state, or when the key code maps to the function mask. In every case the flag is
                // then reset and FALSE is returned, so the event is never consumed here.
                if (EventSupport.actionOf(event) == 1) {
                    long meta = EventSupport.metaOf(event);
                    if (KeyMask.matches(meta, KeyMask.SHIFT) || KeyMask.matches(meta, KeyMask.CTRL) || KeyMask.matches(meta, KeyMask.ALT)
                            || KeyMask.matches(StateCollector.fromKeyCode(event.getKeyCode()), KeyMask.FUNCTION)) {
                        keyHandler.handle();
                    }
                }
                Boolean result = Boolean.FALSE;
                mutableValue.setValue(result);
                return result;
            }
            case 7: {
                int index = ((Number) p1).intValue();
                return ((ListRenderer) this.item).invoke(((List) this.entry).get(index));
            }
            case 8: {
                int index = ((Number) p1).intValue();
                return ((ListRenderer) this.item).invoke(((List) this.entry).get(index));
            }
            case 9: {
                ChannelEvent request = (ChannelEvent) p1;
                long id;
                // The id is read and incremented under ForwardConfig.LOCK, so concurrent calls get
                // distinct ids. With nextId at 7, this entry gets 7 and the next call gets 8.
                synchronized (ForwardConfig.LOCK) {
                    id = ForwardConfig.nextId++;
                }
                Function1 first = (Function1) this.item;
                Function1 second = (Function1) this.entry;
                return new ChannelEntry(id, request, first, second);
            }
            case 10: {
                int index = ((Number) p1).intValue();
                return ((ListRenderer) this.item).invoke(((ArrayList) this.entry).get(index));
            }
            case 11: {
                LayerScope scope = (LayerScope) p1;
                SelectionState selectionState = (SelectionState) this.item;
                String id = ((SessionRecord) this.entry).id;
                // Only the record whose id equals the selected value gets the live progress as its
                // fraction; every other record gets 0. With "s1" selected and progress 0.4, "s1"
                // gets 0.4 and "s2" gets 0.
                scope.setFraction(id.equals(selectionState.selected.getValue()) ? selectionState.progress.floatValue() : 0.0F);
                return Unit.INSTANCE;
            }
            case 12: {
                int index = ((Number) p1).intValue();
                return ((ListRenderer) this.item).invoke(((ArrayList) this.entry).get(index));
            }
            case 13: {
                int index = ((Number) p1).intValue();
                return ((ListRenderer) this.item).invoke(((List) this.entry).get(index));
            }
            case 14: {
                int index = ((Number) p1).intValue();
                return ((ListRenderer) this.item).invoke(((ArrayList) this.entry).get(index));
            }
            case 15: {
                ListenerHolder listenerHolder = (ListenerHolder) this.item;
                Object lock = listenerHolder.lock;
                Listener listener = (Listener) this.entry;
                // The listener list is changed under the holder's lock.
                synchronized (lock) {
                    ((ArrayList) listenerHolder.listeners).remove(listener);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                int index = ((Number) p1).intValue();
                return ((TypeDispatchFunction) this.item).invoke(((List) this.entry).get(index));
            }
            case 17: {
                int index = ((Number) p1).intValue();
                return ((TypeDispatchFunction) this.item).invoke(((List) this.entry).get(index));
            }
            case 18: {
                int index = ((Number) p1).intValue();
                return ((FontWeightAdjuster) this.item).invoke(((List) this.entry).get(index));
            }
            case 19: {
                int index = ((Number) p1).intValue();
                return ((SftpResponseMapper) this.item).invoke(((List) this.entry).get(index));
            }
            case 20: {
                KeyEvent event = ((KeyEventWrapper) p1).event;
                ConfigurableTarget configurableTarget = (ConfigurableTarget) this.item;
                InputDevice device = event.getDevice();
                boolean handled = false;
                // D-pad keys move focus; the centre key activates the input controller.
                if (device != null && device.supportsSource(513)
                        && (!device.isVirtual() || event.getSource() == 33554433) && EventSupport.actionOf(event) == 2
                        && event.getSource() != 257) {
                    if (ComposerSetter.isKeyCode(19, event)) {
                        // Each arrow key code maps to its own direction argument for moveFocus,
                        // and moveFocus's result becomes the handled flag.
                        handled = ((FocusController) configurableTarget).moveFocus(5, true);
                    } else if (ComposerSetter.isKeyCode(20, event)) {
                        handled = ((FocusController) configurableTarget).moveFocus(6, true);
                    } else if (ComposerSetter.isKeyCode(21, event)) {
                        handled = ((FocusController) configurableTarget).moveFocus(3, true);
                    } else if (ComposerSetter.isKeyCode(22, event)) {
                        handled = ((FocusController) configurableTarget).moveFocus(4, true);
                    } else if (ComposerSetter.isKeyCode(23, event)) {
                        // The centre key reports the event as handled even when no input
                        // controller is set.
                        InputController controller = ((ModeProvider) this.entry).inputController;
                        if (controller != null) {
                            ((InputControllerImpl) controller).activate();
                        }
                        handled = true;
                    }
                }
                return handled;
            }
            default: {
                int index = ((Number) p1).intValue();
                return ((ItemRenderer) this.item).invoke(((List) this.entry).get(index));
            }
        }
    }

    /**
     * General constructor: the caller picks the kind and must pass item and entry of the types
     * that case casts to.
     */
    public DispatchingFunction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.item = obj;
        this.entry = obj2;
    }
}
