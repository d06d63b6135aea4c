package unnamed;

public final class PositiveCheckCoroutine extends w84 implements y41 {
	public int label;

	@Override
	public final Object f(Object obj, Object continuation) {
		int numberValue = ((Number) obj).intValue();
		// Works on a fresh instance that carries the number, so this instance's label is not
		// changed.
		return ((PositiveCheckCoroutine) r((ob0) continuation, numberValue)).t(lr4.a);
	}

	public PositiveCheckCoroutine(int i, ob0 continuation) {
		super(i, continuation);
	}

	@Override
	public final ob0 r(ob0 continuation, Object obj) {
		PositiveCheckCoroutine coroutine = new PositiveCheckCoroutine(2, continuation);
		// Here label holds the number being tested, not a resume state.
		coroutine.label = ((Number) obj).intValue();
		return coroutine;
	}

	@Override
	public final Object t(Object obj) {
		int i = label;
		xc0.G(obj);
		// Only values above zero give true; 0 and negatives give false.
		return Boolean.valueOf(i > 0);
	}
}
