/*
 * Stores into a holder the session opened for a record, with the variant picked by the type byte
 * when invoke runs. The holder, view model and record are fixed at construction. Type 0 and every
 * byte other than 1 call openHostSession. Type 1 first calls requireAuth with the record's
 * requiresAuth flag, and opens through the view model's stream only when that returns true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Stores the session opened for a record in a state holder; the byte
// selects the variant.
public final class DeferredStateTask implements Function0 {
	public final byte type;
	public final SessionViewModel value;
	public final SessionRecord associatedValue;
	public final q92 nullCheckedValue;

	public DeferredStateTask(SessionViewModel SessionViewModel, SessionRecord SessionRecord, q92 mutableValue, byte b) {
		type = b;
		value = SessionViewModel;
		associatedValue = SessionRecord;
		nullCheckedValue = mutableValue;
	}

	@Override
    public final Object invoke() {
		byte b = type;
		Unit unit = Unit.INSTANCE;
		q92 mutableValue = nullCheckedValue;
		SessionRecord SessionRecord = associatedValue;
		SessionViewModel SessionViewModel = value;
		switch (b) {
			case 0:
				mutableValue.setValue(SessionViewModel.openHostSession(SessionRecord));
				return unit;
			case 1:
				SessionViewModel.getClass();
				// A false result from requireAuth stores null, replacing any earlier value. The
				// ErrorReportTask built with variant 2 is handed to requireAuth alongside the
				// record.
				mutableValue.setValue(SessionViewModel.requireAuth(SessionRecord.requiresAuth, null, new ErrorReportTask(SessionViewModel, SessionRecord, (byte) 2)) ? SessionViewModel.stream.openSession(SessionRecord) : null);
				return unit;
			default:
				mutableValue.setValue(SessionViewModel.openHostSession(SessionRecord));
				return unit;
		}
	}
}
