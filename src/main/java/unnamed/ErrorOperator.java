/*
 * An abstract LayoutPolicy in which each of the four inherited methods ignores its arguments and
 * throws IllegalStateException carrying the constructor's message. Subclasses only supply that
 * message; none of these methods ever return a value.
 */
package unnamed;

import java.util.List;

public abstract class ErrorOperator implements LayoutPolicy {
    public final String message;

    public ErrorOperator(String message) {
        this.message = message;
    }

    @Override
    public final int apply(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int i) {
        // Calling toString on message also means a null message raises NullPointerException here
        // instead of IllegalStateException.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int measure(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int layout(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int draw(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
