package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

/**
 * Interface fields are implicitly static and final, so a is one value shared by every implementer.
 */
public interface a71 {
    mo0 a = mo0.h0;

    /**
     * H returns true for any implementer that does not override it.
     */
    default boolean H() {
        return true;
    }

    void A(float value);

    Matrix B();

    void C(int length, int width, long height);

    float D();

    void E(nu value);

    void F(float value);

    float G();

    float I();

    void J(float value);

    float K();

    int L();

    void M(long value);

    long N();

    float a();

    void b(float value);

    void c(float value);

    float d();

    void e(float value);

    void f(int left, int top, int right, int bottom);

    float g();

    void h(oh0 density, xo1 layoutDirection, y61 graphicsContext, ye size);

    void i(float value);

    void j(float value);

    long k();

    void l(long value);

    void m(Outline outline, long size);

    void n(float value);

    void o(int value);

    float p();

    void q();

    float r();

    void s(oz value);

    void t(boolean value);

    int u();

    float v();

    nu w();

    void x(int value);

    void y(float value);

    void z(long value);
}
