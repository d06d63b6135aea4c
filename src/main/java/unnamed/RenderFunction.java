/*
 * A Function2 that captures every argument of a Renderers.render call plus two changed-flag ints.
 * When invoked with a composer, it repeats that call using the captured values. The second invoke
 * argument is ignored. Before the call, each captured flag word goes through ChangedFlags.update,
 * the first with bit 0 forced on. It always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RenderFunction implements Function2 {
   public final Function2 $message;
   public final ComposableBlock $emptyContent;
   public final ComposableBlock $itemContent;
   public final ComposableBlock $header;
   public final ComposableBlock $contentPadding;
   public final ComposableBlock $danger;
   public final ComposableBlock $expandable;
   public final boolean $border;
   public final RenderState $foreground;
   public final FloatStateHolder $divider;
   public final ComposableBlock $contentEditable;
   public final ComposableBlock $description;
   public final RenderStyle $bold;
   /**
    * Both flag words are fixed at construction, and invoke never changes them, so repeated calls
    * give ChangedFlags.update the same inputs.
    */
   public final int $$changed;
   public final int $$changed1;

   public RenderFunction(Function2 message, ComposableBlock emptyContent, ComposableBlock itemContent, ComposableBlock header, ComposableBlock contentPadding, ComposableBlock danger, ComposableBlock expandable, boolean border, RenderState foreground, FloatStateHolder divider, ComposableBlock contentEditable, ComposableBlock description, RenderStyle bold, int changed, int changed1) {
      this.$message = message;
      this.$emptyContent = emptyContent;
      this.$itemContent = itemContent;
      this.$header = header;
      this.$contentPadding = contentPadding;
      this.$danger = danger;
      this.$expandable = expandable;
      this.$border = border;
      this.$foreground = foreground;
      this.$divider = divider;
      this.$contentEditable = contentEditable;
      this.$description = description;
      this.$bold = bold;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The first argument must be a RenderComposer; any other type throws ClassCastException.
      RenderComposer renderComposer = (RenderComposer)composer;
      int changed0 = ChangedFlags.update(this.$$changed | 1);
      int changed1 = ChangedFlags.update(this.$$changed1);
      Renderers.render(this.$message, this.$emptyContent, this.$itemContent, this.$header, this.$contentPadding, this.$danger, this.$expandable, this.$border, this.$foreground, this.$divider, this.$contentEditable, this.$description, this.$bold, renderComposer, changed0, changed1);
      return Unit.INSTANCE;
   }
}
