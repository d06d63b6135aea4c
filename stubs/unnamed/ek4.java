// Stand-in for ek4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ek4 {
    static int e(long p0) {
        return (int) 0;
    }

    static int f(long p0) {
        return (int) 0;
    }
}
