/*
 * Receives a game type and the tile's expandable binding. It starts a GameResultsTask for the
 * currently selected sheet and gives it a SheetStatisticsCallback tied to that same type and
 * binding.
 */
package app.statistics.ui;

import app.billing.GameType;
import app.statistics.ExpandableStatisticsBinding;

import java.util.function.BiConsumer;

public final class SheetLoadConsumer implements BiConsumer
{
    public final StatisticsViewModel viewModel;

    public SheetLoadConsumer(final StatisticsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        final GameType gameType = (GameType)o;
        final ExpandableStatisticsBinding expandableStatisticsBinding = (ExpandableStatisticsBinding)o2;
        new GameResultsTask(viewModel.selectedSheet.getValue(), gameType, new SheetStatisticsCallback(viewModel, gameType, expandableStatisticsBinding)).execute(new Void[0]);
    }
}
