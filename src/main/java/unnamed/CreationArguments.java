/*
 * Holds two creation options, an auto-destroy flag and a blank-name policy, and gives them value
 * equality. equals compares only these two fields, while hashCode and toString also mix in fixed
 * values for options that are not stored here. Because those values never change, equal instances
 * still hash alike and print alike.
 */
package unnamed;

public final class CreationArguments {
    public boolean autoDestroyOnStatesReuse;
    public BlankNamePolicy requireNonBlankNames;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreationArguments)) {
            return false;
        }
        final CreationArguments creationArgs = (CreationArguments) other;
        if (this.autoDestroyOnStatesReuse != creationArgs.autoDestroyOnStatesReuse) {
            return false;
        }
        if (this.requireNonBlankNames != creationArgs.requireNonBlankNames) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.autoDestroyOnStatesReuse);
        // Each 1237 is Boolean.hashCode(false) and the 0 stands for a null, matching the false,
        // false, null and false that toString prints in the same order.
        result = result * 31 + 1237;
        result = result * 31 + 1237;
        // requireNonBlankNames must be set before hashing, because its hashCode is called
        // directly.
        result = result * 31 + this.requireNonBlankNames.hashCode();
        result = result * 31 + 0;
        result = result * 31 + 1237;
        return result;
    }

    @Override
    public final String toString() {
        return "CreationArgumentsBuilderImpl(autoDestroyOnStatesReuse=" + this.autoDestroyOnStatesReuse + ", isUndoEnabled=" + false + ", doNotThrowOnMultipleTransitionsMatch=" + false + ", requireNonBlankNames=" + this.requireNonBlankNames + ", eventRecordingArguments=" + null + ", skipCoroutineScopeValidityCheck=" + false + ')';
    }
}
