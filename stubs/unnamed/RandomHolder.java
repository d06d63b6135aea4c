// Stand-in for RandomHolder: the embedded SSH library's source of randomness for key generation.
package unnamed;

import java.security.SecureRandom;

public final class RandomHolder {
    public SecureRandom random;
}
