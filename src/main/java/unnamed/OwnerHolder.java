package unnamed;

/**
 * Implements Session2 by returning the SessionOwner given at construction. The reference is final
 * and never replaced.
 */
public final class OwnerHolder implements Session2 {
    public final SessionOwner owner;

    public OwnerHolder(SessionOwner sessionOwner) {
        this.owner = sessionOwner;
    }

    @Override
    public final SessionOwner getOwner() {
        return this.owner;
    }
}
