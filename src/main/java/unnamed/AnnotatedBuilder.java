/*
 * Accumulates plain text in a StringBuilder alongside a list of MutableSpan annotations, then
 * freezes both into an AnnotatedText. Appending an AnnotatedText, whole or by range, copies its
 * text and shifts each of its spans by the builder's length before that append, so offsets stay
 * relative to the combined text. Plain characters, strings and other CharSequences extend the text
 * without adding spans. toAnnotatedString turns every MutableSpan into a SpanRange and fills an
 * unset end with the final text length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedBuilder implements Appendable {
   /**
    * Holds MutableSpan entries in append order; their offsets index into text.
    */
   public final ArrayList spans;
   public final StringBuilder text;

   public AnnotatedBuilder() {
      this.text = new StringBuilder(16);
      this.spans = new ArrayList();
   }

   public AnnotatedBuilder(AnnotatedText initial) {
      this();
      this.appendAnnotated(initial);
   }

   public final void appendAnnotated(AnnotatedText annotated) {
      StringBuilder text = this.text;
      // The offset is read before appending: a builder holding "ab" that takes annotated "cd" with
      // a span 0..1 records a span 2..3.
      int offset = text.length();
      text.append(annotated.text);
      List ranges = annotated.spans;
      // A null span list means the appended text carries no annotations, so only its characters
      // are added.
      if (ranges != null) {
         int size = ranges.size();

         for (int index = 0; index < size; index++) {
            SpanRange range = (SpanRange) ranges.get(index);
            Object item = range.item;
            int start = range.start + offset;
            int end = range.end + offset;
            String tag = range.tag;
            this.spans.add(new MutableSpan(start, end, item, tag));
         }
      }
   }

   public final void appendAnnotatedRange(AnnotatedText annotated, int start, int end) {
      StringBuilder text = this.text;
      int offset = text.length();
      text.append(annotated.text, start, end);
      // Spans come from the slicer's result for start..end rather than the full list, and are then
      // shifted by the same pre-append offset.
      List ranges = AnnotationSlicer.slice(annotated, start, end, null);
      if (ranges != null) {
         int size = ranges.size();

         for (int index = 0; index < size; index++) {
            SpanRange range = (SpanRange) ranges.get(index);
            Object item = range.item;
            int spanStart = range.start + offset;
            int spanEnd = range.end + offset;
            String tag = range.tag;
            this.spans.add(new MutableSpan(spanStart, spanEnd, item, tag));
         }
      }
   }

   @Override
   public final Appendable append(char value) {
      this.text.append(value);
      return this;
   }

   @Override
   public final Appendable append(CharSequence sequence) {
      // Routing AnnotatedText here keeps its spans when the builder is used as a generic
      // Appendable.
      if (sequence instanceof AnnotatedText) {
         this.appendAnnotated((AnnotatedText) sequence);
      } else {
         this.text.append(sequence);
      }

      return this;
   }

   @Override
   public final Appendable append(CharSequence sequence, int start, int end) {
      if (sequence instanceof AnnotatedText) {
         this.appendAnnotatedRange((AnnotatedText) sequence, start, end);
      } else {
         this.text.append(sequence, start, end);
      }

      return this;
   }

   public final void appendText(String value) {
      this.text.append(value);
   }

   public final AnnotatedText toAnnotatedString() {
      StringBuilder text = this.text;
      String value = text.toString();
      ArrayList spans = this.spans;
      ArrayList ranges = new ArrayList(spans.size());
      int size = spans.size();

      for (int index = 0; index < size; index++) {
         MutableSpan span = (MutableSpan) spans.get(index);
         // an unset end falls back to the current text length
         int end = text.length();
         int spanEnd = span.end;
         if (spanEnd != Integer.MIN_VALUE) {
            end = spanEnd;
         }

         if (end == Integer.MIN_VALUE) {
            Failures.illegalState("Item.end should be set first");
         }

         ranges.add(new SpanRange(span.start, end, span.item, span.tag));
      }

      return new AnnotatedText(value, ranges);
   }
}
