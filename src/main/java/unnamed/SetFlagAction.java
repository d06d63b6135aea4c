package unnamed;

public final class SetFlagAction implements Task {
    public final byte variant;
    public final Task action;
    public final BinaryFunction callback;
    public final RemoteFileEntry entry;

    public SetFlagAction(Task action, BinaryFunction callback, RemoteFileEntry entry, byte variant) {
        this.variant = variant;
        this.action = action;
        this.callback = callback;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        // The action always runs before the callback gets the flag for the entry's path: variant 0
        // reports false, any other variant reports true.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                this.callback.apply(SessionChannel.setFlag(this.entry.path), Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.callback.apply(SessionChannel.setFlag(this.entry.path), Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
