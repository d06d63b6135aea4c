// Stand-in for ResultImpl (outside code): kotlin's Result.Failure, the failed value of a Result, holding its exception.
package unnamed;

public final class ResultImpl implements java.io.Serializable {
    public final Throwable exception;

    public ResultImpl(Throwable exception) {
        this.exception = exception;
    }
}
