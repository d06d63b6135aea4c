/*
 * Persists two longs and two ByteData blocks through the inherited context in one fixed order:
 * first, second, the first block, then the second block. onRestore reads in exactly the order
 * onWrite writes, so the two must change together. Both clear dirty through restore or reset.
 */
package unnamed;

// Reads and writes two longs followed by two data blocks through the context.
public final class LongPairDataState extends ControllerBase {
	public long first;
	public long second;
	public ByteData firstState;
	public ByteData secondState;

	@Override
	public final void reset() {
		dirty = false;
	}

	@Override
	public final void onSave() {
		// Throws NullPointerException when either block has not been restored or assigned yet.
		firstState.getClass();
		secondState.getClass();
	}

	@Override
	public final void onRestore() {
		first = context.readLong();
		second = context.readLong();
		firstState = new ByteData(context);
		firstState.restore();
		secondState = new ByteData(context);
		secondState.restore();
		dirty = false;
	}

	@Override
	public final void onWrite() {
		super.commit();
		context.writeLong(first);
		context.writeLong(second);
		firstState.write(context);
		secondState.write(context);
	}

	public LongPairDataState(ArrayBackedBuffer stateContainer) {
		super(stateContainer);
	}
}
