// Stand-in for StateFlowFactory (outside code): merged Compose holder; here the default key mapping of text fields.
package unnamed;

public interface StateFlowFactory {
    KeyCommandMapping DEFAULT_MAPPING = new KeyCommandMapping();

    /** Material Card(modifier, elevation, content): a node holding its content. */
    public static void card(Object modifier, float elevation, Object content, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("Card", modifier, content, composer);
    }
}
