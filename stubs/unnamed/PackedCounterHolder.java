// Stand-in for PackedCounterHolder (outside code): the library state that owns a PackedCounter.
package unnamed;

public class PackedCounterHolder {
    public final PackedCounter counter = new PackedCounter();
}
