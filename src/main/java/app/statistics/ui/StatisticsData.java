/*
 * Immutable bundle published on statisticsData: the game type, the tile binding whose recycler
 * shows the rows, and the rows themselves, which StatisticsObserver consumes.
 */
package app.statistics.ui;

import app.billing.GameType;
import app.statistics.ExpandableStatisticsBinding;

import java.util.List;

public class StatisticsData
{
    public final GameType sheet;
    public final ExpandableStatisticsBinding pointsBinding;
    public final List<SheetRow> rows;

    public StatisticsData(final GameType sheet, final ExpandableStatisticsBinding pointsBinding, final List<SheetRow> rows) {
        this.sheet = sheet;
        this.pointsBinding = pointsBinding;
        this.rows = rows;
    }
}
