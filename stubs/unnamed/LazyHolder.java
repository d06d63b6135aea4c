// Stand-in for LazyHolder (outside code): a library holder R8 parked as a static slot of UiUtils; nothing reads it.
package unnamed;

public class LazyHolder {
}
