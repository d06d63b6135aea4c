// Stand-in for p94 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class p94 extends r62 {
}
