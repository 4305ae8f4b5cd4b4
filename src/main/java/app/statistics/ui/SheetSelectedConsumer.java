package app.statistics.ui;

import app.billing.GameType;
import app.results.TrainingSheet;
import app.ui.navigation.BackStacks;
import app.ui.statistics.StatisticsPagerFragment;

import java.util.function.Consumer;

/**
 * Opens the pager for the tapped game type and pushes it onto the statistics back stack.
 */
public final class SheetSelectedConsumer implements Consumer
{
    final public StatisticsFragment fragment;

    public SheetSelectedConsumer(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object o) {
        final StatisticsFragment fragment = this.fragment;
        final GameType gameType = (GameType) o;
        final b.n.b.c0 fragmentManager = fragment.activity.B();
        final BackStacks instance = BackStacks.INSTANCE;
        // The type is set first. The sheet id is written only when a sheet is selected; otherwise
        // sum keeps its previous value.
        fragment.chartViewModel.selectedType.i(gameType);
        final TrainingSheet sheet = fragment.viewModel.selectedSheet.d();
        if (sheet != null) {
            final StatsHolderViewModel chartViewModel = fragment.chartViewModel;
            final long sheetId = sheet.sheetInformation.sheetId;
            chartViewModel.sum.i(sheetId);
        }
        final StatisticsPagerFragment fragment2 = StatisticsPagerFragment.newInstance(0);
        final b.n.b.a_2 transaction = new b.n.b.a_2(fragmentManager);
        transaction.e(de.lanreno.darttraining.R.id.frame_container, fragment2, null, 1);
        transaction.c();
        // The new fragment is pushed so the statistics back stack holds it.
        instance.getBackStack(de.lanreno.darttraining.R.id.navigation_statistics).push(fragment2);
    }
}
