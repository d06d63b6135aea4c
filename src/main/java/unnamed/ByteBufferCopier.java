package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import kotlin.jvm.functions.Function2;

// Copies at most length bytes of the buffer, starting at offset and
// bounded by the given limit, into target at targetOffset.
public final class ByteBufferCopier implements Function2 {
	public final int length;
	public final int offset;
	public final byte[] target;
	public final int targetOffset;

	public ByteBufferCopier(int length, int offset, int targetOffset, byte[] target) {
		this.length = length;
		this.offset = offset;
		this.target = target;
		this.targetOffset = targetOffset;
	}

	@Override
	public final Object invoke(Object obj, Object limit) {
		ByteBuffer byteBuffer = (ByteBuffer) obj;
		ByteBuffer src = byteBuffer;
		int intValue = (Integer) limit;
		int length = this.length;
		int remaining = intValue;
		// Clamps to the bytes between offset and limit. Example: length 10, limit 16 and offset 12
		// copy 4; an offset of 16 or more copies nothing.
		int clampedLength = Math.min(length, remaining - this.offset);
		if (clampedLength > 0) {
			// Reads through a duplicate, so the position of the source buffer is left unchanged.
			ByteBuffer duplicate = src.duplicate();
			((Buffer) duplicate).position(this.offset);
			duplicate.get(this.target, this.targetOffset, clampedLength);
			return Integer.valueOf(clampedLength);
		}
		// Runs when nothing can be copied, so this path returns no count.
		kq1.t();
		return null;
	}
}
