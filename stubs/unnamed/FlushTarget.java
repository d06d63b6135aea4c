// Stand-in for FlushTarget (outside code): the type one of NetworkHelper's merged roles checks its target against.
package unnamed;

public interface FlushTarget {
}
