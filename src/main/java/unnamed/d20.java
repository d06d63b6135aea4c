package unnamed;

public abstract class d20 {
	public static final p40 a;
	public static final p40 b;
	public static final p40 c;
	public static final float d;
	public static final p40 e;
	public static final p40 f;

	static {
		// Reading the field makes sure e43 is initialized first.
		d43 ignored = e43.a;
		a = p40.Primary;
		b = p40.OnSurface;
		c = p40.OnPrimary;
		d = 40.0F;
		// e holds the same value as b.
		e = b;
		f = p40.OnSurfaceVariant;
	}
}
