// Stand-in for InitializationException (outside code): kotlin's NotImplementedError as kotlinx.coroutines throws it for a missing Main dispatcher.
package unnamed;

public class InitializationException extends Error {
    public InitializationException(String message) {
        super(message);
    }
}
