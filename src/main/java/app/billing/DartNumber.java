/*
 * Lists the twenty board numbers plus the bull, each with an int value and the labels for a
 * single, double and triple hit. findByValue maps an int back to a constant, and labelFor picks
 * one of the three labels by GameMode. DartRange steps through numbers with findByValue.
 */
package app.billing;

import java.util.Optional;
import java.util.stream.Stream;

public enum DartNumber {
   ONE(1, "1", "D1", "T1"),
   TWO(2, "2", "D2", "T2"),
   THREE(3, "3", "D3", "T3"),
   FOUR(4, "4", "D4", "T4"),
   FIVE(5, "5", "D5", "T5"),
   SIX(6, "6", "D6", "T6"),
   SEVEN(7, "7", "D7", "T7"),
   EIGHT(8, "8", "D8", "T8"),
   NINE(9, "9", "D9", "T9"),
   TEN(10, "10", "D10", "T10"),
   ELEVEN(11, "11", "D11", "T11"),
   TWELVE(12, "12", "D12", "T12"),
   THIRTEEN(13, "13", "D13", "T13"),
   FOURTEEN(14, "14", "D14", "T14"),
   FIFTEEN(15, "15", "D15", "T15"),
   SIXTEEN(16, "16", "D16", "T16"),
   SEVENTEEN(17, "17", "D17", "T17"),
   EIGHTEEN(18, "18", "D18", "T18"),
   NINETEEN(19, "19", "D19", "T19"),
   TWENTY(20, "20", "D20", "T20"),
   /**
    * BULLSEYE takes 21 as its value and has no triple label, so labelFor(TRIPLE) returns null for
    * it.
    */
   BULLSEYE(21, "SB", "BULL", null);

   public final int value;
   public final String label;
   public final String doubleLabel;
   public final String tripleLabel;

   DartNumber(int value, String single, String doubleLabel, String tripleLabel) {
      this.value = value;
      this.label = single;
      this.doubleLabel = doubleLabel;
      this.tripleLabel = tripleLabel;
   }

   public static Optional<DartNumber> findByValue(int value) {
      return Stream.of(DartNumber.values()).filter(new ResultIdPredicate(value)).findFirst();
   }

   public String labelFor(GameMode type) {
      switch(type) {
         case SINGLE:
            return this.label;
         case DOUBLE:
            return this.doubleLabel;
         case TRIPLE:
            return tripleLabel;
         // Reached only if GameMode gains a constant with no case here; a null type fails at the
         // switch itself before any case runs.
         default:
            throw new RuntimeException("Cannot get number representation: Unknown FieldType");
      }
   }
}
