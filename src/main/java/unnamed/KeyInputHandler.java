/*
 * Turns Android key events and input-method text into input for a TerminalEmulator. onKeyEvent is
 * the entry point: multi-character events become text, presses go first to an optional
 * interceptor, then to an active composing buffer, then to an active selection, and finally to
 * either a special-key code sent with sendKey or a character resolved through the key character
 * map. Modifiers from the on-screen ModifierKeyState and from the event are OR-ed into a mask (1
 * Shift, 2 Alt, 4 Ctrl); after input is delivered the modifier state is reset and the listener
 * called. Dead keys are held in deadKeyState between events, and pressedKeys makes a release
 * report the same result as its consumed press.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.text.Normalizer;
import java.util.HashSet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import org.connectbot.terminal.TerminalEmulator;

public final class KeyInputHandler {

    /**
     * Receives key codes directly through sendKey and sendRawKey, while text goes through its
     * inputQueue.
     */
    public final TerminalEmulator editor;
    /**
     * May be null, in which case no on-screen modifiers are added and nothing is reset after
     * input.
     */
    public ModifierKeyState modifierState;
    public SelectionBinding cursorController;
    /**
     * Called after each delivery of text or keys, once the modifier state has been reset.
     */
    public Function0 listener;
    /**
     * Gets the first look at each accepted press; returning true consumes the press before any
     * other handling.
     */
    public Function1 keyInterceptor;
    /**
     * With META, an event whose modifiers match 32 is counted as Alt; with the ALT_GR default such
     * an event is not, so the key can yield its alternate character.
     */
    public RightAltMode metaPolicy;

    /**
     * CONTROL_H makes Backspace send raw byte 8 and makes Delete send the code that toKeyCode
     * gives Backspace; DEL keeps the plain key codes.
     */
    public DelKeyMode tabBehavior;
    /**
     * When true, Enter with Ctrl as the only modifier sends raw byte 10 with no modifiers; the
     * flag is also handed to each TextInputTask.
     */
    public boolean newlineOnCtrl;
    public final Function3 keyMapper;
    /**
     * Holds 0 when no dead key is pending, otherwise the pending accent with its top bit cleared.
     */
    public final MutableFlag deadKeyState;
    /**
     * When active, typed characters, Backspace and Escape edit this buffer instead of reaching the
     * terminal.
     */
    public ComposingBuffer composition;
    /**
     * Key codes whose press was consumed, so their release can also be reported as consumed.
     */
    public final HashSet pressedKeys;

    public KeyInputHandler(TerminalEmulator terminalEmulator, ModifierKeyState modifierKeyState) {
        // keyMapper is final and set only here, so every character lookup in resolveKeyChar goes
        // through keyCharacter.
        Function3 labelResolver = KeyInputHandler::keyCharacter;
        this.editor = terminalEmulator;
        this.modifierState = modifierKeyState;
        this.cursorController = null;
        this.listener = null;
        this.keyInterceptor = null;
        this.metaPolicy = RightAltMode.ALT_GR;
        this.tabBehavior = DelKeyMode.DEL;
        this.newlineOnCtrl = false;
        this.keyMapper = labelResolver;
        this.deadKeyState = MathUtils.intStateOf(0);
        this.pressedKeys = new HashSet();
    }

    /**
     * With a null modifier state the result is 0; Shift and Ctrl active together give 1 | 4 = 5.
     */
    public final int currentModifiers() {
        int flags = 0;
        ModifierKeyState modifierKeyState = this.modifierState;
        if (modifierKeyState != null) {
            SortableItem sortableItem = SortableItem.SHIFT;
            if (modifierKeyState.getActiveModifiers().contains(sortableItem)) {
                flags = 1;
            }
            SortableItem sortableItem2 = SortableItem.ALT;
            if (modifierKeyState.getActiveModifiers().contains(sortableItem2)) {
                flags |= 2;
            }
            SortableItem sortableItem3 = SortableItem.CTRL;
            if (modifierKeyState.getActiveModifiers().contains(sortableItem3)) {
                flags |= 4;
            }
        }
        return flags;
    }

    public final boolean hasCtrlOrAlt() {
        // 6 is Alt (2) plus Ctrl (4), so Shift alone gives false.
        return (currentModifiers() & 6) != 0;
    }

    public final void commitText(String text) {
        if (text.length() != 0) {
            // Text is brought to NFC form so a base letter followed by a combining mark reaches
            // the terminal as one precomposed character where one exists.
            if (!Normalizer.isNormalized(text, Normalizer.Form.NFC)) {
                text = Normalizer.normalize(text, Normalizer.Form.NFC);
            }
            int modifiers = currentModifiers();
            ComposingBuffer buffer = this.composition;
            if (buffer != null) {
                boolean isComposing = buffer.isActive();
                // With Ctrl or Alt active, pending composition is sent first so it reaches the
                // terminal ahead of this text.
                if (isComposing && (modifiers & 6) != 0) {
                    commitComposition();
                }
            }
            // composed is true here, marking input-method text, while commitBytes and
            // commitComposition pass false.
            sendText(modifiers, text, true);

            ModifierKeyState modifierKeyState = this.modifierState;
            if (modifierKeyState != null) {
                modifierKeyState.reset();
            }
            Function0 animator = this.listener;
            if (animator != null) {
                animator.invoke();
            }
        }
    }

    /**
     * Empty input does nothing, including no modifier reset and no listener call.
     */
    public final void commitBytes(byte[] bytes) {
        if (bytes.length != 0) {
            String str = new String(bytes, TextCharsets.DEFAULT);
            if (!Normalizer.isNormalized(str, Normalizer.Form.NFC)) {
                str = Normalizer.normalize(str, Normalizer.Form.NFC);
            }
            ComposingBuffer buffer = this.composition;
            // While composing, the text is only appended to the buffer and returns early, so
            // nothing is sent, modifiers stay set and the listener is not called.
            if (buffer != null) {
                boolean active = buffer.isActive();
                if (active) {
                    if (buffer.isActive()) {
                        String combined = buffer.getText() + str;
                        buffer.textState.setValue(combined);
                        return;
                    }
                    return;
                }
            }
            int flags = currentModifiers();
            sendText(flags, str, false);
            ModifierKeyState modifierKeyState = this.modifierState;
            if (modifierKeyState != null) {
                modifierKeyState.reset();
            }
            Function0 animator = this.listener;
            if (animator != null) {
                animator.invoke();
            }
        }
    }

    public final void setDeadChar(int i) {
        deadKeyState.setValue(i);
    }

    /**
     * Text is posted as a task on the emulator's input queue rather than written right away, along
     * with the modifier mask, the composed flag and newlineOnCtrl.
     */
    public final void sendText(int coordinateAndFlags, String string, boolean composed) {
        boolean enabled = this.newlineOnCtrl;
        TerminalEmulator terminalEmulator = this.editor;
        TextInputTask handler = new TextInputTask(terminalEmulator, coordinateAndFlags, string, composed, enabled, (byte) 0);
        terminalEmulator.inputQueue.post(handler);
    }

    /**
     * Returns null when the key has no character, 0 when a dead key was just stored, a plain
     * character, or, when a dead key cannot combine with the next character, a negative value
     * carrying both for writeKeyCode to split.
     */
    public final Long resolveKeyChar(KeyEvent keyEvent, boolean shift, boolean alt) {
        // Ctrl and Alt state is stripped before the character lookup
        int metaMask = ~((alt ? 32 : 0) | 0x7012);
        // Shift from the on-screen modifiers is added to the event's own meta state before the
        // lookup.
        int metaState = (keyEvent.getMetaState() & metaMask) | (shift ? 1 : 0);
        Integer deviceId = keyEvent.getDeviceId();
        Integer keyCode = keyEvent.getKeyCode();
        int accent = ((Number) this.keyMapper.invoke(deviceId, keyCode, Integer.valueOf(metaState))).intValue();
        // A key without a character also drops any pending dead key.
        if (accent == 0) {
            setDeadChar(0);
            return null;
        }

        int deadChar = ((Number) this.deadKeyState.getValue()).intValue();
        // the top bit marks a dead key; it is kept until the next character arrives
        if ((Integer.MIN_VALUE & accent) != 0) {
            accent &= Integer.MAX_VALUE;
            // A second dead key while one is pending is not stored; it falls through and is
            // combined with the pending one like an ordinary character.
            if (deadChar == 0) {
                setDeadChar(accent);
                return 0L;
            }
        }

        setDeadChar(0);
        if (deadChar != 0) {
            int composed = KeyCharacterMap.getDeadChar(deadChar, accent);
            // accent is non-negative here, so widening it leaves the high word free for the dead
            // key. With pending 96 and accent 120, if getDeadChar returns 0 the result is
            // Long.MIN_VALUE | (96L << 32) | 120.
            return composed != 0 ? (long) composed : accent | ((long) deadChar << 32) | Long.MIN_VALUE;
        }
        return (long) accent;
    }

    /**
     * Event modifiers are added to the on-screen ones and never clear them: on-screen Shift (1)
     * plus a held Ctrl gives 5.
     */
    public final int buildMetaFlags(boolean ctrl, boolean alt, boolean shift) {
        int current = currentModifiers();
        if (shift) {
            current |= 1;
        }
        if (alt) {
            current |= 2;
        }
        if (ctrl) {
            current |= 4;
        }
        return current;
    }

    /**
     * Does nothing when the buffer is missing, inactive or empty; otherwise the buffer is emptied
     * before its text is sent with no modifiers.
     */
    public final void commitComposition() {
        ComposingBuffer buffer = this.composition;
        if (buffer != null) {
            boolean active = buffer.isActive();
            String str = null;
            if (active) {
                String pending = buffer.getText();
                if (pending.length() != 0) {
                    str = buffer.getText();
                    buffer.textState.setValue("");
                }
            }
            if (str != null) {
                sendText(0, str, false);
            }
        }
    }

    public final boolean onKeyEvent(KeyEvent event) {
        // Events with action 2 and key code 0 carry their text in getCharacters and are committed
        // like input-method bytes, bypassing key handling.
        if (event.getAction() == 2 && event.getKeyCode() == 0) {
            String chars = event.getCharacters();
            if (chars != null && chars.length() != 0) {
                byte[] bytes = chars.getBytes(TextCharsets.DEFAULT);
                commitBytes(bytes);
                return true;
            }
        }
        int keyCode = event.getKeyCode();
        int action = MathUtils.keyEventType(event);
        // presses that were not canceled are handled here; everything else releases a tracked key
        if (action == 2 && (event.getFlags() & 32) == 0) {
            boolean ctrl;
            Function1 interceptor = this.keyInterceptor;
            if (interceptor != null) {
                boolean handled = ((Boolean) interceptor.invoke(new KeyEventWrapper(event))).booleanValue();
                if (handled) {
                    // Recording the key here makes its release return true as well.
                    this.pressedKeys.add(Integer.valueOf(keyCode));
                    return true;
                }
            }

            long labelName = KeyCodes.keyOf(event.getKeyCode());
            ctrl = event.isCtrlPressed();
            boolean shift = event.isShiftPressed();
            boolean compat = event.hasModifiers(32);
            boolean reported = compat && this.metaPolicy == RightAltMode.META;
            // Used below as the Alt flag: true when the event's modifiers match 16, when Alt is in
            // the meta state without the 32 match, or when META policy counts the 32 match as Alt.
            boolean hasCtrlOrAlt = !event.hasModifiers(16) && ((compat || (event.getMetaState() & 2) == 0) && !reported) ? false : true;

            ComposingBuffer buffer = this.composition;
            if (buffer != null) {
                MutableFlag textState = buffer.textState;
                if (buffer.isActive()) {
                    // A modifier key pressed during composition is left unhandled so the buffer is
                    // not disturbed.
                    if (KeyEvent.isModifierKey(event.getKeyCode())) {
                        return false;
                    }
                    int flags = buildMetaFlags(ctrl, hasCtrlOrAlt, shift);
                    boolean ctrlOrAlt = (flags & 6) != 0;

                    if (KeyCodes.same(labelName, KeyCodes.Enter)) {
                        commitComposition();
                        // Only flags equal to exactly 4 qualify: Ctrl together with Shift gives 5
                        // and sends the Enter key code with modifiers instead.
                        if (this.newlineOnCtrl && flags == 4) {
                            this.editor.sendRawKey(0, 10);
                        } else {
                            this.editor.sendKey(flags, 1);
                        }
                        ModifierKeyState modifierKeyState = this.modifierState;
                        if (modifierKeyState != null) {
                            modifierKeyState.reset();
                        }
                        Function0 animator = this.listener;
                        if (animator != null) {
                            animator.invoke();
                        }
                    } else if (KeyCodes.same(labelName, KeyCodes.Escape)) {
                        // Escape with pending text and no Ctrl or Alt discards the composition;
                        // otherwise the composition is sent first and then Escape.
                        if (buffer.getText().length() > 0 && !ctrlOrAlt) {
                            if (buffer.isActive()) {
                                textState.setValue("");
                            }
                        } else {
                            commitComposition();
                            this.editor.sendKey(flags, 4);
                            ModifierKeyState modifierKeyState = this.modifierState;
                            if (modifierKeyState != null) {
                                modifierKeyState.reset();
                            }
                            Function0 animator = this.listener;
                            if (animator != null) {
                                animator.invoke();
                            }
                        }
                    } else if (KeyCodes.same(labelName, KeyCodes.Backspace)) {
                        // Backspace with pending text and no Ctrl or Alt removes the last
                        // character from the buffer; otherwise the buffer is sent and then the
                        // chosen backspace form.
                        if (buffer.getText().length() > 0 && !ctrlOrAlt) {
                            if (buffer.isActive()) {
                                String current = buffer.getText();
                                int len = current.length();
                                if (len != 0) {
                                    textState.setValue(StringOps.dropLast(buffer.getText(), 1));
                                }
                            }
                        } else {
                            commitComposition();
                            if (this.tabBehavior == DelKeyMode.CONTROL_H) {
                                this.editor.sendRawKey(flags, 8);
                            } else {
                                this.editor.sendKey(flags, 3);
                            }
                            ModifierKeyState modifierKeyState = this.modifierState;
                            if (modifierKeyState != null) {
                                modifierKeyState.reset();
                            }
                            Function0 animator = this.listener;
                            if (animator != null) {
                                animator.invoke();
                            }
                        }
                    } else {
                        // A special key or a Ctrl or Alt chord sends the composition first and
                        // then falls through to the normal handling below.
                        if (ctrlOrAlt || toKeyCode(labelName) != null) {
                            commitComposition();
                        } else {
                            ModifierKeyState modifierKeyState = this.modifierState;
                            boolean shiftActive = modifierKeyState != null ? modifierKeyState.getActiveModifiers().contains(SortableItem.SHIFT) : false;
                            // Unlike the Alt passed into the modifier mask, the lookup strips the
                            // 32 modifier only when META policy counts it as Alt.
                            Long charVal = resolveKeyChar(event, shiftActive, reported);
                            if (charVal != null) {
                                long code = charVal;
                                // Each character code is appended to the buffer, not sent to the
                                // terminal.
                                DispatchingCallback writer = new DispatchingCallback(buffer, (byte) 14);
                                writeKeyCode(code, writer);
                                this.pressedKeys.add(Integer.valueOf(keyCode));
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }

                    // After Enter, Escape or Backspace during composition the press is consumed
                    // here; other keys that flushed the buffer continue below.
                    if (KeyCodes.same(labelName, KeyCodes.Enter) || KeyCodes.same(labelName, KeyCodes.Escape) || KeyCodes.same(labelName, KeyCodes.Backspace)) {
                        this.pressedKeys.add(Integer.valueOf(keyCode));
                        return true;
                    }
                }
            }

            SelectionBinding controller = this.cursorController;
            if (controller != null) {
                SelectionController selection = controller.selection;
                GlyphAwarePaint cachedFont = controller.paint;
                TerminalScreen snapshot = controller.screen;
                Object selectionState = selection.getMode();
                // A selection in progress captures navigation keys before they reach the terminal.
                if (!Objects2.areEqual(selectionState, NoSelection.INSTANCE)) {
                    if (KeyCodes.same(labelName, KeyCodes.DirectionUp)) {
                        // Arrows step the selection by one cell: x by -1 or +1 for Left and Right,
                        // y by -1 or +1 for Up and Down.
                        selection.updateSelection(0, -1, snapshot, cachedFont, controller.metrics);
                        this.pressedKeys.add(Integer.valueOf(keyCode));
                        return true;
                    }
                    if (KeyCodes.same(labelName, KeyCodes.DirectionDown)) {
                        selection.updateSelection(0, 1, snapshot, cachedFont, controller.metrics);
                        this.pressedKeys.add(Integer.valueOf(keyCode));
                        return true;
                    }
                    if (KeyCodes.same(labelName, KeyCodes.DirectionLeft)) {
                        selection.updateSelection(-1, 0, snapshot, cachedFont, controller.metrics);
                        this.pressedKeys.add(Integer.valueOf(keyCode));
                        return true;
                    }
                    if (KeyCodes.same(labelName, KeyCodes.DirectionRight)) {
                        selection.updateSelection(1, 0, snapshot, cachedFont, controller.metrics);
                        this.pressedKeys.add(Integer.valueOf(keyCode));
                        return true;
                    }
                    if (KeyCodes.same(labelName, KeyCodes.Enter)) {
                        selection.stopDragging();
                        this.pressedKeys.add(Integer.valueOf(keyCode));
                        return true;
                    }
                    if (KeyCodes.same(labelName, KeyCodes.Escape)) {
                        selection.reset();
                        this.pressedKeys.add(Integer.valueOf(keyCode));
                        return true;
                    }
                    // Any other key clears the selection and is then handled as normal input.
                    selection.reset();
                }
            }

            if (this.tabBehavior == DelKeyMode.CONTROL_H) {
                if (KeyCodes.same(labelName, KeyCodes.Backspace)) {
                    int flags = buildMetaFlags(ctrl, hasCtrlOrAlt, shift);
                    setDeadChar(0);
                    this.editor.sendRawKey(flags, 8);
                    ModifierKeyState modifierKeyState = this.modifierState;
                    if (modifierKeyState != null) {
                        modifierKeyState.reset();
                    }
                    Function0 animator = this.listener;
                    if (animator != null) {
                        animator.invoke();
                    }
                    this.pressedKeys.add(Integer.valueOf(keyCode));
                    return true;
                }
                // In this mode Delete sends code 3, the code toKeyCode gives Backspace, since
                // Backspace itself now sends raw byte 8.
                if (KeyCodes.same(labelName, KeyCodes.Delete)) {
                    int flags = buildMetaFlags(ctrl, hasCtrlOrAlt, shift);
                    setDeadChar(0);
                    this.editor.sendKey(flags, 3);
                    ModifierKeyState modifierKeyState = this.modifierState;
                    if (modifierKeyState != null) {
                        modifierKeyState.reset();
                    }
                    Function0 animator = this.listener;
                    if (animator != null) {
                        animator.invoke();
                    }
                    this.pressedKeys.add(Integer.valueOf(keyCode));
                    return true;
                }
            }

            // A null code means the key is not special, so its character is resolved and written
            // instead.
            Integer code = toKeyCode(labelName);
            if (code == null) {
                ModifierKeyState modifierKeyState = this.modifierState;
                boolean shiftActive = modifierKeyState != null && modifierKeyState.getActiveModifiers().contains(SortableItem.SHIFT);
                Long charVal = resolveKeyChar(event, shiftActive, reported);
                if (charVal != null) {
                    int flags = buildMetaFlags(ctrl, hasCtrlOrAlt, shift);
                    long value = charVal;
                    KeyInputCallback action2 = new KeyInputCallback(this, flags);
                    // A 0 result from a stored dead key writes nothing, yet the press still counts
                    // as consumed and the modifiers are reset.
                    writeKeyCode(value, action2);
                    ModifierKeyState modifierKeyState2 = this.modifierState;
                    if (modifierKeyState2 != null) {
                        modifierKeyState2.reset();
                    }
                    Function0 animator = this.listener;
                    if (animator != null) {
                        animator.invoke();
                    }
                    this.pressedKeys.add(Integer.valueOf(keyCode));
                    return true;
                }
                return false;
            }

            int flags = buildMetaFlags(ctrl, hasCtrlOrAlt, shift);
            // A special key cancels any pending dead key so it cannot merge with a later
            // character.
            setDeadChar(0);
            if (code == 1) {
                if (this.newlineOnCtrl && flags == 4) {
                    this.editor.sendRawKey(0, 10);
                } else {
                    this.editor.sendKey(flags, code);
                }
            } else {
                this.editor.sendKey(flags, code);
            }
            ModifierKeyState modifierKeyState = this.modifierState;
            if (modifierKeyState != null) {
                modifierKeyState.reset();
            }
            Function0 animator = this.listener;
            if (animator != null) {
                animator.invoke();
            }
            this.pressedKeys.add(Integer.valueOf(keyCode));
            return true;
        }
        // Releases, repeats and canceled presses end here; true is returned only if the press of
        // this key code was consumed earlier.
        boolean removed = this.pressedKeys.remove(Integer.valueOf(keyCode));
        return removed;
    }

    public static void writeKeyCode(long keyCode, Function1 writer) {
        if (keyCode == 0) {
            return;
        }
        // negative values carry a dead key in the high word and the base character in the low word
        if (keyCode < 0) {
            // The sign bit is masked off so only the dead key's value remains; with Long.MIN_VALUE
            // | (96L << 32) | 120 this writes 96 and then 120.
            writer.invoke((int) (keyCode >>> 32 & Integer.MAX_VALUE));
            writer.invoke((int) (keyCode & 0xffffffffL));
        } else {
            writer.invoke((int) keyCode);
        }
    }

    /**
     * Maps special keys to the emulator's codes: 1 to 4 for Enter, Tab, Backspace and Escape, 5 to
     * 8 for arrows, 9 to 14 for editing keys, 257 to 268 for F1 to F12, and 512 to 529 for the
     * keypad; any other key gives null.
     */
    public static Integer toKeyCode(long labelName) {
        if (KeyCodes.same(labelName, KeyCodes.F1)) return 257;
        if (KeyCodes.same(labelName, KeyCodes.F2)) return 258;
        if (KeyCodes.same(labelName, KeyCodes.F3)) return 259;
        if (KeyCodes.same(labelName, KeyCodes.F4)) return 260;
        if (KeyCodes.same(labelName, KeyCodes.F5)) return 261;
        if (KeyCodes.same(labelName, KeyCodes.F6)) return 262;
        if (KeyCodes.same(labelName, KeyCodes.F7)) return 263;
        if (KeyCodes.same(labelName, KeyCodes.F8)) return 264;
        if (KeyCodes.same(labelName, KeyCodes.F9)) return 265;
        if (KeyCodes.same(labelName, KeyCodes.F10)) return 266;
        if (KeyCodes.same(labelName, KeyCodes.F11)) return 267;
        if (KeyCodes.same(labelName, KeyCodes.F12)) return 268;
        if (KeyCodes.same(labelName, KeyCodes.DirectionUp)) return 5;
        if (KeyCodes.same(labelName, KeyCodes.DirectionDown)) return 6;
        if (KeyCodes.same(labelName, KeyCodes.DirectionLeft)) return 7;
        if (KeyCodes.same(labelName, KeyCodes.DirectionRight)) return 8;
        if (KeyCodes.same(labelName, KeyCodes.Insert)) return 9;
        if (KeyCodes.same(labelName, KeyCodes.Delete)) return 10;
        if (KeyCodes.same(labelName, KeyCodes.MoveHome)) return 11;
        if (KeyCodes.same(labelName, KeyCodes.MoveEnd)) return 12;
        if (KeyCodes.same(labelName, KeyCodes.PageUp)) return 13;
        if (KeyCodes.same(labelName, KeyCodes.PageDown)) return 14;
        if (KeyCodes.same(labelName, KeyCodes.Enter)) return 1;
        if (KeyCodes.same(labelName, KeyCodes.Tab)) return 2;
        if (KeyCodes.same(labelName, KeyCodes.Backspace)) return 3;
        if (KeyCodes.same(labelName, KeyCodes.Escape)) return 4;
        if (KeyCodes.same(labelName, KeyCodes.NumPad0)) return 512;
        if (KeyCodes.same(labelName, KeyCodes.NumPad1)) return 513;
        if (KeyCodes.same(labelName, KeyCodes.NumPad2)) return 514;
        if (KeyCodes.same(labelName, KeyCodes.NumPad3)) return 515;
        if (KeyCodes.same(labelName, KeyCodes.NumPad4)) return 516;
        if (KeyCodes.same(labelName, KeyCodes.NumPad5)) return 517;
        if (KeyCodes.same(labelName, KeyCodes.NumPad6)) return 518;
        if (KeyCodes.same(labelName, KeyCodes.NumPad7)) return 519;
        if (KeyCodes.same(labelName, KeyCodes.NumPad8)) return 520;
        if (KeyCodes.same(labelName, KeyCodes.NumPad9)) return 521;
        if (KeyCodes.same(labelName, KeyCodes.NumPadDivide)) return 522;
        if (KeyCodes.same(labelName, KeyCodes.NumPadMultiply)) return 523;
        if (KeyCodes.same(labelName, KeyCodes.NumPadSubtract)) return 524;
        if (KeyCodes.same(labelName, KeyCodes.NumPadAdd)) return 525;
        if (KeyCodes.same(labelName, KeyCodes.NumPadDot)) return 526;
        if (KeyCodes.same(labelName, KeyCodes.NumPadComma)) return 527;
        if (KeyCodes.same(labelName, KeyCodes.NumPadEnter)) return 528;
        if (KeyCodes.same(labelName, KeyCodes.NumPadEquals)) return 529;
        return null;
    }

    /**
     * The character a key gives on device deviceId with metaState, or 0 when it gives none; the
     * virtual keyboard's map stands in when the device has none.
     */
    static Object keyCharacter(Object deviceId, Object keyCode, Object metaState) {
        KeyCharacterMap map;
        try {
            map = KeyCharacterMap.load((Integer) deviceId);
        } catch (KeyCharacterMap.UnavailableException e) {
            map = KeyCharacterMap.load(-1);
        }
        // KeyCharacterMap.get sets the top bit of its result for dead keys, which resolveKeyChar
        // tests.
        return map.get((Integer) keyCode, (Integer) metaState);
    }
}
