/*
 * Draws indexed geometry. apply casts measureScope.e(1) to a VertexBuffer and measureScope.e(0) to
 * an IndexBuffer, attaches the index buffer to the vertex buffer, and issues one draw between
 * begin and end on the result object.
 */
package unnamed;

public final class IndexedDrawOp extends BufferOperation {
    public static final IndexedDrawOp DEFAULT = new IndexedDrawOp(0, 2, 1);

    public IndexedDrawOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(m51 measureScope, MeasureBounds measureBounds, MeasureResult2 measureResult2, MeasureInput measureInput, MeasureConstraints measureConstraints) {
        VertexBuffer vertexBuffer = (VertexBuffer) measureScope.e(1);
        IndexBuffer indexBuffer = (IndexBuffer) measureScope.e(0);
        measureResult2.begin();
        measureResult2.draw(vertexBuffer, vertexBuffer.attach(indexBuffer));
        measureResult2.end();
    }
}
