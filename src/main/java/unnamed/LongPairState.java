/*
 * Persists two longs through the inherited context. onWrite writes first, then second, after
 * commit, and onRestore reads them back in that same order and clears dirty.
 */
package unnamed;

// Reads and writes two longs through the context.
public final class LongPairState extends ControllerBase {
	public long first;
	public long second;

	@Override
	public final void reset() {
		dirty = false;
	}

	@Override
	public final void onSave() {
	}

	@Override
	public final void onRestore() {
		first = context.readLong();
		second = context.readLong();
		dirty = false;
	}

	@Override
	public final void onWrite() {
		super.commit();
		context.writeLong(first);
		context.writeLong(second);
	}

	public LongPairState(ArrayBackedBuffer stateContainer) {
		super(stateContainer);
	}
}
