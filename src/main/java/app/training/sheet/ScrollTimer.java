/*
 * Scrolls toward a newly expanded card: each tick smooth-scrolls to the holder's position, and the
 * finish rebinds all rows.
 */
package app.training.sheet;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.RecyclerView;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.trainingsheet.ResultAdapter;

public class ScrollTimer extends CountDownTimer {

  public RecyclerView recyclerView;

  public ScrollTimer(ResultAdapter.CardViewHolder holder, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.holder = holder;
    // The list is looked up once in the activity, so it must be attached when the timer is built.
    recyclerView = (RecyclerView) holder.adapter.activity.findViewById(R.id.list_training_sheet_cards);
  }

  @Override
  public void onFinish() {
    this.holder.adapter.notifyDataSetChanged();
  }

  @Override
  public void onTick(long millisUntilFinished) {
    this.recyclerView.smoothScrollToPosition(this.holder.position);
  }

  public final ResultAdapter.CardViewHolder holder;
}
