/*
 * Callback pair for a sheet. openSheet sets the shared flag to true and stores a FlagPayload(true)
 * in holder.target; clearSheet replaces that target with ModifierUtils.CLEARED.
 */
package unnamed;

public final class SwitchStateCallback extends ViewFilter {
    public final MutableFlag flag;

    public final NetworkHelper holder;

    public SwitchStateCallback(MutableFlag flag, NetworkHelper holder) {
        this.flag = flag;
        this.holder = holder;
    }

    @Override
    public final void clearSheet() {
        holder.target = ModifierUtils.CLEARED;
    }

    @Override
    public final void openSheet() {
        flag.setValue(Boolean.TRUE);
        FlagPayload payload = new FlagPayload(true);
        holder.target = payload;
    }
}
