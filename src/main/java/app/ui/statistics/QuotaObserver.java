package app.ui.statistics;

import android.app.Application;
import android.view.View;

import de.lanreno.darttraining.R;

import app.billing.GameType;
import balloon.UiUtils;

import java.util.List;
import java.util.Objects;

public final class QuotaObserver implements b.q.r {
    public final StatisticsFragment owner;

    public QuotaObserver(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void d(Object obj) {
        StatisticsFragment owner = this.owner;
        long longValue = ((Long) obj).longValue();
        // Scoring games have no per-target details: the bar chart is hidden (8 is View.GONE) and
        // only the summary loads.
        if (owner.game.toString().contains("SCORING")) {
            owner.binding.statisticTextNoDetailStatistics.setText(owner.G(R.string.no_details_for_scoring_games));
            owner.binding.barChart.setVisibility(View.GONE);
        } else {
            owner.binding.statisticTextNoDetailStatistics.setText(String.format("%s %s", owner.G(owner.game.displayNameId), owner.G(R.string.title_quota_per_target)));
            owner.binding.progressBarCyclicStatisticTiles.setVisibility(View.VISIBLE);
            StatisticsViewModel statisticsViewModel = owner.viewModel;
            GameType gameType = owner.game;
            Objects.requireNonNull(statisticsViewModel);
            Application context = statisticsViewModel.c;
            b.q.q<List<DataPoint>> qVar = statisticsViewModel.entries;
            Objects.requireNonNull(qVar);
            // The result lands in viewModel.entries, which the fragment observes.
            new LoadEntriesTask(gameType, longValue, context, new ViewModelOwnerHolder(qVar)).execute(new Void[0]);
        }
        // The summary loads for every game type, using the current percent mode.
        owner.viewModel.loadSummary(owner.game, owner.showPercent, longValue);
    }
}
