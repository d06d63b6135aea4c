// Stand-in for BooleanLatch (outside code): kotlin's Ref.BooleanRef, a boolean a lambda can write.
package unnamed;

public final class BooleanLatch {
    public boolean value;
}
