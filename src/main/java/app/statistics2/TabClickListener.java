/*
 * Toggles one of two statistic tiles and the shared details panel below them, using elevation to
 * mark the selected tile. Clicking a flat tile (0) raises it to 12 and flattens the other tile.
 * The panel is then shown with a headline that names the game and links to DetailClickListener,
 * and binder.onBind fills the panel. Clicking a raised tile hides the panel and flattens that
 * tile.
 */
package app.statistics2;

import android.view.View;
import android.widget.TextView;

import de.lanreno.darttraining.R;

import app.billing.GameType;
import app.statistics.ExpandableStatisticsBinding;
import app.statistics.StatisticTileBinding;

import java.util.Objects;

public final class TabClickListener implements View.OnClickListener {
    public final GameTileBinder binder;
    public final StatisticTileBinding clickedTile;
    public final StatisticTileBinding otherTile;
    public final ExpandableStatisticsBinding details;
    public final GameType gameType;

    public TabClickListener(GameTileBinder gameTileBinder, StatisticTileBinding statisticTileBinding, StatisticTileBinding statisticTileBinding2, ExpandableStatisticsBinding expandableStatisticsBinding, GameType gameType) {

        this.binder = gameTileBinder;
        this.clickedTile = statisticTileBinding;
        this.otherTile = statisticTileBinding2;
        this.details = expandableStatisticsBinding;
        this.gameType = gameType;
    }

    @Override
    public final void onClick(View view) {
        ExpandableStatisticsBinding expandableStatisticsBinding = this.details;
        // Fails before any view is touched if the binder is null.
        Objects.requireNonNull(binder);
        if (clickedTile.cardRoot.getCardElevation() == 0.0f) {
            // Both tiles flat means the panel was closed, so its list is hidden before onBind
            // runs; switching from one tile to the other leaves the list visible.
            if (otherTile.cardRoot.getCardElevation() == 0.0f) {
                expandableStatisticsBinding.recyclerView.setVisibility(View.GONE);
            }
            TextView textView = expandableStatisticsBinding.headlineText;
            textView.setText(String.format("%s %s >", binder.context.getString(R.string.detail_statistics), binder.context.getString(gameType.displayNameId)));
            textView.setOnClickListener(new DetailClickListener(binder, gameType));
            expandableStatisticsBinding.rootLayout.setVisibility(View.VISIBLE);
            clickedTile.cardRoot.setCardElevation(12.0f);
            otherTile.cardRoot.setCardElevation(0.0f);
            // Runs last, after the panel and the elevations are set.
            binder.onBind.accept(gameType, expandableStatisticsBinding);
            return;
        }
        // Clicking the raised tile again collapses the details.
        expandableStatisticsBinding.rootLayout.setVisibility(View.GONE);
        clickedTile.cardRoot.setCardElevation(0.0f);
    }
}
