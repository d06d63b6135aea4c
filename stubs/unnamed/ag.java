// Stand-in for ag (outside code): Compose's AnimationVector1D (one float), the vector eg.c() builds.
package unnamed;

public class ag extends eg {
    public float value;

    public ag(float p0) {
        this.value = p0;
    }

    @Override
    public float a(int index) {
        return index == 0 ? this.value : 0.0f;
    }

    @Override
    public void d() {
        this.value = 0.0f;
    }

    @Override
    public void e(int index, float value) {
        if (index == 0) {
            this.value = value;
        }
    }
}
