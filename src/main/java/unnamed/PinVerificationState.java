/*
 * Immutable value holding two flags, busy and incorrect, plus cooldownSeconds. copy derives a new
 * instance, letting bits of a flag word keep fields from a source. equals, hashCode and toString
 * all cover the three fields.
 */
package unnamed;

public final class PinVerificationState {
    public final boolean busy;
    public final boolean incorrect;
    public final int cooldownSeconds;

    /**
     * Parameter order differs from field order: cooldownSeconds comes first.
     */
    public PinVerificationState(int cooldownSeconds, boolean busy, boolean incorrect) {
        this.busy = busy;
        this.incorrect = incorrect;
        this.cooldownSeconds = cooldownSeconds;
    }

    public static PinVerificationState copy(
        PinVerificationState source,
        boolean busy,
        boolean incorrect,
        int cooldownSeconds,
        int flags
    ) {
        boolean newBusy;
        boolean newIncorrect;
        int newCooldown;
        // Bit 1 keeps source.busy, bit 2 keeps source.incorrect and bit 4 keeps
        // source.cooldownSeconds; a clear bit takes the argument instead. For example, flags 5
        // yields source.busy, the given incorrect and source.cooldownSeconds, while flags 7 copies
        // all three fields of source.
        newBusy = (flags & 1) != 0 ? source.busy : busy;
        newIncorrect = (flags & 2) != 0 ? source.incorrect : incorrect;
        newCooldown = (flags & 4) != 0 ? source.cooldownSeconds : cooldownSeconds;
        // With flags 0 no field of source is read, so this call is what makes a null source throw
        // NullPointerException for every flags value.
        source.getClass();
        return new PinVerificationState(newCooldown, newBusy, newIncorrect);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PinVerificationState) {
                PinVerificationState other = (PinVerificationState) obj;
                if (this.busy == other.busy
                    && this.incorrect == other.incorrect
                    && this.cooldownSeconds == other.cooldownSeconds) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode(busy) * 31, mixes in incorrect via HashCodes.mixBoolean
        // with 31, then adds the cooldown, whose Integer.hashCode is the value itself.
        int hash = Boolean.hashCode(this.busy) * 31;
        hash = HashCodes.mixBoolean(hash, 31, this.incorrect);
        return Integer.hashCode(this.cooldownSeconds) + hash;
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order, and HashCodes.appendAndClose receives the
        // builder, the cooldown and the closing parenthesis to finish the text.
        StringBuilder sb = new StringBuilder("PinVerificationState(busy=");
        sb.append(this.busy);
        sb.append(", incorrect=");
        sb.append(this.incorrect);
        sb.append(", cooldownSeconds=");
        return HashCodes.appendAndClose(sb, this.cooldownSeconds, ")");
    }
}
