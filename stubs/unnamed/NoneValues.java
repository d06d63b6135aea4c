// Stand-in for NoneValues (outside code): the "none" value FunctionDispatch kind 28 returns for any integer (a merged R8 role; nothing builds that kind).
package unnamed;

public final class NoneValues {
    private NoneValues() {
    }

    public static final Object NONE = new Object();
}
