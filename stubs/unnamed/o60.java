// Stand-in for the Compose runtime (outside code): ComposableLambdaImpl under its minified name (top of the composable-lambda chain).
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import standin.compose.Fn;

/** A composable lambda: a key, whether it is tracked, and the block it calls with the arguments it is given. */
public class o60 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    public Object block;

    public o60(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return Fn.call(block, a, b);
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return Fn.call(block, a, b, c);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d) {
        return Fn.call(block, a, b, c, d);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d, Object e) {
        return Fn.call(block, a, b, c, d, e);
    }

    public Object call(Object a, Object b) {
        return Fn.call(block, a, b);
    }

    public Object call(Object a, Object b, Object c) {
        return Fn.call(block, a, b, c);
    }

    public Object call(Object a, Object b, Object c, Object d) {
        return Fn.call(block, a, b, c, d);
    }
}
