/*
 * Opens the statistics pager for a tapped game tile. It stores the game type in the shared
 * StatsHolderViewModel, and also the sheet id when a sheet is selected. It then adds a
 * StatisticsPagerFragment to the frame container and pushes it on the statistics navigation back
 * stack.
 */
package app.statistics.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.billing.GameType;
import app.results.TrainingSheet;
import app.ui.navigation.BackStacks;
import app.ui.statistics.StatisticsPagerFragment;

import java.util.function.Consumer;

public final class SheetSelectedConsumer implements Consumer
{
    final public StatisticsFragment fragment;

    public SheetSelectedConsumer(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object o) {
        final GameType gameType = (GameType) o;
        final FragmentManager fragmentManager = fragment.activity.getSupportFragmentManager();
        final BackStacks instance = BackStacks.INSTANCE;
        fragment.chartViewModel.selectedType.setValue(gameType);
        final TrainingSheet sheet = fragment.viewModel.selectedSheet.getValue();
        // Without a selected sheet, sum keeps whatever value it had before.
        if (sheet != null) {
            final StatsHolderViewModel chartViewModel = fragment.chartViewModel;
            final long sheetId = sheet.sheetInformation.sheetId;
            chartViewModel.sum.setValue(sheetId);
        }
        final StatisticsPagerFragment fragment2 = StatisticsPagerFragment.newInstance(0);
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The pager is added over the current content rather than replacing it. It is tracked only
        // by the BackStacks push below, because addToBackStack is not called on this transaction.
        transaction.add(de.lanreno.darttraining.R.id.frame_container, fragment2, null);
        transaction.commit();
        instance.getBackStack(de.lanreno.darttraining.R.id.navigation_statistics).push(fragment2);
    }
}
