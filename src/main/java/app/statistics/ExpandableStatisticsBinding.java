/*
 * Holds the views of one expandable statistics panel, created by bind from the panel's root view.
 * StatisticTilesBinding.bind creates one per panel id, and every lookup goes through its find
 * helper.
 */
package app.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.lanreno.darttraining.R;

/**
 * Plain holder for the panel that a pair of statistic tiles opens: its headline and the per-target
 * rows.
 */
public final class ExpandableStatisticsBinding {

    public final ConstraintLayout rootLayout;
    public final TextView headlineText;
    public final RecyclerView recyclerView;

    public ExpandableStatisticsBinding(ConstraintLayout rootLayout, TextView headlineText,
            RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.headlineText = headlineText;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the panel's views under the given root; a missing view throws, naming its id.
     */
    public static ExpandableStatisticsBinding bind(View view) {
        // Lookups stay inside this panel, so headline_text here is a different view from a tile's
        // headline_text. A root that is not a ConstraintLayout throws ClassCastException.
        return new ExpandableStatisticsBinding((ConstraintLayout) view,
                StatisticTilesBinding.find(view, R.id.headline_text),
                StatisticTilesBinding.find(view, R.id.recycler_view));
    }
}
