// Stand-in for ParseFailure (outside code): kotlin's Result.Failure, the failed value of a Result, holding its exception.
package unnamed;

public final class ParseFailure implements java.io.Serializable {
    public final Throwable exception;

    public ParseFailure(Throwable exception) {
        this.exception = exception;
    }
}
