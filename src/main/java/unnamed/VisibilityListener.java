/*
 * Callbacks for the start, the events and the end of a visibility change; all three default to
 * doing nothing. Implementations must provide the active flag.
 */
package unnamed;

public interface VisibilityListener {
	default void onStarted(VisibilityChange VisibilityChange) {
	}

	default void onEvent(Rect2 rect2) {
	}

	default void onFinished(VisibilityChange VisibilityChange) {
	}

	boolean isActive();

	void setActive(boolean z);
}
