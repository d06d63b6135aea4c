package unnamed;

public final class CharsContinuation extends Continuation2 {
    public Object value;
    public int resumeState;
    public String text;
    public char[] chars;
    public final TsnetManager owner;

    public CharsContinuation(TsnetManager owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of resumeState and re-enters enrollWithAuthKey
     * with this object.
     */
    @Override
    public final Object resumeWith(Object obj) {
        this.value = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.enrollWithAuthKey(null, null, this);
    }
}
