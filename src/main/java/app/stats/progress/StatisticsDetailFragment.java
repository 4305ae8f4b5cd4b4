package app.stats.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import b.n.b.p;
import b.q.c0;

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

/**
 * Shows month or year statistics for the selected game type. statisticType 0 picks the month
 * variant, any other value the year variant.
 */
public class StatisticsDetailFragment extends b.n.b.m {
    public BaseStatisticsBinding binding;
    public StatsProvider statisticsViewModel;
    public ChartStyler chartHelper;
    public DartBoardChart legendHelper;
    public GameType gameType;
    public StatsHolderViewModel gameViewModel;
    public boolean showPercent;
    public int statisticType;

    public StatisticsDetailFragment() {
        super();
        // Bar labels start out as percentages.
        this.showPercent = true;
    }

    /**
     * Flips between percent and key labels. The summary is only refreshed when a range is
     * selected. invalidate redraws the bar chart so PercentValueFormatter reads the new flag.
     */
    public final void toggleDisplayMode() {
        this.showPercent = !this.showPercent;
        MonthAverage selected = (MonthAverage)this.statisticsViewModel.getSelectedRange().getValue();
        if(selected != null) {
            this.statisticsViewModel.updateSummary(this.gameType, this.showPercent, selected.month);
        }

        this.binding.barChart.invalidate();
    }

    @Override
    public void M(Bundle savedInstanceState) {
        // Needs binding and gameViewModel, which V creates, so V must have run first.
        super.M(savedInstanceState);
        this.binding.chart.setOnChartValueSelectedListener(new ChartSelectionListener(this, this.binding.chart));
        this.chartHelper = new ChartStyler(this.j());
        this.legendHelper = new DartBoardChart(this.j());
        // The shared game-type selection must already hold a value. Otherwise requireNonNull
        // throws NullPointerException.
        Object selectedType = this.gameViewModel.selectedType.d();
        Objects.requireNonNull(selectedType);
        this.gameType = (GameType)selectedType;
        // Any type whose name contains SCORING gets the no-details text and no bar chart.
        if(this.gameType.toString().contains("SCORING")) {
            this.binding.statisticTextNoDetailStatistics.setText(this.G(R.string.no_details_for_scoring_games));
            this.binding.barChart.setVisibility(View.GONE);
        }
        else {
            if(this.gameType.equals(GameType.GAME_TRIPLES)) {
                UiUtils.scaleChartHeight(this.binding.barChart);
            }

            this.binding.statisticTextNoDetailStatistics.setText(String.format("%s %s", this.G(this.gameType.displayNameId), this.G(R.string.title_quota_per_target)));
        }

        this.statisticsViewModel.loadChartData(this.gameType);
        this.statisticsViewModel.getChartData().observe(this.H(), new ChartUpdateObserver(this));
        // History drives both the bar chart and the counts. The counts are skipped for finishing
        // games.
        this.statisticsViewModel.getHistory().observe(this.H(), new ListChartObserver(this));
        this.statisticsViewModel.getHistory().observe(this.H(), new UnfinishedListObserver(this));
        this.statisticsViewModel.getSummary().observe(this.H(), new TotalsObserver(this));
        this.statisticsViewModel.getSelectedRange().observe(this.H(), new MonthLabelObserver(this));
        this.statisticsViewModel.getTotalCount().observe(this.H(), new SheetCountObserver(this));
        this.statisticsViewModel.getCounts().observe(this.H(), new PremiumObserver(this));
        this.binding.layoutQuotaCard.setOnClickListener(new ToggleClickListener(this));
    }

    @Override
    public void S(Bundle savedInstanceState) {
        super.S(savedInstanceState);
        // Without arguments, statisticType stays at 0. It must be set before V runs, because V
        // picks the view model from it.
        Bundle arguments = this.r;
        if(arguments != null) {
            this.statisticType = arguments.getInt("statistic_type", 0);
        }
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b.q.a0 provider;
        Class viewModelClass;
        this.binding = (BaseStatisticsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_detail_month_statistics, container, false);
        // Type 0 uses ProgressViewModel and any other value TrendViewModel. Both must be
        // StatisticsProvider, or the cast fails.
        if(this.statisticType == 0) {
            provider = new b.q.a0(this);
            viewModelClass = ProgressViewModel.class;
        }
        else {
            provider = new b.q.a0(this);
            viewModelClass = TrendViewModel.class;
        }

        this.statisticsViewModel = (StatsProvider)provider.a(viewModelClass);
        this.binding.setViewModel(this.statisticsViewModel);
        this.binding.setLifecycleOwner(this.H());
        p activity = this.j();
        // The activity must exist. gameViewModel comes from a provider built on the activity
        // rather than the fragment, unlike statisticsViewModel.
        Objects.requireNonNull(activity);
        c0 storeOwner = (c0)activity;
        this.gameViewModel = new b.q.a0(storeOwner).a(StatsHolderViewModel.class);
        return this.binding.getRoot();
    }
}
