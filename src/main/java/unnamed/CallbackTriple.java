package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The three callbacks the settings screen hands on for a tailnet device turned into a host
 * profile (TsnetActions' last three). The settings screen builds a new one on every pass and keeps
 * its callbacks unless this changes, so equality is by the three callbacks, each non-null.
 */
public final class CallbackTriple {
    public final Function1 first;
    public final Function1 second;
    public final Function1 third;

    public CallbackTriple(Function1 first, Function1 second, Function1 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallbackTriple)) {
            return false;
        }
        CallbackTriple callbacks = (CallbackTriple) other;
        return this.first.equals(callbacks.first) && this.second.equals(callbacks.second) && this.third.equals(callbacks.third);
    }

    @Override
    public final int hashCode() {
        return (this.first.hashCode() * 31 + this.second.hashCode()) * 31 + this.third.hashCode();
    }

    @Override
    public final String toString() {
        return "CallbackTriple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ")";
    }
}
