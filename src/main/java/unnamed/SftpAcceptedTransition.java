/*
 * Immutable value of a transition id, a set of effects and an origin; getClass rejects a null
 * argument. Equality and hashCode cover all three fields.
 */
package unnamed;

import java.util.Set;

public final class SftpAcceptedTransition {

    public final TransitionId id;
    public final Set effects;
    public final TransitionOrigin origin;

    public SftpAcceptedTransition(TransitionId transitionId, Set set, TransitionOrigin transitionOrigin) {
        transitionId.getClass();
        set.getClass();
        transitionOrigin.getClass();
        this.id = transitionId;
        this.effects = set;
        this.origin = transitionOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SftpAcceptedTransition)) {
            return false;
        }
        SftpAcceptedTransition transition = (SftpAcceptedTransition) obj;
        // id and origin match only when they are the same reference, while effects are compared
        // through CommonHelpers.setsEqual.
        if (this.id != transition.id) {
            return false;
        }
        if (!CommonHelpers.setsEqual(this.effects, transition.effects)) {
            return false;
        }
        return this.origin == transition.origin;
    }

    @Override
    public final int hashCode() {
        // Folds as ((id * 31) + effects) * 31 + origin.
        return this.origin.hashCode() + (((this.effects.hashCode() + (this.id.hashCode() * 31)) * 31));
    }

    @Override
    public final String toString() {
        return "SftpAcceptedTransition(id=" + this.id + ", effects=" + this.effects + ", origin=" + this.origin + ")";
    }
}
