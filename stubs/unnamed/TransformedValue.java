// Stand-in for Compose UI's TransformedText (outside code): the text a visual transformation shows, which the cursor geometry reads.
package unnamed;

public class TransformedValue {
}
