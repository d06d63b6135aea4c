/*
 * Answers a yes/no permission check by asking a rule store about whatever the result holder holds,
 * under a fixed mode.
 */
package unnamed;

public final class CheckAdapter implements BooleanCheck {
    public final RuleStore store;
    public final ResultHolder holder;
    public final byte mode;

    public CheckAdapter(RuleStore store, ResultHolder holder, int mode) {
        this.store = store;
        this.holder = holder;
        this.mode = (byte) mode;
    }

    @Override
    public final boolean isAllowed() {
        // Read on every call, so later changes to the holder are seen.
        CheckTarget target = (CheckTarget) this.holder.value;
        byte mode = this.mode;
        return this.store.isPermitted(target, mode);
    }
}
