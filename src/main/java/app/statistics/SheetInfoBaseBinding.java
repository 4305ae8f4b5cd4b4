/*
 * Declares the views of a sheet info layout that data binding subclasses fill in, plus the
 * StatisticsProvider they bind against. Each subclass resolves the views from its own layout and
 * passes them to this constructor. setViewModel is abstract so each subclass can mark itself dirty
 * and schedule a rebind.
 */
package app.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import app.statistics.chartlistener.StatisticsProvider;

public abstract class SheetInfoBaseBinding extends ViewDataBinding {
  public final CardView cardView;

  public final LineChart chart;

  public final ConstraintLayout contentLayout;

  public final StatisticTilesBinding statisticTiles;

  public final NestedScrollView scrollView;

  public final TextView txtMonth;

  public final TextView txtTitle;

  public final TextView txtNumberOfGames;

  public final TextView txtScore;

  /**
   * Set by the subclass's setViewModel, and read at the start of each binding pass to reach
   * getStatistics; it may be null before the first call.
   */
  public StatisticsProvider mViewModel;

  public SheetInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnToSheet, CardView cardView, LineChart chart,
      ConstraintLayout containerSheetinfo, ConstraintLayout layoutPoints,
      StatisticTilesBinding statisticTiles, NestedScrollView statisticsScrollview,
      ConstraintLayout statisticsScrollviewContent, TextView txtMonth, TextView txtNts,
      TextView txtNumberOfGames, TextView txtPoints, TextView txtScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.chart = chart;
    this.statisticTiles = statisticTiles;
    this.scrollView = statisticsScrollview;
    // contentLayout takes the statisticsScrollviewContent parameter, and txtTitle below takes
    // txtNts.
    this.contentLayout = statisticsScrollviewContent;
    this.txtMonth = txtMonth;
    this.txtTitle = txtNts;
    this.txtNumberOfGames = txtNumberOfGames;
    this.txtScore = txtScore;
  }

  /**
   * Implementations must store the provider and request a rebind, so that the new provider's
   * statistics LiveData gets observed.
   */
  public abstract void setViewModel(StatisticsProvider viewModel);
}
