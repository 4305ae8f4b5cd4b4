/*
 * Generated-binding base for a statistics screen. It holds public final references to the layout's
 * charts, cards, images and text views, plus a StatsProvider view model. Concrete subclasses build
 * the view array with ViewDataBinding.mapBindings, cast its slots into this constructor, and
 * implement setViewModel to store the provider and schedule a rebind that reads its LiveData.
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

import app.stats.progress.StatsProvider;

public abstract class BaseStatisticsBinding extends ViewDataBinding
{
	/**
	 * Passes bindingComponent, root and localFieldCount to ViewDataBinding, where localFieldCount
	 * sizes the table of observed LiveData slots. The subclasses shown pass 3: one slot each for
	 * expanded, counts and chart data. The argument order must match the subclass casts exactly,
	 * because views of the same type would silently swap places.
	 */
	public BaseStatisticsBinding(Object bindingComponent, View root, int localFieldCount, HorizontalBarChart barChart, ConstraintLayout btnToSheet, ImageView imgZoom, LineChart chart, ConstraintLayout containerSheetInfo, ImageView imgDiamondPremium, ImageView imgLockPremium, CardView cardStatistics, CardView layoutQuotaCard, ConstraintLayout layoutScore, ArcChartView polarChart, ProgressBar progressBarCyclicStatisticTiles, CardView statisticCardBarChart, TextView statisticTextNoDetailStatistics, NestedScrollView statisticsScrollView, TextView txtHeadlineQuota, TextView txtMonth, TextView txtNumberOfGames, TextView txtPoints, TextView txtQuota, TextView txtScore)
	{
		super(bindingComponent, root, localFieldCount);
		this.barChart = barChart;
		this.imgZoom = imgZoom;
		this.chart = chart;
		this.imgDiamondPremium = imgDiamondPremium;
		this.imgLockPremium = imgLockPremium;
		this.cardStatistics = cardStatistics;
		this.layoutQuotaCard = layoutQuotaCard;
		this.polarChart = polarChart;
		this.progressBarCyclicStatisticTiles = progressBarCyclicStatisticTiles;
		this.statisticCardBarChart = statisticCardBarChart;
		this.statisticTextNoDetailStatistics = statisticTextNoDetailStatistics;
		this.txtHeadlineQuota = txtHeadlineQuota;
		this.txtMonth = txtMonth;
		this.txtNumberOfGames = txtNumberOfGames;
		this.txtQuota = txtQuota;
		this.txtScore = txtScore;
	}

	public static final int DEFAULT_INDEX = 0;

	public final HorizontalBarChart barChart;
	public final ImageView imgZoom;
	public final LineChart chart;
	public final ImageView imgDiamondPremium;
	public final ImageView imgLockPremium;
	public final CardView cardStatistics;
	public final CardView layoutQuotaCard;
	public final ArcChartView polarChart;
	public final ProgressBar progressBarCyclicStatisticTiles;
	public final CardView statisticCardBarChart;
	public final TextView statisticTextNoDetailStatistics;
	public final TextView txtHeadlineQuota;
	public final TextView txtMonth;
	public final TextView txtNumberOfGames;
	public final TextView txtQuota;
	public final TextView txtScore;
	/**
	 * Starts null and is set only through setViewModel. While it is null, the subclasses'
	 * executeBindings finds no LiveData, so it hides the line chart and statistics card and shows
	 * the plain zoom icon.
	 */
	public StatsProvider viewModel;


	public abstract void setViewModel(StatsProvider statsProvider);
}
