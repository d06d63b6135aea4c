package unnamed;

/** Maps {@link AgentMessageType} ordinals to switch case labels. */
public abstract class OperationResultOrdinalMap {
    public static final int[] $SwitchMap$unnamed$OperationResult;

    static {
        // Indexes up to 12 are written, so AgentMessageType needs at least 13 constants or this
        // initializer throws. Unset slots stay 0, which matches no case label. Each write has its
        // own try, so a NoSuchFieldError skips only that entry.
        int[] ordinals = new int[AgentMessageType.values().length];
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[11] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[7] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[8] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[9] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[10] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[2] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[4] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            AgentMessageType result = AgentMessageType.FAILURE;
            ordinals[12] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$OperationResult = ordinals;
    }
}
