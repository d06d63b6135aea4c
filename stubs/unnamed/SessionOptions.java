// Stand-in for SessionOptions (outside code): the options TaskRunner kind 21 resolves a name with; the sources hold no members of it (nothing builds that kind).
package unnamed;

public class SessionOptions {
}
