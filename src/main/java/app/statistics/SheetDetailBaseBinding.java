/*
 * Declares the views of a sheet detail layout that a data binding subclass fills in, plus the
 * StatisticsViewModel that subclass binds against. The subclass resolves the views from the
 * inflated layout and passes them to this constructor, which stores them in final fields.
 * setViewModel is left abstract so the subclass can record the change and schedule a rebind.
 */
package app.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import app.statistics.ui.StatisticsViewModel;

public abstract class SheetDetailBaseBinding extends ViewDataBinding {
  public final CardView cardView;

  public final LineChart chart;

  public final ConstraintLayout containerSheetTimeInfo;

  public final StatisticTilesBinding statisticTiles;

  public final NestedScrollView scrollView;

  public final ConstraintLayout statisticsContent;

  public final TextView txtPoints;

  public final TextView txtDate;

  public final TextView txtSheetTime;

  public final TextView txtSheetCount;

  public final TextView txtScore;

  public final TextView txtSheetDuration;

  public final ImageView btnDeleteSheet;

  public final ImageView imgLeaderboardStatus;

  /**
   * Assigned by the subclass's setViewModel, and read once at the start of each binding pass; it
   * may be null before a view model is set.
   */
  public StatisticsViewModel mViewModel;

  public SheetDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDeleteSheet, CardView cardView, LineChart chart,
      ConstraintLayout containerSheetTimeInfo, ConstraintLayout containerSheetInfo,
      ImageView imgLeaderboardStatus, StatisticTilesBinding statisticTiles,
      NestedScrollView statisticsScrollview, ConstraintLayout statisticsScrollviewContent,
      TextView txtPoints, TextView txtDate, TextView txtSheetTime, TextView txtSheetCount,
      TextView pointsView, TextView txtScore, TextView txtSheetDuration) {
    // The local field count tells ViewDataBinding how many observable slots to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteSheet = btnDeleteSheet;
    this.cardView = cardView;
    this.chart = chart;
    this.containerSheetTimeInfo = containerSheetTimeInfo;
    this.imgLeaderboardStatus = imgLeaderboardStatus;
    this.statisticTiles = statisticTiles;
    // Field names differ from the parameter names here: scrollView takes statisticsScrollview and
    // statisticsContent takes statisticsScrollviewContent.
    this.scrollView = statisticsScrollview;
    this.statisticsContent = statisticsScrollviewContent;
    this.txtPoints = txtPoints;
    this.txtDate = txtDate;
    this.txtSheetTime = txtSheetTime;
    this.txtSheetCount = txtSheetCount;
    this.txtScore = txtScore;
    this.txtSheetDuration = txtSheetDuration;
  }

  /**
   * Implementations must store the view model and mark the binding dirty, so that the next
   * executeBindings reads the new model's data.
   */
  public abstract void setViewModel(StatisticsViewModel viewModel);
}
