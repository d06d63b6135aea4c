// Stand-in for d81 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class d81 {
    public Object a;

    public d81(byte p0) {
    }

    public Object a() {
        return null;
    }

    public Object b(float p0, float p1, float p2, float p3, float p4, float p5) {
        return null;
    }

    public Object c(float p0, float p1, float p2, float p3, float p4, float p5) {
        return null;
    }

    public Object e(float p0) {
        return null;
    }

    public Object f(float p0, float p1) {
        return null;
    }

    public Object g(float p0, float p1) {
        return null;
    }

    public Object h(float p0, float p1) {
        return null;
    }

    public Object i(float p0, float p1, float p2, float p3) {
        return null;
    }

    public Object j(float p0, float p1, float p2, float p3) {
        return null;
    }

    public Object l(float p0) {
        return null;
    }

    public Object m(float p0) {
        return null;
    }
}
