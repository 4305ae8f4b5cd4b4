/*
 * Looks up the three views of a statistic card in the inflated item view and stores them in the
 * holder's fields, then clears those fields again on unbind.
 */
package de.lanreno.darttraining.statistics.sheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lanreno.darttraining.R;

public class StatisticsExpandableAdapter$StatisticCardViewHolder_ViewBinding implements Unbinder {
  private StatisticsExpandableAdapter.StatisticCardViewHolder target;

  public StatisticsExpandableAdapter$StatisticCardViewHolder_ViewBinding(StatisticsExpandableAdapter.StatisticCardViewHolder target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.cardValue = Utils.findRequiredViewAsType(source, R.id.txt_card_value, "field 'cardValue'", TextView.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.img_finishing_status, "field 'cardImage'", ImageView.class);
    target.cardHeadline = Utils.findRequiredViewAsType(source, R.id.txt_card_headline, "field 'cardHeadline'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsExpandableAdapter.StatisticCardViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardValue = null;
    target.cardImage = null;
    target.cardHeadline = null;
  }
}
