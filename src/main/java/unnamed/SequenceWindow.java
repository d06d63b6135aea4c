/*
 * Decides whether a 64-bit sequence reference passes a window check against a start number. The
 * low and high 32-bit halves are compared as signed int differences, so a half that has wrapped
 * still orders correctly within 2^31. checkSequenceWindow returns a pair of flags. For a non-front
 * position it checks once more with a shifted position.
 */
package unnamed;

public final class SequenceWindow {
    public final SequenceConfig config;
    public final long firstSeq;
    public final int seqOffset;
    public final int bufferSize;

    public SequenceWindow(SequenceConfig config, long firstSeq, int seqOffset, int bufferSize) {
        this.config = config;
        this.firstSeq = firstSeq;
        this.seqOffset = seqOffset;
        this.bufferSize = bufferSize;
    }

    public final ResultHolder resolveResult(WindowResult value, boolean forward, int uAdv, int tAdv, int uNum, int tNum) {
        if (value.passed) {
            this.config.getClass();
        }
        return null;
    }

    public final WindowResult checkSequenceWindow(boolean countCheck, int window, long reference, SequenceNumber globalStart, int depth, int count, int frontCount, boolean isFront, boolean exit) {
        int total = count + frontCount;
        // With no start number, every reference passes.
        if (globalStart == null) {
            return new WindowResult(true, true);
        }
        long orgReference = globalStart.value;
        this.config.getClass();
        // Low 32 bits and high 32 bits are compared separately against the start position.
        if (depth < Integer.MAX_VALUE && (int) (reference & 0xffffffffL) - (int) (orgReference & 0xffffffffL) >= 0) {
            // A window of 0, or a high half at or past the start's high half, gives (false,
            // false); a front position that passes returns (true, true) at once.
            if (window != 0 && (window >= Integer.MAX_VALUE || (int) (reference >> 32) - (int) (orgReference >> 32) < 0)) {
                if (isFront) {
                    return new WindowResult(true, true);
                }
                long next = SequenceNumber.advance(TimeSource.maxValue(this.firstSeq), (int) (reference & 0xffffffffL) - this.bufferSize - frontCount);
                long advance = SequenceNumber.advance((int) (orgReference >> 32) - this.seqOffset, (int) (orgReference & 0xffffffffL));
                // The nested call gets window 0, so it returns (true, true) only when next's low
                // half is before advance's low half, and (false, false) otherwise; it never
                // recurses further.
                WindowResult result = checkSequenceWindow(countCheck, 0, next, new SequenceNumber(advance), depth + 1, total, 0, true, false);
                return new WindowResult(true, result.passed);
            }
            return new WindowResult(false, false);
        }
        return new WindowResult(true, true);
    }
}
