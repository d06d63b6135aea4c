// Stand-in for ConfigImpl (outside code): a Compose library name as the UI code calls it, the implementation of Config; members generated from their callers, plain defaults.
package unnamed;

public class ConfigImpl implements Config {
}
