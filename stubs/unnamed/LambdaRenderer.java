// Stand-in for kotlin.jvm.internal.Reflection.renderLambdaToString (outside code): a lambda's toString, its function type as the class implements it.
package unnamed;

public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    /** "Function1<java.lang.Object, java.lang.Object>" and the like, as kotlin's basic ReflectionFactory renders it. */
    public static String render(ByteTag lambda) {
        java.lang.reflect.Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String result = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        return result.startsWith("kotlin.jvm.functions.") ? result.substring("kotlin.jvm.functions.".length()) : result;
    }
}
