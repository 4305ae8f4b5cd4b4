/*
 * Fills the eight game tiles from the map produced by GameStatsLoader, binding each tile position
 * to a fixed game type through MonthStatisticsFragment.bindGameRow.
 */
package app.statistics.chartlistener;

import androidx.lifecycle.Observer;

import app.billing.GameType;
import app.statistics.StatisticTilesBinding;
import app.statistics2.LabelPair;

import java.util.Map;

/**
 * {@link Observer} which fills the game tiles with the statistics
 * loaded by {@link GameStatsLoader}
 */
final class MonthsObserver implements Observer<Map<GameType, LabelPair>> {
    private final MonthStatisticsFragment fragment;

    MonthsObserver(MonthStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Map<GameType, LabelPair> map) {
        // The LiveData starts as an empty map, and GameStatsLoader returns one when its context is
        // gone. In both cases the tiles keep their current content.
        if (!map.isEmpty()) {
            StatisticTilesBinding scoreTileBinding = fragment.binding.statisticTiles;
            fragment.bindGameRow(map, scoreTileBinding.statisticTile1, GameType.GAME_SINGLES);
            fragment.bindGameRow(map, scoreTileBinding.statisticTile2, GameType.GAME_SCORING_18);
            fragment.bindGameRow(map, scoreTileBinding.statisticTile3, GameType.GAME_SCORING_19);
            fragment.bindGameRow(map, scoreTileBinding.statisticTile4, GameType.GAME_SCORING_20);
            fragment.bindGameRow(map, scoreTileBinding.statisticTile5, GameType.GAME_SCORING_MIX);

            // Tile six holds triples and tile seven holds doubles, so the tile order differs from
            // the order in which GameStatsLoader fills the map.
            fragment.bindGameRow(map, scoreTileBinding.statisticTile6, GameType.GAME_TRIPLES);
            fragment.bindGameRow(map, scoreTileBinding.statisticTile7, GameType.GAME_DOUBLES);
            fragment.bindGameRow(map, scoreTileBinding.statisticTile8, GameType.GAME_FINISHING);
        }
    }
}
