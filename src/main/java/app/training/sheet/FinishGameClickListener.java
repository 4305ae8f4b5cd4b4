/*
 * Opens FinishingActivity for the card's game, passing the result id as the "gameId" extra, and
 * starts it through the adapter's callback.
 */
package app.training.sheet;

import android.content.Intent;
import android.view.View;

import de.lanreno.darttraining.games.FinishingActivity;
import de.lanreno.darttraining.trainingsheet.ResultAdapter;

public final class FinishGameClickListener implements View.OnClickListener {
    public FinishGameClickListener(ResultAdapter.CardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Both controls are disabled before launching so repeated taps cannot start the activity
        // twice; the card's expanded flag is also flipped.
        holder.playButton.setEnabled(false);
        holder.cardView.setEnabled(false);
        holder.adapter.expandedStates.put(holder.position,
                !holder.adapter.expandedStates.get(holder.position).booleanValue());
        Intent intent = new Intent(holder.adapter.activity, FinishingActivity.class);
        intent.putExtra("gameId", holder.result.id);
        holder.adapter.callback.startActivity(intent);
    }

    public final ResultAdapter.CardViewHolder holder;
}
