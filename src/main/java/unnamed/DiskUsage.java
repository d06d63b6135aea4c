/*
 * Holds one file system's name and capacity as a value, so two entries compare and hash equal when
 * both fields are equal.
 */
package unnamed;

/** One file system of a server: its mount point or drive and its capacity. */
public final class DiskUsage {
    public final String name;
    public final Capacity capacity;

    public DiskUsage(String name, Capacity capacity) {
        this.name = name;
        this.capacity = capacity;
    }

    @Override
    public boolean equals(Object other) {
        // Both fields are compared with equals, so name and capacity must not be null.
        return other instanceof DiskUsage && ((DiskUsage) other).name.equals(this.name) && ((DiskUsage) other).capacity.equals(this.capacity);
    }

    @Override
    public int hashCode() {
        // The name's hash is multiplied by 31 and the capacity's hash added, so equal entries
        // always get equal hashes.
        return this.name.hashCode() * 31 + this.capacity.hashCode();
    }

    @Override
    public String toString() {
        return "DiskUsage(name=" + this.name + ", capacity=" + this.capacity + ")";
    }
}
