/*
 * Holds the views of one statistic tile, created by bind from the tile's root card.
 * StatisticTilesBinding.bind calls it once per tile id, and every lookup goes through its find
 * helper.
 */
package app.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.lanreno.darttraining.R;

/**
 * Plain holder for the views of one statistic tile; the card is the tile's root.
 */
public final class StatisticTileBinding {

    public final CardView cardRoot;
    public final TextView headlineText;
    public final TextView valueText;
    public final TextView percentageText;
    public final TextView labelText;

    public StatisticTileBinding(CardView cardRoot, TextView headlineText, TextView valueText,
            TextView percentageText, TextView labelText) {
        this.cardRoot = cardRoot;
        this.headlineText = headlineText;
        this.valueText = valueText;
        this.percentageText = percentageText;
        this.labelText = labelText;
    }

    /**
     * Looks up the tile's views under the given root; a missing view throws, naming its id.
     */
    public static StatisticTileBinding bind(View view) {
        // Lookups search only inside this tile, so all eight tiles can reuse the same child ids. A
        // root that is not a CardView throws ClassCastException.
        return new StatisticTileBinding((CardView) view,
                StatisticTilesBinding.find(view, R.id.headline_text),
                StatisticTilesBinding.find(view, R.id.value_text),
                StatisticTilesBinding.find(view, R.id.percentage_text),
                StatisticTilesBinding.find(view, R.id.label_text));
    }
}
