/*
 * Shows the statistics of the game type chosen in the activity-scoped StatsHolderViewModel: a
 * score line chart, a quota card, a bar chart and a polar chart. onCreateView sets up the binding
 * and both view models, and onActivityCreated, which needs them, loads the scores, publishes
 * ChartData and wires the observers. A quota id drives QuotaObserver, whose loaded entries flow on
 * through ListObserver and ChartEntriesObserver. Clicking the quota card flips showPercent and
 * reloads the summary.
 */
package app.ui.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.repositories.AppDatabase;

import app.billing.GameType;
import app.database.GameResultDao;
import app.statistics.SheetStatisticsBaseBinding;
import app.results.GameResult;
import app.statistics2.ChartStyler;
import app.statistics2.DartBoardChart;
import app.statistics.ui.StatsHolderViewModel;
import balloon.UiUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class StatisticsFragment extends Fragment {
    /**
     * Read by TargetClickListener so TargetRotation can tell whether the highlighted x still
     * belongs to its last target.
     */
    public Highlight currentHighlight;
    public GameType game;
    public MainActivity activity;
    public DartBoardChart adRequester;
    public SheetStatisticsBaseBinding binding;
    public ChartStyler statisticsProvider;
    public StatisticsViewModel viewModel;
    /**
     * Obtained from the activity, so it is shared with the pager and other fragments of the same
     * activity, unlike viewModel, which is scoped to this fragment.
     */
    public StatsHolderViewModel gameViewModel;
    /**
     * Starts in percent mode; toggleMode flips it, and PercentValueFormatter and loadSummary read
     * it.
     */
    public boolean showPercent = true;

    /**
     * Lets the view cycle through the chart entries of the given game on each click.
     */
    public final void bindHitsClick(View view, long gameId, List<Entry> entryList) {
        // Keeps only the entries whose getY() equals gameId, sorted by getX() in descending order,
        // so clicking starts at the largest getX().
        List<Entry> entries = (List<Entry>) entryList
                .stream()
                .filter(new MatchesGameIdPredicate(gameId))
                .sorted(Comparator.comparing(Entry::getX, Comparator.reverseOrder()))
                .collect(Collectors.toList());
        // One rotation per bind, so its position survives between clicks on this view.
        TargetRotation loop = new TargetRotation(entries);
        view.setOnClickListener(new TargetClickListener(this, loop));
    }

    public final void toggleMode() {
        this.showPercent = !this.showPercent;
        // A null quota means no id has been chosen yet, so only the flag flips and no summary is
        // loaded.
        Long sum = this.viewModel.quota.getValue();
        if (sum != null) {
            this.viewModel.loadSummary(this.game, this.showPercent, sum.longValue());
        }
        // Redraws the bar chart so PercentValueFormatter relabels it with the new flag.
        this.binding.barChart.invalidate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.binding.chart.setOnChartValueSelectedListener(new ChartValueListener(this, this.binding.chart));
        GameType type = this.gameViewModel.selectedType.getValue();
        // Throws if no game type has been chosen in the shared view model before this point.
        Objects.requireNonNull(type);
        this.game = type;
        if (type.equals(GameType.GAME_TRIPLES)) {
            UiUtils.scaleChartHeight(this.binding.barChart);
        }
        StatisticsViewModel statisticsViewModel = this.viewModel;
        AppDatabase database = AppDatabase.getInstance(statisticsViewModel.getApplication());
        // Scores are queried synchronously here, on the calling thread.
        List<GameResult> values = database.gameResultDao().findByGameType(type);
        ArrayList<Entry> chartEntries = new ArrayList<>();
        // Each GameResult becomes an entry with x set to its list index and y set to its score,
        // tagged with its sheet id.
        for (int i = 0; i < values.size(); i++) {
            chartEntries.add(new Entry(i, values.get(i).score.intValue(), Long.valueOf(values.get(i).parentSheetId)));
        }
        database.visitDao();
        database.trainingSheetDao();
        GameResultDao gameResultDao = database.gameResultDao();
        database.sheetWithResultsDao();
        Long max = gameResultDao.findMaxScore(type);
        // Each aggregate falls back to zero when its query returns null, e.g. with no stored
        // results the ChartData holds an empty list, 0, 0 and 0.0.
        long maxValue = max == null ? 0L : max.longValue();
        Long min = gameResultDao.findMinScore(type);
        long minValue = min != null ? min.longValue() : 0L;
        Double average = gameResultDao.findAverageScore(type);
        double averageValue = average == null ? 0.0 : average.doubleValue();
        // Set before the observer below is registered; LiveData still hands the latest value to
        // ChartDataObserver once the view lifecycle is started.
        statisticsViewModel.chartData.setValue(new ChartData(chartEntries, maxValue, minValue, averageValue));
        this.viewModel.chartData.observe(this.getViewLifecycleOwner(), new ChartDataObserver(this));
        this.viewModel.entries.observe(this.getViewLifecycleOwner(), new ListObserver(this));
        // Second observer on entries, so every new list reaches both ListObserver and
        // ChartEntriesObserver.
        this.viewModel.entries.observe(this.getViewLifecycleOwner(), new ChartEntriesObserver(this));
        this.viewModel.summary.observe(this.getViewLifecycleOwner(), new SummaryObserver(this));
        this.viewModel.quota.observe(this.getViewLifecycleOwner(), new QuotaObserver(this));
        this.viewModel.labels.observe(this.getViewLifecycleOwner(), new SummaryMapObserver(this));
        this.binding.layoutQuotaCard.setOnClickListener(new ToggleClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (MainActivity) getActivity();
        this.binding = (SheetStatisticsBaseBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_detail_statistics, container, false);
        StatisticsViewModel statisticsViewModel = new ViewModelProvider(this).get(StatisticsViewModel.class);
        this.viewModel = statisticsViewModel;
        this.binding.setViewModel(statisticsViewModel);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.gameViewModel = new ViewModelProvider(this.activity).get(StatsHolderViewModel.class);
        this.statisticsProvider = new ChartStyler(this.getActivity());
        this.adRequester = new DartBoardChart(this.getActivity());
        return this.binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
