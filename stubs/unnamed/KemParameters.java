// Stand-in for KemParameters: the embedded SSH library's named ML-KEM parameter set; spec holds its sizes.
package unnamed;

public final class KemParameters {
    public final String name;
    public final KemParams spec;

    public KemParameters(String name, KemParams spec) {
        this.name = name;
        this.spec = spec;
    }

    @Override
    public String toString() {
        return name;
    }
}
