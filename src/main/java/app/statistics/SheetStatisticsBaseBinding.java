/*
 * Generated-binding base for a single-sheet statistics layout. It holds public final references to
 * the charts, the summary and quota cards, the best, worst and average result views and the text
 * fields, plus a StatisticsViewModel. SheetStatisticsBinding supplies these views from its
 * mapBindings array and implements setViewModel, whose rebind toggles cardSheetSummary from the
 * view model's labels map.
 */
package app.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.neo.arcchartview.ArcChartView;

import app.ui.statistics.StatisticsViewModel;

public abstract class SheetStatisticsBaseBinding extends ViewDataBinding
{
	/**
	 * Forwards bindingComponent, root and localFieldCount to ViewDataBinding;
	 * SheetStatisticsBinding passes 1 because it observes a single LiveData. Each view argument is
	 * cast from a fixed slot of the mapped array, so reordering parameters here silently swaps
	 * views of the same type, such as the many TextViews.
	 */
	public SheetStatisticsBaseBinding(Object bindingComponent, View root, int localFieldCount, HorizontalBarChart barChart, ConstraintLayout btnBestSheet, ConstraintLayout btnToSheet, ConstraintLayout btnWorstSheet, LineChart chart, ConstraintLayout containerSheetInfo, TextView imgAverage, ImageView imgBest, ImageView imgBtnToSheet, ImageView imgWorst, ConstraintLayout layoutAverage, CardView layoutBestWorstAverage, CardView cardSheetSummary, CardView layoutQuotaCard, ArcChartView polarChart, ProgressBar progressBarCyclicStatisticTiles, CardView statisticCardBarChart, TextView statisticTextNoDetailStatistics, NestedScrollView statisticsScrollView, TextView txtAverageResult, TextView txtBestResult, TextView txtDate, TextView txtHeadlineQuota, TextView txtPoints, TextView txtQuota, TextView txtScore, TextView txtSheetScore, TextView txtWorstResult)
	{
		super(bindingComponent, root, localFieldCount);
		this.barChart = barChart;
		this.btnBestSheet = btnBestSheet;
		this.btnToSheet = btnToSheet;
		this.btnWorstSheet = btnWorstSheet;
		this.chart = chart;
		this.cardSheetSummary = cardSheetSummary;
		this.layoutQuotaCard = layoutQuotaCard;
		this.polarChart = polarChart;
		this.progressBarCyclicStatisticTiles = progressBarCyclicStatisticTiles;
		this.statisticCardBarChart = statisticCardBarChart;
		this.statisticTextNoDetailStatistics = statisticTextNoDetailStatistics;
		this.txtAverageResult = txtAverageResult;
		this.txtBestResult = txtBestResult;
		this.txtDate = txtDate;
		this.txtHeadlineQuota = txtHeadlineQuota;
		this.txtQuota = txtQuota;
		this.txtScore = txtScore;
		this.txtSheetScore = txtSheetScore;
		this.txtWorstResult = txtWorstResult;
	}

	public static final int DEFAULT_INDEX = 0;

	public final HorizontalBarChart barChart;
	public final ConstraintLayout btnBestSheet;
	public final ConstraintLayout btnToSheet;
	public final ConstraintLayout btnWorstSheet;
	public final LineChart chart;
	public final CardView cardSheetSummary;
	public final CardView layoutQuotaCard;
	public final ArcChartView polarChart;
	public final ProgressBar progressBarCyclicStatisticTiles;
	public final CardView statisticCardBarChart;
	public final TextView statisticTextNoDetailStatistics;
	public final TextView txtAverageResult;
	public final TextView txtBestResult;
	public final TextView txtDate;
	public final TextView txtHeadlineQuota;
	public final TextView txtQuota;
	public final TextView txtScore;
	public final TextView txtSheetScore;
	public final TextView txtWorstResult;
	/**
	 * Starts null and is replaced only through setViewModel. While it is null, the summary card
	 * binds as GONE because no labels map can be read.
	 */
	public StatisticsViewModel viewModel;


	/**
	 * Implementations store the model, mark it dirty and request a rebind. The following
	 * executeBindings then registers an observer on the model's labels LiveData.
	 */
	public abstract void setViewModel(StatisticsViewModel statisticsViewModel);
}
