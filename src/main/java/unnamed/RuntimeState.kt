package unnamed

/**
 * Where the embedded tailnet node stands, as TsnetManager publishes it. TsnetManager.logout lets
 * ordinals 2, 3 and 5 through (a node that is up), so the order is part of the contract.
 */
enum class RuntimeState {
    UNENROLLED,
    READY_IDLE,
    WAITING_FOR_LOGIN,
    WAITING_FOR_APPROVAL,
    STARTING,
    ACTIVE,
    FAILED,
}
