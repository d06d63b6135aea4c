package unnamed;

import kotlin.jvm.functions.Function1;

// The byte selects the wrapped kind: 0 is a user-supplied handler,
// anything else a disposable that is disposed on cancellation.
public final class cz implements dz {
	public final byte f;
	public final Object g;

	public cz(Object obj, byte b) {
		f = b;
		g = obj;
	}

	@Override
	public final void b(Throwable th) {
		// Any nonzero byte is treated as a disposable. An object that does not match the byte
		// throws ClassCastException on the cast.
		switch (f) {
			case 0:
				((Function1) g).invoke(th);
				return;
			default:
				((mj0) g).a();
				return;
		}
	}

	@Override
	public final String toString() {
		switch (f) {
			case 0:
				return "CancelHandler.UserSupplied[" + ((Function1) g).getClass().getSimpleName() + "@" + xe0.o(this) + "]";
			default:
				return "DisposeOnCancel[" + ((mj0) g) + "]";
		}
	}
}
