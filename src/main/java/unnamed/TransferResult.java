package unnamed;

/** Why a transfer ended as it did; shown after the transfer's status. */
public interface TransferResult {
}
