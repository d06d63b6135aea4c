// Stand-in for NameResolver (outside code): the receiver of TaskRunner kind 21, a merged R8 role whose real type the sources don't hold (nothing builds that kind): it resolves a name to a message, or null.
package unnamed;

public interface NameResolver {
    String resolve(String name, SessionOptions options);
}
