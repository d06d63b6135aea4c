// Stand-in for the embedded SSH library's connect outcome; the subclasses are the outcomes.
package unnamed;

/** Stand-in for the embedded SSH library's connect outcome; the subclasses are the outcomes. */
public abstract class ConnectResult {
}
