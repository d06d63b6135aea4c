// Stand-in for ClientOptions (outside code): the socket library's builder with its options.
package unnamed;

public class ClientOptions {
    public final Object client;
    public final Object settings;

    public ClientOptions(Object client, Object settings) {
        this.client = client;
        this.settings = settings;
    }

    public ClientOptions options() {
        return this;
    }
}
