// Stand-in for the embedded SSH library's per-message registrations of the key exchange init
// messages: the message number each body is sent under.
package unnamed

object DhInitMessage {
    @JvmField val registry = MessageType.SSH_MSG_KEXDH_INIT
}

object EcdhInitMessage {
    @JvmField val registry = MessageType.SSH_MSG_KEXDH_INIT
}

object DhGexRequestMessage {
    @JvmField val registry = MessageType.SSH_MSG_KEX_DH_GEX_REQUEST
}
