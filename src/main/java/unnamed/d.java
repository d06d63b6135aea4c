package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

// Signals that a flow collector needs no more elements. The stack trace is
// left empty because the exception only stops the collection.
public final class d extends CancellationException {
	/**
	 * Transient, so the field is not serialized with the exception.
	 */
	public final transient FlowCollector f;
	public d(FlowCollector f) {
		super("Flow was aborted, no more elements needed");
		this.f = f;
	}
	@Override
	public final Throwable fillInStackTrace() {
		// Skips capturing frames, because the exception only stops the collection and its trace is
		// never needed.
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
