// Stand-in for Compose runtime (outside code): the suppressed exception that carries a composition stack report, with the report's entries as its message.
package unnamed;

public final class DiagnosticException extends RuntimeException {
    public final DiagnosticReport report;

    public DiagnosticException(DiagnosticReport report) {
        super("Composition stack when thrown:\n" + report.entries);
        this.report = report;
    }
}
