// Stand-in for SubscriptionState (outside code): Compose's single-subscription snapshot-flow manager's working state (the watched objects of one read pass).
package unnamed;

public class SubscriptionState {
    public ParagraphInfo paragraph;

    /** The watched objects once there are two or more. */
    public ElementSet elements;

    /** The only watched object while there is one. */
    public Object soleObject;
}
