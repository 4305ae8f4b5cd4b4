/*
 * Callback object that SheetLoadConsumer gives to GameResultsTask, holding the view model, the
 * game type and the tile's expandable binding it was created for.
 */
package app.statistics.ui;

import app.billing.GameType;
import app.statistics.ExpandableStatisticsBinding;

public final class SheetStatisticsCallback implements GameResultsTask.Callback
{
    public final StatisticsViewModel viewModel;
    public final GameType sheet;
    public final ExpandableStatisticsBinding binding;

    public SheetStatisticsCallback(final StatisticsViewModel viewModel, final GameType sheet, final ExpandableStatisticsBinding binding) {
        this.viewModel = viewModel;
        this.sheet = sheet;
        this.binding = binding;
    }
}
