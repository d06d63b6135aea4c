package unnamed;

/** One entry of a file operation as the transfer rows show it: its name and how it ended. */
public final class ProgressEntry {
    public final String name;
    public final FileItemStatus status;

    public ProgressEntry(String name, FileItemStatus status) {
        this.name = name;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressEntry)) {
            return false;
        }
        ProgressEntry other = (ProgressEntry) obj;
        return this.name.equals(other.name) && this.status == other.status;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "ProgressEntry(name=" + this.name + ", status=" + this.status + ")";
    }
}
