/*
 * Holds one static array of twelve int attribute ids, shared by every user.
 */
package unnamed;

public abstract class StyleableAttrs {
   public static final int[] attributeIds = new int[]{16842948, 16842987, 16842993, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969307, 2130969657, 2130969733, 2130969754};
}
