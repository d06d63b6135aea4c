package unnamed

/**
 * The vault's state once its file has been read and decrypted; until then the state is null, and
 * after a failed read it is the VaultException.
 */
object UnlockedState
