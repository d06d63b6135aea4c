// Stand-in for ColorSpaceIds (outside code): the Compose color spaces whose ids Android lacks or gained late (Compose's ids above 15 sit one above Android's ColorSpace.Named ids): spaceA (16) has no Android twin; spaceB and spaceC (17, 18) are BT.2020 HLG and PQ, in Android from SDK 34; spaceD (19) is in Android from SDK 36.
package unnamed;

public final class ColorSpaceIds {
    private ColorSpaceIds() {
    }

    public static final class Space {
        public final int id;

        public Space(int id) {
            this.id = id;
        }
    }

    public static final Space spaceA = new Space(16);
    public static final Space spaceB = new Space(17);
    public static final Space spaceC = new Space(18);
    public static final Space spaceD = new Space(19);
}
