// Stand-in for GroupHelpers: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class GroupHelpers {
    private GroupHelpers() {
    }

    // compose stand-in: begin
    public static void setHashIfChanged(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }
    // compose stand-in: end

    // kotlin string-template outline: the three parts joined.
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
