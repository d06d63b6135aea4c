/*
 * Immutable snapshot of one terminal row: its cells, semantic segments, soft-wrap flag, attached
 * images and a modification timestamp. Derived text, plain text and hyperlinks are computed lazily
 * from the row through TextMapper, each on first access. The secondary constructor and
 * copy$default take bit masks that choose defaults. The former stamps the current nanoTime and
 * empties images, and the latter keeps cells, timestamp and wrap flag from the source line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;

public final class TerminalLine {
   public static final Regex urlPattern = new Regex("(?:https?://|ftp://)[^\\s<>\"{}|\\\\^`\\[\\]]+|(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+(?:com|org|net|edu|gov|io|dev|co|uk|de|fr|jp|ru|br|au|us|info|biz|me|tv)(?![a-zA-Z0-9-]|\\.[a-zA-Z0-9])(?::\\d{1,5})?(?:/[^\\s<>\"{}|\\\\^`\\[\\]]*)?|(?:\\d{1,3}\\.){3}\\d{1,3}:\\d{1,5}(?:/[^\\s<>\"{}|\\\\^`\\[\\]]*)?");

   public final TextRun cells;
   public final List images;
   /**
    * Takes part in equality and hashing, so two lines with the same content but different
    * timestamps are not equal.
    */
   public final long lastModified;
   public final Lazy plainText;
   public final List semanticSegments;
   public final boolean softWrapped;
   public final Lazy text$delegate;
   public final Lazy hyperlinks;
   public final int row;

   public TerminalLine(int row, TextRun cells, long lastModified, List semanticSegments, boolean softWrapped, List images) {
      cells.getClass();
      semanticSegments.getClass();
      this.row = row;
      this.cells = cells;
      this.lastModified = lastModified;
      this.semanticSegments = semanticSegments;
      this.softWrapped = softWrapped;
      this.images = images;
      // The byte selects which derived value each TextMapper produces; none is computed until its
      // getter runs.
      this.text$delegate = LazyKt.lazy(new TextMapper(this, (byte) 0));
      this.plainText = LazyKt.lazy(new TextMapper(this, (byte) 1));
      this.hyperlinks = LazyKt.lazy(new TextMapper(this, (byte) 2));
   }

   public TerminalLine(int row, TextRun cells, List semanticSegments, boolean softWrapped, int mask) {
      // Bit 8 of mask swaps the given segments for an empty list; images are always empty here and
      // the timestamp is taken now.
      this(row, cells, System.nanoTime(), (mask & 8) != 0 ? EmptyItemList.INSTANCE : semanticSegments, softWrapped, EmptyItemList.INSTANCE);
   }

   public static TerminalLine copy$default(TerminalLine line, int row, List semanticSegments, List images, int mask) {
      // Bit 1 keeps the source row, bit 8 its segments and bit 32 its images; mask 33 keeps row
      // and images and uses the passed segments.
      if ((mask & 1) != 0) {
         row = line.row;
      }

      TextRun cells = line.cells;
      long lastModified = line.lastModified;
      if ((mask & 8) != 0) {
         semanticSegments = line.semanticSegments;
      }

      boolean softWrapped = line.softWrapped;
      if ((mask & 32) != 0) {
         images = line.images;
      }

      // Each of these throws NullPointerException on null, so any argument passed as null needs
      // its mask bit set.
      line.getClass();
      cells.getClass();
      semanticSegments.getClass();
      images.getClass();
      return new TerminalLine(row, cells, lastModified, semanticSegments, softWrapped, images);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TerminalLine)) {
         return false;
      } else {
         TerminalLine line = (TerminalLine) other;
         if (this.row != line.row) {
            return false;
         } else if (!Objects2.equal(this.cells, line.cells)) {
            return false;
         } else if (this.lastModified != line.lastModified) {
            return false;
         } else if (!Objects2.equal(this.semanticSegments, line.semanticSegments)) {
            return false;
         } else if (this.softWrapped != line.softWrapped) {
            return false;
         } else if (!Objects2.equal(this.images, line.images)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final ArrayList filterSegments(SegmentKind kind) {
      // Builds a new list on each call, keeps the segments' order and compares kinds by identity.
      ArrayList result = new ArrayList();

      for (Object segment : this.semanticSegments) {
         if (((SemanticSegment) segment).kind == kind) {
            result.add(segment);
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int rowHash = Integer.hashCode(this.row) * 31;
      // Folds the fields in declaration order with a factor of 31, covering the same fields that
      // equals compares.
      int withTime = HashCodes.mixLong((this.cells.hashCode() + rowHash) * 31, 31, this.lastModified);
      int withWrap = HashCodes.mixBoolean(HashCodes.mixObject(this.semanticSegments, withTime, 31), 31, this.softWrapped);
      return this.images.hashCode() + withWrap;
   }

   public final String getText() {
      // Computed once by the TextMapper with selector 0 and then cached by the Lazy.
      return (String) this.text$delegate.getValue();
   }

   /** The row's characters, with marked cells read as blanks; computed once. */
   public final String plainText() {
      return (String) this.plainText.getValue();
   }

   @Override
   public final String toString() {
      return "TerminalLine(row="
         + this.row
         + ", cells="
         + this.cells
         + ", lastModified="
         + this.lastModified
         + ", semanticSegments="
         + this.semanticSegments
         + ", softWrapped="
         + this.softWrapped
         + ", images="
         + this.images
         + ')';
   }
}
