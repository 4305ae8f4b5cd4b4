/*
 * Reacts to a new id on StatisticsViewModel.quota by refreshing the quota card. The summary is
 * always reloaded, while non-scoring games also get a per-target heading, a visible progress
 * indicator and a background load of that game's entries.
 */
package app.ui.statistics;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import de.lanreno.darttraining.R;

import app.billing.GameType;
import balloon.UiUtils;

import java.util.List;
import java.util.Objects;

public final class QuotaObserver implements Observer<Object> {
    public final StatisticsFragment owner;

    public QuotaObserver(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        long longValue = ((Long) obj).longValue();
        // Scoring games have no per-target details: the bar chart is hidden and
        // only the summary loads.
        if (owner.game.toString().contains("SCORING")) {
            owner.binding.statisticTextNoDetailStatistics.setText(owner.getString(R.string.no_details_for_scoring_games));
            owner.binding.barChart.setVisibility(View.GONE);
        } else {
            owner.binding.statisticTextNoDetailStatistics.setText(String.format("%s %s", owner.getString(owner.game.displayNameId), owner.getString(R.string.title_quota_per_target)));
            owner.binding.progressBarCyclicStatisticTiles.setVisibility(View.VISIBLE);
            StatisticsViewModel statisticsViewModel = owner.viewModel;
            GameType gameType = owner.game;
            Objects.requireNonNull(statisticsViewModel);
            Application context = statisticsViewModel.getApplication();
            MutableLiveData<List<DataPoint>> qVar = statisticsViewModel.entries;
            Objects.requireNonNull(qVar);
            // The ViewModelOwnerHolder wraps entries, so the task's result lands there and reaches
            // ListObserver and ChartEntriesObserver.
            new LoadEntriesTask(gameType, longValue, context, new ViewModelOwnerHolder(qVar)).execute(new Void[0]);
        }
        // Runs synchronously with the id as gameId; its text reaches the view through the summary
        // LiveData.
        owner.viewModel.loadSummary(owner.game, owner.showPercent, longValue);
    }
}
