// Stand-in for CipherEngineFactory (outside code): an okhttp companion value ModeDispatcher keeps; it calls no member of it.
package unnamed;

public final class CipherEngineFactory {
}
