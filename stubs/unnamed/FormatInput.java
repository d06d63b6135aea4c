// Stand-in for FormatInput (outside code): the input a TextFormatter formats; no member is read.
package unnamed;

public class FormatInput {
}
