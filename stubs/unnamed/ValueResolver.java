// Stand-in for ValueResolver (outside code): an R8-merged library callback giving one value.
package unnamed;

public interface ValueResolver {
    Object resolve();
}
