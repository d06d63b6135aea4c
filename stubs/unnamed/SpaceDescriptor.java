// Stand-in for Compose graphics' ColorSpace (outside code): a color space's name and its id, which keys the connector table.
package unnamed;

public class SpaceDescriptor {
    public final String name;
    public final int id;

    public SpaceDescriptor(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return name + " (id=" + id + ")";
    }
}
