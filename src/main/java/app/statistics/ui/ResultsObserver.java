/*
 * Fills the eight statistic tiles whenever the map of results per game type changes. For a
 * non-empty map it first passes the tiles to GameTileBinder together with SheetSelectedConsumer,
 * which opens the detail pager, and SheetLoadConsumer, which loads per-game statistics. It then
 * writes each game type's LabelPair into its fixed tile through
 * StatisticsFragment.bindResultValues.
 */
package app.statistics.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.billing.GameType;
import app.statistics.StatisticTilesBinding;
import app.statistics2.GameTileBinder;

import java.util.Map;

public final class ResultsObserver implements Observer<Object>
{
    final public StatisticsFragment fragment;

    public ResultsObserver(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final Map map = (Map)o;
        // An empty map, such as the initial emptyMap value of resultsBySheet, leaves the tiles
        // untouched.
        if (!map.isEmpty()) {
            final Context context = fragment.getContext();
            final SheetSelectedConsumer sheetSelectedConsumer = new SheetSelectedConsumer(fragment);
            final StatisticsViewModel viewModel = fragment.viewModel;
            new GameTileBinder(context, sheetSelectedConsumer, new SheetLoadConsumer(viewModel)).bindGameTypes(fragment.binding.statisticTiles);
            final StatisticTilesBinding statisticTiles = fragment.binding.statisticTiles;
            // The tile order is fixed: tiles 1 to 8 take singles, scoring 18, 19, 20 and mix, then
            // triples, doubles and finishing. A type missing from the map leaves its tile as it
            // was.
            fragment.bindResultValues(map, statisticTiles.statisticTile1, GameType.GAME_SINGLES);
            fragment.bindResultValues(map, statisticTiles.statisticTile2, GameType.GAME_SCORING_18);
            fragment.bindResultValues(map, statisticTiles.statisticTile3, GameType.GAME_SCORING_19);
            fragment.bindResultValues(map, statisticTiles.statisticTile4, GameType.GAME_SCORING_20);
            fragment.bindResultValues(map, statisticTiles.statisticTile5, GameType.GAME_SCORING_MIX);
            fragment.bindResultValues(map, statisticTiles.statisticTile6, GameType.GAME_TRIPLES);
            fragment.bindResultValues(map, statisticTiles.statisticTile7, GameType.GAME_DOUBLES);
            fragment.bindResultValues(map, statisticTiles.statisticTile8, GameType.GAME_FINISHING);
        }
    }
}
