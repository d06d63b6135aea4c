/*
 * Default c ignores its arguments and returns start plus end seconds times one million: 2 and 3
 * give 5000000.
 */
package unnamed;

public interface TimeWindowSource extends ju4 {
    int getStartSeconds();

    int getEndSeconds();

    @Override
    default long c(eg state, eg velocity, eg context) {
        return (((long) (getStartSeconds() + getEndSeconds())) * 1000000);
    }
}
