/*
 * Controller that owns click, drag and scroll handler nodes built on the shared context.
 * attachNodes creates and initializes all three. updateNodes calls prepare and then updates each
 * handler with the context. checkInitialized fails if attachNodes has not run. Both resetState and
 * attachNodes clear the pending flag.
 */
package unnamed;

public final class InputHandlerNode extends ControllerBase {
   public KeyTypeField clickHandler;
   public ByteData dragHandler;
   public final ParsedKeyNode startInset;
   public final ParsedKeyNode endInset;
   public ScrollNode scrollHandler;

   public InputHandlerNode(ArrayBackedBuffer context, ParsedKeyNode startInset, ParsedKeyNode endInset) {
      super(context);
      this.startInset = startInset;
      this.endInset = endInset;
   }

   @Override
   public final void resetState() {
      this.pending = false;
   }

   @Override
   public final void checkInitialized() {
      // getClass() works as a null check here: any handler that is still null throws
      // NullPointerException.
      this.clickHandler.getClass();
      this.dragHandler.getClass();
      this.scrollHandler.getClass();
   }

   @Override
   public final void attachNodes() {
      KeyTypeField click = new KeyTypeField(this.context, (byte)0);
      this.clickHandler = click;
      click.initialize();
      ByteData drag = new ByteData(this.context);
      this.dragHandler = drag;
      drag.initialize();
      ScrollNode scroll = new ScrollNode(this.context, (byte)0);
      this.scrollHandler = scroll;
      scroll.initialize();
      this.pending = false;
   }

   @Override
   public final void updateNodes() {
      this.prepare();
      this.clickHandler.update(this.context);
      this.dragHandler.update(this.context);
      this.scrollHandler.update(this.context);
   }
}
