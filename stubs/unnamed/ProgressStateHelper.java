// Stand-in for the calculation of Compose text's shader state (outside code): the shader of a ShaderBrush for the size it fills.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressStateHelper implements Function0<Object> {
    public final ProgressCallback brush;
    public final long size;

    public ProgressStateHelper(ProgressCallback brush, long size) {
        this.brush = brush;
        this.size = size;
    }

    @Override
    public Object invoke() {
        return ((ShaderBackedBrush) brush).createShader(size);
    }
}
