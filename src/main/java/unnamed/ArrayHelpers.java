/*
 * Static array helpers for copying, filling, searching, turning arrays into lists and joining
 * bytes into text. Most methods null-check their arrays with getClass(), which throws
 * NullPointerException, and then hand off to System.arraycopy or java.util.Arrays. The
 * WithDefaults variants read a bit mask to pick default offsets and bounds, then forward to the
 * plain copy methods. joinToString rethrows any failure through the private sneakyThrow helper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class ArrayHelpers extends ButtonHelpers {
    /**
     * Returns the last element boxed, or null for an empty array.
     */
    public static Float lastOrNull(float[] fArr) {
        fArr.getClass();
        if (fArr.length == 0) {
            return null;
        }
        return Float.valueOf(fArr[fArr.length - 1]);
    }

    public static byte[] concatBytes(byte[] bArr, byte[] bArr2) {
        bArr.getClass();
        bArr2.getClass();
        int length = bArr.length;
        // Arrays.copyOf pads with zeros to the combined length, so the first array is already in
        // place and only the second is copied after it; [1,2] and [3] give [1,2,3].
        byte[] bArrCopyOf = Arrays.copyOf(bArr, bArr2.length + length);
        System.arraycopy(bArr2, 0, bArrCopyOf, length, bArr2.length);
        return bArrCopyOf;
    }

    /**
     * Empty and multi-element arrays go to different failure reporters; '\0' is returned only if
     * that reporter returns.
     */
    public static char single(char[] cArr) {
        int length = cArr.length;
        if (length != 0) {
            if (length == 1) {
                return cArr[0];
            }
            Preconditions2.fail("Array has more than one element.");
            return '\0';
        }
        FailureReporter.report("Array is empty.");
        return '\0';
    }

    public static List takeLastBytes(byte[] bArr) {
        List listEmpty;
        byte[] bArr2 = bArr;
        int length = bArr2.length;
        int i = 48;
        // An array longer than 48 bytes yields only its last 48 in a new list; a 50-byte array
        // gives indices 2 through 49.
        if (i < length) {
            ArrayList arrayList = new ArrayList(48);
            for (int length2 = bArr2.length - i; length2 < bArr2.length; length2++) {
                arrayList.add(Byte.valueOf(bArr2[length2]));
            }
            return arrayList;
        }
        // Otherwise the whole array is boxed, with zero and one element mapped to
        // EmptyIterable.EMPTY or a ChannelFactory singleton instead of a new ArrayList.
        length = bArr2.length;
        if (length != 0) {
            if (length != 1) {
                ArrayList arrayList2 = new ArrayList(bArr2.length);
                for (byte b : bArr2) {
                    arrayList2.add(Byte.valueOf(b));
                }
                return arrayList2;
            }
            listEmpty = ChannelFactory.singletonList(Byte.valueOf(bArr2[0]));
        } else {
            listEmpty = EmptyIterable.EMPTY;
        }
        return listEmpty;
    }

    public static List asListOf(Object[] objArr) {
        int length = objArr.length;
        // The array is copied before wrapping, so later writes to objArr do not show in the list.
        return length != 0 ? length != 1 ? Arrays.asList(Arrays.copyOf(objArr, objArr.length)) : ChannelFactory.singletonList(objArr[0]) : EmptyIterable.EMPTY;
    }

    public static boolean containsChar(char[] cArr, char c) {
        int length = cArr.length;
        int i = 0;
        while (true) {
            // i becomes -1 only when the scan ends without a match.
            if (i >= length) {
                i = -1;
                break;
            }
            if (c == cArr[i]) {
                break;
            }
            i++;
        }
        return i >= 0;
    }

    /**
     * Copies source[i2, i3) into the destination starting at i; (1, 2, 5, src, dst) moves
     * src[2..4] into dst[1..3]. The byte, long and object versions take the arrays first.
     */
    public static void copyInts(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        iArr.getClass();
        iArr2.getClass();
        System.arraycopy(iArr, i2, iArr2, i, i3 - i2);
    }

    /**
     * i is the destination offset, i2 the start and i3 the exclusive end; an i3 below i2 makes
     * arraycopy throw.
     */
    public static void copyBytes(byte[] bArr, byte[] bArr2, int i, int i2, int i3) {
        bArr.getClass();
        bArr2.getClass();
        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
    }

    public static void copyLongs(long[] jArr, long[] jArr2, int i, int i2, int i3) {
        jArr.getClass();
        jArr2.getClass();
        System.arraycopy(jArr, i2, jArr2, i, i3 - i2);
    }

    public static void copyObjects(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        objArr.getClass();
        objArr2.getClass();
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }

    /**
     * Bit 2 of i3 forces destination offset 0 and bit 8 forces the end to iArr.length; the start
     * is always 0, so mask 10 copies all of iArr to the front of iArr2.
     */
    public static void copyIntsWithDefaults(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        int i4 = (i3 & 2) != 0 ? 0 : i;
        if ((i3 & 8) != 0) {
            i2 = iArr.length;
        }
        copyInts(i4, 0, i2, iArr, iArr2);
    }

    /**
     * Bits 2, 4 and 8 of i4 replace the destination offset, the start and the end with 0, 0 and
     * bArr.length; mask 14 copies the whole source to the front.
     */
    public static void copyBytesWithDefaults(byte[] bArr, byte[] bArr2, int i, int i2, int i3, int i4) {
        int i5;
        if ((i4 & 2) != 0) {
            i = 0;
        }
        int i6 = (i4 & 4) != 0 ? 0 : i2;
        if ((i4 & 8) != 0) {
            i5 = bArr.length;
        } else {
            i5 = i3;
        }
        copyBytes(bArr, bArr2, i, i6, i5);
    }

    /**
     * The whole source is always copied; bit 2 of i2 only resets the destination offset to 0.
     */
    public static void copyCharsWithDefaults(char[] cArr, char[] cArr2, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        System.arraycopy(cArr, 0, cArr2, i, cArr.length);
    }

    /**
     * The destination offset is fixed at 0; bit 4 of i3 defaults the start to 0 and bit 8 defaults
     * the end to objArr.length.
     */
    public static void copyObjectsWithDefaults(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        int i4 = (i3 & 4) != 0 ? 0 : i;
        if ((i3 & 8) != 0) {
            i2 = objArr.length;
        }
        copyObjects(objArr, objArr2, 0, i4, i2);
    }

    public static byte[] copyOfRangeBytes(byte[] bArr, int i, int i2) {
        bArr.getClass();
        // checkRange sees only the end index; Arrays.copyOfRange itself rejects a negative start
        // or a start after the end.
        ButtonHelpers.checkRange(i2, bArr.length);
        byte[] bArrCopyOfRange = Arrays.copyOfRange(bArr, i, i2);
        bArrCopyOfRange.getClass();
        return bArrCopyOfRange;
    }

    public static Object[] copyOfRangeObjects(Object[] objArr, int i, int i2) {
        objArr.getClass();
        ButtonHelpers.checkRange(i2, objArr.length);
        Object[] objArrCopyOfRange = Arrays.copyOfRange(objArr, i, i2);
        objArrCopyOfRange.getClass();
        return objArrCopyOfRange;
    }

    public static void fillObjects(int i, int i2, Object obj, Object[] objArr) {
        objArr.getClass();
        Arrays.fill(objArr, i, i2, obj);
    }

    public static void clearBytes(byte[] bArr) {
        int length = bArr.length;
        bArr.getClass();
        Arrays.fill(bArr, 0, length, (byte) 0);
    }

    public static void clearChars(char[] cArr) {
        int length = cArr.length;
        cArr.getClass();
        Arrays.fill(cArr, 0, length, (char) 0);
    }

    public static void fillInts(int[] iArr, int i) {
        int length = iArr.length;
        iArr.getClass();
        Arrays.fill(iArr, 0, length, i);
    }

    public static void fillLongs(long[] jArr, long j) {
        int length = jArr.length;
        jArr.getClass();
        Arrays.fill(jArr, 0, length, j);
    }

    public static void fillAllObjects(Object[] objArr, Object obj) {
        fillObjects(0, objArr.length, obj, objArr);
    }

    /**
     * Keeps element order and skips nulls.
     */
    public static ArrayList filterNotNull(Object[] objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static int getLastIndex(long[] jArr) {
        jArr.getClass();
        return jArr.length - 1;
    }

    public static Object getOrNull(int i, Object[] objArr) {
        objArr.getClass();
        // A negative or too-large index gives null, just as a null element does.
        if (i < 0 || i >= objArr.length) {
            return null;
        }
        return objArr[i];
    }

    public static int indexOfElement(Object[] objArr, Object obj) {
        objArr.getClass();
        int i = 0;
        // A null target is matched by identity, because calling equals on it would throw;
        // otherwise obj.equals decides. Returns the first matching index or -1.
        if (obj == null) {
            int length = objArr.length;
            while (i < length) {
                if (objArr[i] == null) {
                    return i;
                }
                i++;
            }
            return -1;
        }
        int length2 = objArr.length;
        while (i < length2) {
            if (obj.equals(objArr[i])) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Appends the callback's text for each byte in order, between a fixed prefix and suffix; any
     * Throwable, including a checked one from Appendable.append, is rethrown unchanged.
     */
    public static String joinToString(byte[] bArr, Function1 actionCallback2) {
        try {
            bArr.getClass();
            StringBuilder sb = new StringBuilder();
            Appendable appendable = sb;
            appendable.append((CharSequence) "");
            int i2 = 0;
            for (byte b : bArr) {
                // The counter is incremented before the check, so the separator goes before every
                // element except the first.
                i2++;
                if (i2 > 1) {
                    appendable.append((CharSequence) "");
                }
                appendable.append((CharSequence) actionCallback2.invoke(Byte.valueOf(b)));
            }
            appendable.append((CharSequence) "");
            return sb.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** int[].copyInto(destination, destinationOffset, start, end): source[start, end) into destination at destinationOffset. */
    public static int[] copyInto(int destinationOffset, int start, int end, int[] source, int[] destination) {
        System.arraycopy(source, start, destination, destinationOffset, end - start);
        return destination;
    }
}
