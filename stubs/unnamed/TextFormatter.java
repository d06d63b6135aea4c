// Stand-in for TextFormatter (outside code): an R8-merged library callback that formats one input.
package unnamed;

public interface TextFormatter {
    Object format(FormatInput input);
}
