/*
 * Describes a positioned layout's coordinate system: its size, whether it is attached, and its
 * parent. It also converts packed long positions and matrices between local, root, window and
 * screen space, or to and from another CoordinateSpace.
 */
package unnamed;

public interface CoordinateSpace {
   long getSize();

   boolean isAttached();

   CoordinateSpace getParentCoordinates();

   void transformToRoot(float[] matrix);

   Rect2 localBoundingBoxOf(CoordinateSpace source, boolean clipBounds);

   void transformFrom(CoordinateSpace source, float[] matrix);

   long rootToLocal(long position);

   long localPositionOf(CoordinateSpace source, long position);

   long localToWindow(long position);

   long windowOffsetOf(CoordinateSpace source, long position);

   long localToScreen(long position);

   long screenToLocal(long position);

   long localToRoot(long position);
}
