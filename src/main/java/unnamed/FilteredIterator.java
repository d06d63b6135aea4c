/*
 * Walks the source's elements lazily and yields only those whose predicate result equals
 * source.expected. state is -1 when the next match has not been looked up, 1 when nextValue holds
 * one, and 0 when the source is exhausted. hasNext and next both search on demand, so repeated
 * hasNext calls consume nothing.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteredIterator implements Iterator, KMappedMarker {
   public Object nextValue;
   public final FilterSource source;
   public final Iterator iterator;
   public int state;

   public FilteredIterator(FilterSource source) {
      this.source = source;
      this.iterator = source.elements.iterator();
      this.state = -1;
   }

   public final void advance() {
      while(true) {
         Iterator iterator = this.iterator;
         if (!iterator.hasNext()) {
            break;
         }

         Object candidate = iterator.next();
         FilterSource source = this.source;
         // The predicate must return a Boolean or the cast throws. Because the test compares with
         // expected, an expected value of false yields the elements the predicate rejects.
         if (((Boolean)source.predicate.invoke(candidate)).booleanValue() == source.expected) {
            this.nextValue = candidate;
            this.state = 1;
            return;
         }
      }

      this.state = 0;
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.advance();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.advance();
      }

      if (this.state == 0) {
         Errors.noSuchElement();
         return null;
      } else {
         Object value = this.nextValue;
         // Clearing nextValue drops the reference to the returned element, and resetting state to
         // -1 makes the next call search again.
         this.nextValue = null;
         this.state = -1;
         return value;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
