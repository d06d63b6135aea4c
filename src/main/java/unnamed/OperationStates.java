package unnamed;

import java.util.List;

/**
 * OperationState.copy with a mask, as the merged lambdas call it: bit i set keeps field i of the state
 * (id 0, request 1, status 2, items 3, failure 4, bytes 5, prompt 6), bit clear takes the value given.
 */
public final class OperationStates {
    private OperationStates() {
    }

    public static OperationState copy(OperationState state, OperationStatus status, List items, FailureKind failure, long bytes,
            RemoteOperationPrompt prompt, int mask) {
        return state.copy(state.getId(), state.getRequest(),
                (mask & 4) != 0 ? state.getStatus() : status,
                (mask & 8) != 0 ? state.getItems() : items,
                (mask & 16) != 0 ? state.getFailure() : failure,
                (mask & 32) != 0 ? state.getBytes() : bytes,
                (mask & 64) != 0 ? state.getPrompt() : prompt);
    }
}
