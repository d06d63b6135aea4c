/*
 * Immutable pair of a state set and one chosen state from it. It exposes them through
 * KeySetProvider as keys and policy and compares by value.
 */
package unnamed;

import java.util.Set;

public final class TargetState implements KeySetProvider {
    public final Set targetStates;
    public final StateNode targetState;

    public TargetState(Set targetStates, StateNode targetState) {
        targetStates.getClass();
        targetState.getClass();
        this.targetStates = targetStates;
        this.targetState = targetState;
        // Requires targetState to be a member of targetStates and aborts construction otherwise.
        // The throw is reached only if Logger3.abort returns.
        if (!targetStates.contains(targetState)) {
            Logger3.abort(Checks.concat("Internal logical error, invalid ", ReflectionHolder.getOrCreateKotlinClass(TargetState.class).getSimpleName(),
                    " construction, this should never happen"));
            throw null;
        }
    }

    @Override
    public final Set getKeys() {
        return targetStates;
    }

    @Override
    public final StateNode getPolicy() {
        return targetState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TargetState)) {
            return false;
        }
        TargetState other = (TargetState) o;
        if (!Strings.areEqual(targetStates, other.targetStates)) {
            return false;
        }
        if (!Strings.areEqual(targetState, other.targetState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * setHash + stateHash, over the same two fields that equals compares.
        int hash = targetStates.hashCode() * 31;
        return targetState.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "TargetState(targetStates=" + targetStates + ", targetState=" + targetState + ")";
    }

    /**
     * Uses the first element the set iterates to as the target, which always passes the membership
     * check. For an unordered set, which element that is is not fixed in advance.
     */
    public TargetState(Set set) {
        this(set, (StateNode) ListUtils.first((Iterable) set));
    }
}
