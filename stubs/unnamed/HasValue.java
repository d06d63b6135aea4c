// Stand-in for kotlin.jvm.internal.FunctionBase (outside code): a compiled lambda's arity, read as getValue.
package unnamed;

public interface HasValue {
    int getValue();
}
