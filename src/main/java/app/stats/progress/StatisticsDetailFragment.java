/*
 * Hosts the detail statistics screen, whose line chart, bar chart, totals, sheet count and polar
 * chart are all fed by LiveData from a StatsProvider view model. onCreate reads statisticType, and
 * onCreateView inflates the binding and picks ProgressViewModel for type 0 or TrendViewModel
 * otherwise. onActivityCreated then builds the chart helpers, reads the game type and registers
 * the observers. The listeners and observers in this package hold this fragment and read its
 * public fields directly, so those fields must be set before any of them fires.
 */
package app.stats.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import balloon.UiUtils;

import de.lanreno.darttraining.R;

import app.billing.GameType;
import app.statistics.BaseStatisticsBinding;
import app.statistics2.ChartStyler;
import app.statistics2.DartBoardChart;
import app.statistics.chartlistener.MonthAverage;
import app.stats.trend.TrendViewModel;
import app.statistics.ui.StatsHolderViewModel;

import java.util.Objects;

public class StatisticsDetailFragment extends Fragment {
    public BaseStatisticsBinding binding;
    /**
     * Scoped to this fragment; ProgressViewModel for statisticType 0, TrendViewModel otherwise.
     */
    public StatsProvider statisticsViewModel;
    public ChartStyler chartHelper;
    public DartBoardChart legendHelper;
    public GameType gameType;
    /**
     * Taken from the activity's ViewModelStore, so it is shared with other fragments of that
     * activity; it supplies the game type and the stored chart positions.
     */
    public StatsHolderViewModel gameViewModel;
    /**
     * Starts true; PercentValueFormatter reads it for every bar label.
     */
    public boolean showPercent;
    public int statisticType;

    public StatisticsDetailFragment() {
        super();
        this.showPercent = true;
    }

    /**
     * Flips showPercent and recomputes the summary for the selected period when one exists. The
     * bar chart is always invalidated, so its labels are redrawn in the new mode.
     */
    public final void toggleDisplayMode() {
        this.showPercent = !this.showPercent;
        MonthAverage selected = this.statisticsViewModel.getSelectedRange().getValue();
        if(selected != null) {
            this.statisticsViewModel.updateSummary(this.gameType, this.showPercent, selected.month);
        }

        this.binding.barChart.invalidate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs binding and gameViewModel, which onCreateView creates, so onCreateView must have
        // run first.
        super.onActivityCreated(savedInstanceState);
        this.binding.chart.setOnChartValueSelectedListener(new ChartSelectionListener(this, this.binding.chart));
        this.chartHelper = new ChartStyler(this.getActivity());
        this.legendHelper = new DartBoardChart(this.getActivity());
        Object selectedType = this.gameViewModel.selectedType.getValue();
        // Throws NullPointerException when no game type has been selected in the shared view
        // model, so that must happen before this screen opens.
        Objects.requireNonNull(selectedType);
        this.gameType = (GameType)selectedType;
        // Any game type whose name contains SCORING gets the no-details text and a hidden bar
        // chart.
        if(this.gameType.toString().contains("SCORING")) {
            this.binding.statisticTextNoDetailStatistics.setText(this.getString(R.string.no_details_for_scoring_games));
            this.binding.barChart.setVisibility(View.GONE);
        }
        else {
            if(this.gameType.equals(GameType.GAME_TRIPLES)) {
                UiUtils.scaleChartHeight(this.binding.barChart);
            }

            this.binding.statisticTextNoDetailStatistics.setText(String.format("%s %s", this.getString(this.gameType.displayNameId), this.getString(R.string.title_quota_per_target)));
        }

        // Loading starts before the observers attach. LiveData hands its latest value to an
        // observer once it becomes active, so a result that arrives early still reaches them.
        this.statisticsViewModel.loadChartData(this.gameType);
        this.statisticsViewModel.getChartData().observe(this.getViewLifecycleOwner(), new ChartUpdateObserver(this));
        // Two observers share the history LiveData: ListChartObserver draws the bars and
        // UnfinishedListObserver passes the list on to computeCounts.
        this.statisticsViewModel.getHistory().observe(this.getViewLifecycleOwner(), new ListChartObserver(this));
        this.statisticsViewModel.getHistory().observe(this.getViewLifecycleOwner(), new UnfinishedListObserver(this));
        this.statisticsViewModel.getSummary().observe(this.getViewLifecycleOwner(), new TotalsObserver(this));
        this.statisticsViewModel.getSelectedRange().observe(this.getViewLifecycleOwner(), new MonthLabelObserver(this));
        this.statisticsViewModel.getTotalCount().observe(this.getViewLifecycleOwner(), new SheetCountObserver(this));
        this.statisticsViewModel.getCounts().observe(this.getViewLifecycleOwner(), new PremiumObserver(this));
        this.binding.layoutQuotaCard.setOnClickListener(new ToggleClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, statisticType stays at 0. It must be set before onCreateView runs,
        // because onCreateView picks the view model from it.
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.statisticType = arguments.getInt("statistic_type", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewModelProvider provider;
        Class viewModelClass;
        this.binding = (BaseStatisticsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_detail_month_statistics, container, false);
        if(this.statisticType == 0) {
            provider = new ViewModelProvider(this);
            viewModelClass = ProgressViewModel.class;
        }
        else {
            provider = new ViewModelProvider(this);
            viewModelClass = TrendViewModel.class;
        }

        this.statisticsViewModel = (StatsProvider)provider.get(viewModelClass);
        this.binding.setViewModel(this.statisticsViewModel);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        FragmentActivity activity = this.getActivity();
        Objects.requireNonNull(activity);
        ViewModelStoreOwner storeOwner = activity;
        this.gameViewModel = new ViewModelProvider(storeOwner).get(StatsHolderViewModel.class);
        return this.binding.getRoot();
    }
}
