/*
 * Abstract base: a maps an index to a float, e takes an index and a float, and b returns 1 unless
 * overridden.
 */
package unnamed;

public abstract class eg {
    public int b() {
        return 1;
    }

    public eg c() {
        return new ag(0.0f);
    }

    public abstract float a(int index);

    public abstract void d();

    public abstract void e(int index, float value);
}
