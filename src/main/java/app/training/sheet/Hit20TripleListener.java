/*
 * Starts the hit-one-target game on the twenty in triple mode, passing DartNumber.SEVEN and the
 * triple explanation text. The play button is disabled on click, and with resetFirst set the
 * card's result is reset by its id before the game starts.
 */
package app.training.sheet;

import android.view.View;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.trainingsheet.ResultAdapter;

import app.billing.DartNumber;
import app.billing.GameMode;

public final class Hit20TripleListener implements View.OnClickListener {
    public Hit20TripleListener(ResultAdapter.CardViewHolder holder, boolean resetFirst) {
        this.holder = holder;
        this.resetFirst = resetFirst;
    }

    @Override
    public final void onClick(View view) {
        holder.playButton.setEnabled(false);
        if (this.resetFirst) {
            holder.resetResult(holder.result.id);
        }
        holder.startHitOneTarget(DartNumber.TWENTY, DartNumber.SEVEN, GameMode.TRIPLE,
                R.string.explanation_game_hit_one_target_triple);
    }

    public final ResultAdapter.CardViewHolder holder;
    public final boolean resetFirst;
}
