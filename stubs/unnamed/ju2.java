// Stand-in for the obfuscated static holder ju2 of kotlin.jvm.internal.Reflection.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ju2 {
    private ju2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
