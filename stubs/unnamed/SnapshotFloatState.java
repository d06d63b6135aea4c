// Stand-in for the Compose runtime (outside code): MutableFloatState under another renamed name; floatValue reads its float.
package unnamed;

public interface SnapshotFloatState extends FloatHolder {
    default float floatValue() {
        return get();
    }
}
