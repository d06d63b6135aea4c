/*
 * Adapts a composer call into a call to DefaultColors.box with the stored modifier, alignment and
 * content lambda. The composer's own flags argument is unboxed and ignored. The stored flags, with
 * bit 0 set, go through ComposeUtils.interleaveBits, and the mask is passed through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentInvoker implements Function2 {
   public final UiModifier modifier;
   public final ContentAlignment style;
   public final ContentLambda onClick;
   public final short flags;
   public final byte mask;

   public ContentInvoker(UiModifier modifier, ContentAlignment style, ContentLambda onClick, int flags, int mask) {
      this.modifier = modifier;
      this.style = style;
      this.onClick = onClick;
      // flags is kept as a short and mask as a byte, so wider int arguments are truncated.
      this.flags = (short)flags;
      this.mask = (byte)mask;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      UiComposer composer = (UiComposer)composerArg;
      ((Integer)flagsArg).intValue();
      int updatedFlags = ComposeUtils.interleaveBits(this.flags | 1);
      DefaultColors.box(this.modifier, this.style, this.onClick, composer, updatedFlags, this.mask);
      return Unit.INSTANCE;
   }
}
