/*
 * Lists the selectable color themes, each paired with one style resource; styleRes is not final.
 */
package app.billing;

import de.lanreno.darttraining.R;

public enum Theme {
   DEFAULT(R.style.DefaultBlue),
   ORANGE(R.style.Orange),
   PURPLE(R.style.Purple),
   GOLD(R.style.Gold),
   GREEN(R.style.Green),
   RED(R.style.Red),
   BLUE_GRAY(R.style.BlueGray),
   PINK(R.style.Pink);

   public int styleRes;

   Theme(int styleResId) {
      this.styleRes = styleResId;
   }
}
