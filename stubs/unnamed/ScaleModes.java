// Stand-in for ScaleModes (outside code): Compose UI's ContentScale companion under a renamed name; DEFAULT is ContentScale.Fit.
package unnamed;

public final class ScaleModes {
    public static final ScaleModes DEFAULT = new ScaleModes("Fit");

    public final String name;

    public ScaleModes(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
