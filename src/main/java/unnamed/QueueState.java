package unnamed;

/**
 * The live state of a forward's relay pool: relays running, connections being set up, and
 * whether the pool still takes relays.
 */
public final class QueueState {
    public final int active;
    public final int holds;
    public final boolean open;

    public QueueState(int active, int holds, boolean open) {
        this.active = active;
        this.holds = holds;
        this.open = open;
    }

    /**
     * A changed copy: mask 4 takes active, mask 2 takes holds; without mask 1 the pool is closed.
     */
    public static QueueState copy(QueueState state, int active, int holds, int mask) {
        return new QueueState((mask & 4) != 0 ? active : state.active, (mask & 2) != 0 ? holds : state.holds,
                (mask & 1) != 0 && state.open);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueState)) {
            return false;
        }
        QueueState other = (QueueState) obj;
        return active == other.active && holds == other.holds && open == other.open;
    }

    @Override
    public int hashCode() {
        return (active * 31 + holds) * 31 + Boolean.hashCode(open);
    }
}
