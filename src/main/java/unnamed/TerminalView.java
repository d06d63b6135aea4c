/*
 * A focusable View that presents itself to the input method as a text editor and hands it a
 * TerminalInputConnection. Compose mode and inputMode decide whether that connection composes
 * text. A single restartRunnable is posted only when the view is attached, sized, window-focused
 * and focusable with restartPending set. Losing focus, window focus or attachment cancels it, and
 * focusPending carries a pending restart across a loss of window focus.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class TerminalView extends View {
   public static final int DEFAULT_VALUE;
   public boolean composeModeActive;
   public TerminalInputConnection inputConnection;
   public InputMode inputMode;
   public boolean pasteEnabled;
   /**
    * Set only when window focus comes back while focusPending still holds; restartInput posts
    * nothing without it.
    */
   public boolean restartPending;
   /**
    * Records, while window focus is away, that the view had focus with paste and the IME allowed.
    */
   public boolean focusPending;
   public final Function5 onUpdateSelection;
   public final Function1 onCursorChange;
   public final Function1 onStopInput;
   public Function0 onPasteRequest;
   public final KeyInputHandler terminalState;
   public final InputMethodManager inputMethodManager;

   public final Function1 onRestartInput;
   public boolean imeAllowed;
   public final WatchdogTask restartRunnable = new WatchdogTask(this, (byte) 13);

   static {
      DEFAULT_VALUE = 0;
   }

   public TerminalView(Context context, KeyInputHandler terminalState) {
      super(context);
      Object service = context.getSystemService("input_method");
      // Throws NullPointerException if the input method service is unavailable.
      service.getClass();
      InputMethodManager manager = (InputMethodManager) service;
      this.terminalState = terminalState;
      terminalState.getClass();
      this.inputMethodManager = manager;
      this.onUpdateSelection = new SelectionUpdater(manager);
      this.onRestartInput = new ImeController(manager, (byte) 0);
      this.onCursorChange = new ImeController(manager, (byte) 1);
      this.onStopInput = new StopInputCallback((byte) 24);
      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      this.imeAllowed = true;
      this.inputMode = InputMode.DISABLED;
   }

   public final void restartInput() {
      // Cancelling first means repeated calls leave at most one queued restart.
      this.removeCallbacks(this.restartRunnable);
      // requestFocus runs last, only after every other condition has passed; restartPending itself
      // is not cleared here.
      if (this.restartPending && this.isAttachedToWindow() && this.getWidth() > 0 && this.getHeight() > 0 && this.hasWindowFocus() && this.requestFocus()) {
         this.post(this.restartRunnable);
      }
   }

   public final void updateInputMode(boolean force) {
      InputMode current = this.inputMode;
      Function1 onRestartInput = this.onRestartInput;
      InputMode mode = InputMode.DISABLED;
      // A DISABLED mode stays DISABLED and restarts input only when forced.
      if (current == mode) {
         if (force) {
            onRestartInput.invoke(this);
         }
      } else {
         // Any other mode survives only while terminalState reports Ctrl or Alt. FORCE_ASCII
         // without them becomes DISABLED, which counts as a change and restarts input.
         if (this.terminalState.hasCtrlOrAlt()) {
            mode = this.inputMode;
         }

         boolean changed = mode != this.inputMode;
         this.inputMode = mode;
         if (changed || force) {
            onRestartInput.invoke(this);
         }
      }
   }

   public final void clearInputFocus() {
      this.restartPending = false;
      this.focusPending = false;
      this.removeCallbacks(this.restartRunnable);
      // The stop callback runs only when the view is attached and focused, but the flags and the
      // queued restart are cleared either way.
      if (this.isAttachedToWindow() && this.hasFocus()) {
         this.onStopInput.invoke(this);
      }
   }

   public final boolean getImeAllowed$termlib() {
      return this.imeAllowed;
   }

   public final InputMethodManager getInputMethodManager$termlib() {
      return this.inputMethodManager;
   }

   public final Function0 getOnPasteRequest() {
      return this.onPasteRequest;
   }

   public final Function1 getOnRestartInput$termlib() {
      return this.onRestartInput;
   }

   public final Function5 getOnUpdateSelection$termlib() {
      return this.onUpdateSelection;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.restartInput();
   }

   @Override
   public final boolean onCheckIsTextEditor() {
      return true;
   }

   @Override
   public final InputConnection onCreateInputConnection(EditorInfo info) {
      info.getClass();
      int imeOptions = info.imeOptions;
      // Adds fixed flags to whatever options the editor info already carries.
      info.imeOptions = 0x50000001 | imeOptions;
      boolean composing = true;
      // Composing needs compose mode on and an input mode other than TYPE_NULL; otherwise a fixed
      // non-composing input type is set.
      if (!this.composeModeActive || this.inputMode == InputMode.TYPE_NULL) {
         composing = false;
      }

      if (composing) {
         info.inputType = 1;
         if (this.inputMode == InputMode.FORCE_ASCII) {
            // FORCE_ASCII rebuilds the options from the original value with a different flag set,
            // replacing the flags added above.
            info.imeOptions = imeOptions | 0xD0000001;
         }

         info.initialSelStart = 0;
         info.initialSelEnd = 0;
      } else {
         info.inputType = 524432;
      }

      TerminalInputConnection connection = new TerminalInputConnection(this, this, composing);
      this.inputConnection = connection;
      return connection;
   }

   @Override
   public final void onDetachedFromWindow() {
      // Runs before the superclass detaches, while isAttachedToWindow still holds, so onStopInput
      // can be invoked.
      this.clearInputFocus();
      super.onDetachedFromWindow();
   }

   @Override
   public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
      super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
      // Losing view focus drops pending restarts without invoking onStopInput.
      if (!gainFocus) {
         this.restartPending = false;
         this.focusPending = false;
         this.removeCallbacks(this.restartRunnable);
      }
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // A resize may give the view the non-zero size that restartInput requires.
      this.restartInput();
   }

   @Override
   public final void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      if (!hasWindowFocus) {
         // A view that is focused with paste and the IME allowed sets focusPending here. When
         // window focus returns and it still has focus, this turns into restartPending and a
         // restart is attempted.
         this.focusPending = this.hasFocus() && this.pasteEnabled && this.imeAllowed;
         this.removeCallbacks(this.restartRunnable);
      } else {
         if (this.focusPending && this.hasFocus() && this.imeAllowed) {
            this.restartPending = true;
         }

         this.focusPending = false;
         this.restartInput();
      }
   }

   public final void setComposeModeActive(boolean active) {
      // An unchanged value does nothing, and turning compose mode off also resets inputMode to
      // DISABLED.
      if (this.composeModeActive != active) {
         this.composeModeActive = active;
         if (!active) {
            this.inputMode = InputMode.DISABLED;
         }

         // Input is restarted only when the view has a window token, that is, while it is
         // attached.
         if (this.getWindowToken() != null) {
            this.onRestartInput.invoke(this);
         }
      }
   }

   public final void setImeAllowed$termlib(boolean allowed) {
      if (this.imeAllowed != allowed) {
         this.imeAllowed = allowed;
         // Disallowing the IME clears pending restarts and stops input; allowing it again
         // schedules nothing by itself.
         if (!allowed) {
            this.clearInputFocus();
         }
      }
   }

   public final void setOnPasteRequest(Function0 onPasteRequest) {
      this.onPasteRequest = onPasteRequest;
   }
}
