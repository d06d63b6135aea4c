/*
 * Extends Listener2 with one method for registering a VisibilityListener callback.
 */
package unnamed;

public interface CallbackRegistrar extends Listener2 {
  void setCallback(VisibilityListener listener);
}
