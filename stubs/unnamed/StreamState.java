// Stand-in for StreamState (outside code): the embedded SSH library's Kaitai struct of the ECDSA signature at the start of an sk-ecdsa-sha2-nistp256@openssh.com signature blob body (a string holding mpint r and mpint s), EcdsaSignaturePayload under the name PersistentStateHolder gives it.
package unnamed;

public class StreamState extends EcdsaSignaturePayload {
    public StreamState(ArrayBackedBuffer io) {
        super(io);
    }
}
