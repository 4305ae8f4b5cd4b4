/*
 * Toggles a result card open or closed on click, using the holder's current position as the key in
 * the adapter's expandedStates map.
 */
package app.training.sheet;

import android.view.View;
import android.view.animation.AnimationUtils;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.trainingsheet.ResultAdapter;

public final class ExpandToggleListener implements View.OnClickListener {

  public ExpandToggleListener(ResultAdapter.CardViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // The position needs a stored flag, as unboxing null throws. Closing just clears it and
    // rebinds every row; opening shows and animates the section and button, then scrolls via
    // ScrollTimer.
    if (holder.adapter.expandedStates.get(holder.position)) {
      this.holder.adapter.expandedStates.put(this.holder.position, false);
      this.holder.adapter.notifyDataSetChanged();
    } else {
      this.holder.adapter.expandedStates.put(this.holder.position, true);
      this.holder.expandable.setVisibility(View.VISIBLE);
      this.holder.updatePlayButton();
      this.holder.expandable.startAnimation(
          AnimationUtils.loadAnimation(this.holder.adapter.activity, R.anim.blend_in));
      this.holder.expandButton.startAnimation(
          AnimationUtils.loadAnimation(this.holder.adapter.activity, R.anim.turn_expand_button));
      (new ScrollTimer(this.holder, 500L, 500L)).start();
    }
  }

  public final ResultAdapter.CardViewHolder holder;
}
