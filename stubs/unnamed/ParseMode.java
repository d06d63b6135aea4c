// Stand-in for the embedded SSH library's event sources:
package unnamed;

/** Stand-in for the embedded SSH library's event sources: a parsed packet or a local command. */
public enum ParseMode {
    PARSED_PACKET,
    LOCAL_COMMAND
}
