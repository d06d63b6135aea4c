package unnamed;

import kotlin.ranges.IntProgressionIterator;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TextRun extends kotlin.collections.AbstractList {
   public final char[] text;
   public final int[] flags;
   public final Map attributes;
   public Typeface typeface;
   public float[] widths;

   // NaN until computed; negative infinity when the text needs bidi handling
   public float rtlCache;

   /**
    * starts[n + 1] - starts[n] equals the number of chars occupied by the cell. This is 1 for most
    * cells, but may be higher for multi-char grapheme clusters.
    */
   public final int[] starts;

   public final int[] advances;

   public TextRun(char[] text, int[] starts, int[] advances, int[] flags, Map attributes) {
      super();
      this.text = text;
      this.starts = starts;
      this.advances = advances;
      this.flags = flags;
      this.attributes = attributes;
      this.rtlCache = Float.NaN;
   }

   @Override
   public final int getSize() {
      return this.flags.length;
   }

   public final long getAdvanceBits(int index) {
      return ColorConversions.toLongBits(this.advances[(index << 1) + 1]);
   }

   public final boolean isSpaceAt(int index) {
      if (this.getStyleId(index) == 0 || this.starts[index + 1] - this.starts[index] > 1) {
         return false;
      } else {
         char c = this.getCharAt(index);
         return c == 32 || c == 0;
      }
   }

   @Override
   public final boolean contains(Object element) {
      return element instanceof Cell ? super.contains((Cell) element) : false;
   }

   public final Character getBoxDrawingChar(int col) {
      if (col >= 0 && col < this.getSize() && this.starts[col + 1] - this.starts[col] == 1) {
         char c = this.text[this.starts[col]];
         if ('\u2500' <= c && c < '\u25a0') {
            return c;
         }
      }

      return null;
   }

   public final char getCharAt(int col) {
      if (this.getStyleId(col) == 0 && col > 0) {
         return this.getCharAt(col - 1);
      } else if (this.starts[col] >= 0 && this.starts[col] < this.text.length) {
         return this.text[this.starts[col]];
      }
      return '\u0000';
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof TextRun) {
         TextRun run = (TextRun) other;
         if (this == run) {
            return true;
         } else {
            return Arrays.equals(this.text, run.text) && Arrays.equals(this.starts, run.starts) && Arrays.equals(this.advances, run.advances) && Arrays.equals(this.flags, run.flags);
         }
      } else {
         return super.equals(other);
      }
   }

   public final int getFlags(int col) {
      return this.flags[col] & 0xFFFFFF;
   }

   public final int getByteSize() {
      return 16 * 8 + (this.text.length * 2 + this.starts.length * 4) + (this.advances.length * 4 + this.flags.length * 4);
   }

   @Override
   public final Object get(int col) {
      Character first = null;
      if (col >= 0 && col < this.getSize()) {
         String chars = this.substring(col, col + 1);
         int cellFlags = this.getFlags(col);
         if (chars.length() != 0) {
            first = chars.charAt(0);
         }
         char c = first != null ? first.charValue() : '\u0000';
         String rest = TextHelpers.drop(chars, 1);
         int length = rest.length();
         List combining;
         if (length != 0) {
            if (length != 1) {
               ArrayList restChars = new ArrayList<>(rest.length());
               combining = restChars;
               for (int k = 0; k < rest.length(); k++) {
                  restChars.add(Character.valueOf(rest.charAt(k)));
               }
            } else {
               combining = Lists2.listOf(rest.charAt(0));
            }
         } else {
            combining = NoItems.INSTANCE;
         }
         long firstBits = ColorConversions.toLongBits(this.advances[col << 1]);
         long secondBits = this.getAdvanceBits(col);
         boolean bit0 = (cellFlags & 1) != 0;
         int bits1To2 = cellFlags >>> 1 & 3;
         boolean bit3 = (cellFlags & 8) != 0;
         boolean bit4 = (cellFlags & 0x10) != 0;
         boolean bit5 = (cellFlags & 0x20) != 0;
         boolean bit7 = (cellFlags & 0x80) != 0;
         int styleId = this.getStyleId(col);
         return new Cell(c, combining, firstBits, secondBits, bit0, bit3, bits1To2, bit4, bit5, bit7, styleId);
      }
      Errors.outOfRange(InlineHelpers.joinInts(col, this.flags.length, "Column ", " outside 0 until "));
      return null;
   }

   public final boolean isRtl() {
      float cached = this.rtlCache;
      if (Float.isNaN(this.rtlCache)) {
         int icu_ix = 0;

         while(true) {
            if (icu_ix < this.text.length) {
               int icu_cp = Character.codePointAt(this.text, icu_ix, this.text.length);
               byte icu_dir = Character.getDirectionality(icu_cp);
               if (CharProperties.getMirror(icu_cp) != 0 || icu_dir == 1 || icu_dir == 2) {
                  cached = Float.NEGATIVE_INFINITY;
                  break;
               }

               icu_ix += Character.charCount(icu_cp);
            } else {
               cached = Float.POSITIVE_INFINITY;
               break;
            }
         }

         this.rtlCache = cached;
      }

      return Float.floatToRawIntBits(cached) < 0;
   }

   public final boolean isMarkerAt(int col) {
      return this.starts[col + 1] - this.starts[col] >= 2 && Character.codePointAt(this.text, this.starts[col], this.starts[col + 1]) == 1109742;
   }

   @Override
   public final int indexOf(Object element) {
      return !(element instanceof Cell) ? -1 : super.indexOf((Cell) element);
   }

   public final boolean hasSameContent(TextRun other) {
      char[] otherText = other.text;
      if (this.flags.length == other.flags.length && Arrays.equals(this.starts, other.starts)) {
         if (!Arrays.equals(this.text, otherText)) {
            int col = 0;

            for(int size = this.size(); col < size; ) {
               int start = this.starts[col];
               ++col;
               int end = this.starts[col];
               // cells holding a single ASCII char on both sides are not compared
               if (end == start + 1 && this.text[start] < 128 && otherText[start] < 128) {
                  continue;
               }
               for(int index = start; index < end; ++index) {
                  if (this.text[index] != otherText[index]) {
                     return false;
                  }
               }
            }
         }

         int col = 0;

         for(int size = this.size(); col < size; ++col) {
            if (((this.flags[col] ^ other.flags[col]) & ~0xfffff6) != 0) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   public final ShapeResult shape(TextShaper shaper, int[] sizeInfo, int[] glyphs, byte[] clusters, int[] run, String before, String after) {
      if (before.length() == 0 && after.length() == 0) {
         return shaper.shapeRun(this.text, this.starts, this, sizeInfo, glyphs, clusters, run);
      } else {
         char[] prefix = before.toCharArray();
         char[] suffix = after.toCharArray();
         char[] text = new char[prefix.length + this.text.length + suffix.length];
         CharArrays.copyChars(prefix, text, 0, 14);
         CharArrays.copyChars(this.text, text, prefix.length, 12);
         CharArrays.copyChars(suffix, text, prefix.length + this.text.length, 12);
         int[] starts = new int[this.starts.length];
         int index = 0;

         for(int count = starts.length; index < count; ++index) {
            starts[index] = this.starts[index] + prefix.length;
         }

         return shaper.shapeRun(text, starts, this, sizeInfo, glyphs, clusters, run);
      }
   }

   public final String substring(int startCol, int endCol) {
      if (startCol >= 0 && startCol <= endCol && endCol <= this.flags.length) {
         if (startCol == endCol) {
            return "";
         }
         if (startCol < this.flags.length && this.getStyleId(startCol) == 0 && startCol > 0) {
            startCol--;
         }

         Iterable span = MathUtils.until(startCol, endCol);
         if (!(span instanceof Collection) || !((Collection) span).isEmpty()) {
            Iterator iterator = span.iterator();
            while (true) {
               IntProgressionIterator spanIterator = (IntProgressionIterator) iterator;
               if (!spanIterator.hasNext()) {
                  break;
               }
               if (this.isMarkerAt(spanIterator.nextInt())) {
                  StringBuilder builder = new StringBuilder();

                  for(int col = startCol; col < endCol; ++col) {
                     if (this.isMarkerAt(col)) {
                        builder.append(' ');
                     } else {
                        int start = this.starts[col];
                        builder.append(this.text, start, this.starts[col + 1] - start);
                     }
                  }

                  return builder.toString();
               }
            }
         }

         return new String(this.text, this.starts[startCol], this.starts[endCol] - this.starts[startCol]);
      }
      Errors.requirementFailed("Failed requirement.");
      return null;
   }

   @Override
   public final int lastIndexOf(Object element) {
      return element instanceof Cell ? super.lastIndexOf((Cell) element) : -1;
   }

   /** Whether the cell belongs to an OSC 8 hyperlink, whose id attributes holds. */
   public final boolean hasExtra(int col) {
      return (this.flags[col] & TextRunBuilder.LINK) != 0;
   }

   public final int getStyleId(int col) {
      return this.flags[col] >>> 24;
   }

}
