/*
 * Reacts to a game tile being picked. It records the game type and the x value of the chart's
 * highlighted point in the activity-scoped StatsHolderViewModel. It then adds a
 * StatisticsPagerFragment over the frame container and pushes it onto the statistics back stack.
 * The default statistic type writes the x value to average and opens page 1; other types write it
 * to maximum and open page 2.
 */
package app.statistics.chartlistener;

import de.lanreno.darttraining.R;

import app.billing.GameType;
import app.ui.navigation.BackStacks;
import app.ui.statistics.StatisticsPagerFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.function.Consumer;

class GameSelectedConsumer implements Consumer<GameType> {
    private static final BackStacks STACKS = BackStacks.INSTANCE;
    private final MonthStatisticsFragment fragment;

    GameSelectedConsumer(MonthStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(GameType gameType) {
        FragmentActivity activity = fragment.getActivity();
        // Without an attached activity there is no fragment manager, so the selection is dropped.
        if (activity == null) {
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction;
        StatisticsPagerFragment fragment1;
        fragment.detailViewModel.selectedType.setValue(gameType);
        if (fragment.statisticType == MonthStatisticsFragment.DEFAULT_STATISTIC_TYPE) {
            // This reads the first highlighted point, so a chart value must already be highlighted
            // when a tile is picked.
            fragment.detailViewModel.average.setValue((long) fragment.binding.chart.getHighlighted()[0].getX());
            fragment1 = StatisticsPagerFragment.newInstance(1);
            transaction = supportFragmentManager.beginTransaction();
        } else {
            fragment.detailViewModel.maximum.setValue((long) fragment.binding.chart.getHighlighted()[0].getX());
            fragment1 = StatisticsPagerFragment.newInstance(2);
            transaction = supportFragmentManager.beginTransaction();
        }
        transaction.add(R.id.frame_container, fragment1, null);
        transaction.commit();
        // The push comes after the commit, so the statistics tab's stack holds the fragment that
        // was just added.
        STACKS.getBackStack(R.id.navigation_statistics).push(fragment1);
    }
}
