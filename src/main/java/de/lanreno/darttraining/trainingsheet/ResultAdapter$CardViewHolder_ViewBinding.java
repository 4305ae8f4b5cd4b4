/*
 * Connects the fields of a result card's view holder to the views inside its inflated card layout,
 * and detaches them again. The constructor looks up each view in the source view by id and assigns
 * it to the matching field on the target holder. unbind nulls those fields and may be called only
 * once per binding.
 */
package de.lanreno.darttraining.trainingsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lanreno.darttraining.R;

@SuppressWarnings("unchecked")
public class ResultAdapter$CardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; set to null by unbind, which marks the bindings as cleared.
   */
  private ResultAdapter.CardViewHolder target;

  public ResultAdapter$CardViewHolder_ViewBinding(ResultAdapter.CardViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type inside source, otherwise ButterKnife
    // throws and names the field from the quoted description.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_result_card_title, "field 'title'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.txt_result_card_score, "field 'score'", TextView.class);
    target.expandable = Utils.findRequiredViewAsType(source, R.id.layout_result_card_expandable, "field 'expandable'", ConstraintLayout.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.txt_result_card_expandable, "field 'expandableText'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.mtrl_card_training_sheet, "field 'cardView'", CardView.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.pic_result_card_expandbutton, "field 'expandButton'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.txt_result_card_play_button, "field 'playButton'", TextView.class);
    ConstraintLayout layout = Utils.findRequiredViewAsType(source, R.id.constr_layout_card_view, "field 'constraintLayoutCardView'", ConstraintLayout.class);
    // Taken as a plain View, so any view type with this id is accepted.
    target.separatorBottom = Utils.findRequiredView(source, R.id.card_view_separator_bottom, "field 'separatorBottom'");
  }

  @Override
  public void unbind() {
    ResultAdapter.CardViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.score = null;
    target.expandable = null;
    target.expandableText = null;
    target.cardView = null;
    target.expandButton = null;
    target.playButton = null;
    target.separatorBottom = null;
  }
}
