// Stand-in for SettingsValue (outside code): a library key/length/value record that RemoteCommandLambda lists.
package unnamed;

public class SettingsValue {
    public String key;
    public int length;
    public String value;
}
