/*
 * Starts the scoring game with target "20" on click. The play button is disabled first; with
 * resetFirst set, the card's stored result is reset by its id before the game starts.
 */
package app.training.sheet;

import android.view.View;

import de.lanreno.darttraining.trainingsheet.ResultAdapter;

public final class Hit20ClickListener implements View.OnClickListener {
    public Hit20ClickListener(ResultAdapter.CardViewHolder holder, boolean resetFirst) {
        this.holder = holder;
        this.resetFirst = resetFirst;
    }

    @Override
    public final void onClick(View view) {
        holder.playButton.setEnabled(false);
        if (this.resetFirst) {
            holder.resetResult(holder.result.id);
        }
        holder.startScoring("20");
    }

    public final ResultAdapter.CardViewHolder holder;
    public final boolean resetFirst;
}
