// Stand-in for t4 (outside code): the cache a library cache holder (n31) wraps; no members are called on it.
package unnamed;

public class t4 {
}
