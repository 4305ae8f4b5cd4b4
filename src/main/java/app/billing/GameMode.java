/*
 * Lists the three hit kinds a game can use, each tied to the string resource that names it.
 */
package app.billing;

import de.lanreno.darttraining.R;

public enum GameMode {
   SINGLE(R.string.game_name_single),
   DOUBLE(R.string.game_name_double),
   TRIPLE(R.string.game_name_triple);

   public final int nameRes;

   GameMode(int nameRes) {
      this.nameRes = nameRes;
   }
}
