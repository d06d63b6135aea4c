// Stand-in for Configuration (outside code): Compose's Density of a Context under a renamed name.
package unnamed;

public final class Configuration {
    public final float density;
    public final float fontScale;

    public Configuration(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
