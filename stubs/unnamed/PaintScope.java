// Stand-in for PaintScope (outside code): Compose's DrawScope under another renamed name; the stand-in draws nothing, so no scope is ever made.
package unnamed;

public interface PaintScope {
    DrawTarget drawContext();

    /** drawRect$default, handed on to DrawingScope's. */
    static Object drawRect(Object scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
        return DrawingScope.drawRect(scope, color, topLeft, size, alpha, style, mask);
    }
}
