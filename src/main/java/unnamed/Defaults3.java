/*
 * Builds two o60 values from ContentLambdas in the static initializer and exposes the primary one
 * as standard.
 */
package unnamed;

public abstract class Defaults3 {
    public static final o60 standard;

    static {
        ContentLambdas first = ContentLambdas.primary;
        standard = new o60(1121996006, false, first);
        ContentLambdas second = ContentLambdas.secondary;
        new o60(1716959002, false, second);
    }
}
