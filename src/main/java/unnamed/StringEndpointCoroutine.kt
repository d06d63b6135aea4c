/*
 * Fetches a VaultState for tag through userSource, wraps it with user and posts the result to
 * userKeys.
 */
package unnamed

suspend fun SessionViewModel.publishEndpoint(tag: String, kind: Byte) {
    userKeys.post(
        user(
            userSource.fetch(
                SessionRequest(
                    tag,
                    // Kind 0 sends request 18, any other kind request 19.
                    (if (kind == 0.toByte()) 18 else 19).toByte()
                )
            ) as VaultState
        )
    )
}
