/*
 * Walks downward through DartNumber values from start toward end, one lookup per next() call, and
 * keeps the current position and the counter it decrements.
 */
package app.billing;

import java.util.Optional;

public class DartRange {
   public final DartNumber start;
   public final DartNumber end;
   public DartNumber current;
   public int remaining;

   public DartRange(DartNumber start, DartNumber end) {
      this.start = start;
      this.end = end;
      // Starting one above start.value makes the first next() look up start.value itself. With
      // start TWENTY the lookups go 20, 19, 18 and so on, until current equals end.
      this.remaining = start.value + 1;
      this.current = start;
   }

   public Optional<DartNumber> next() {
      if (!this.current.equals(this.end)) {
         Optional<DartNumber> next = DartNumber.findByValue(--this.remaining);
         this.current = next.orElse(null);
         return next;
      } else {
         return Optional.empty();
      }
   }
}
