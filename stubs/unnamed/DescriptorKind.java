// Stand-in for DescriptorKind (outside code): Compose's FontWeight under a renamed name: a weight from 1 to 1000, ordered by it.
package unnamed;

public final class DescriptorKind implements Comparable<DescriptorKind> {
    /** FontWeight.Normal (W400) and Medium (W500): the bounds the font matcher compares against. */
    public static final DescriptorKind PRIMARY = new DescriptorKind(400);
    public static final DescriptorKind SECONDARY = new DescriptorKind(500);
    /** The weights the app's titles and strong labels use: SemiBold and Bold. */
    public static final DescriptorKind strong = new DescriptorKind(600);
    public static final DescriptorKind titleStyle = new DescriptorKind(700);

    public final int weight;

    public DescriptorKind(int weight) {
        this.weight = weight;
    }

    @Override
    public int compareTo(DescriptorKind other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DescriptorKind && ((DescriptorKind) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
