/*
 * Turns a two-argument call from the composer into a call to one of two renderers, chosen by the
 * mode byte fixed at construction. The flags argument is unboxed but its value is ignored, and
 * every call passes the packed flag built from 1 instead.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionInvoker implements Function2 {
   public final byte mode;
   public final String primaryText;
   public final String secondaryText;
   public final Callback1 action;

   /**
    * The changed argument is accepted but never stored.
    */
   public ActionInvoker(String primaryText, String secondaryText, Callback1 action, int changed, byte mode) {
      this.mode = mode;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      byte mode = this.mode;
      Unit done = Unit.INSTANCE;
      Callback1 action = this.action;
      String secondaryText = this.secondaryText;
      String primaryText = this.primaryText;
      UiComposer composer = (UiComposer)composerArg;
      ((Integer)flagsArg).intValue();
      // Mode 0 calls Strings.render and any other mode calls Closer.render, with the same three
      // stored values and composer.
      switch (mode) {
         case 0:
            Strings.render(primaryText, secondaryText, action, composer, ComposeUtils.interleaveBits(1));
            return done;
         default:
            Closer.render(primaryText, secondaryText, action, composer, ComposeUtils.interleaveBits(1));
            return done;
      }
   }
}
