/*
 * Concrete binding for a statistics layout that has the same fields and binding logic as
 * StatisticsAltBinding but a different slot order from mapBindings, with the scroll view at slot
 * 4. From a StatsProvider it sets the zoom image from the expanded LiveData. It shows the line
 * chart only when the chart data has entries, and the statistics card only when the counts map is
 * non-empty. Changes are recorded as bits in dirtyFlags and applied later by executeBindings, one
 * group at a time.
 */
package app.statistics;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.neo.arcchartview.ArcChartView;

import de.lanreno.darttraining.R;

import app.stats.progress.StatsProvider;

import app.statistics.chartlistener.StatisticsData;

import java.util.List;
import java.util.Map;

public class StatisticsBinding extends BaseStatisticsBinding
{
	/**
	 * The slot numbers here decide which constructor cast receives each view. Slot 0 is the root
	 * layout; slots 1 to 3, absent from the map, are the line chart, the statistics card and the
	 * zoom image, whose tags the constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.statistics_scrollview, 4);
		sViewsWithIds.put(R.id.container_sheetinfo, 5);
		sViewsWithIds.put(R.id.layout_score, 6);
		sViewsWithIds.put(R.id.txt_score, 7);
		sViewsWithIds.put(R.id.txt_points, 8);
		sViewsWithIds.put(R.id.btn_to_sheet, 9);
		sViewsWithIds.put(R.id.txt_month, 10);
		sViewsWithIds.put(R.id.txt_number_of_games, 11);
		sViewsWithIds.put(R.id.layout_quota, 12);
		sViewsWithIds.put(R.id.txt_quota, 13);
		sViewsWithIds.put(R.id.txt_headline_quota, 14);
		sViewsWithIds.put(R.id.polarChart, 15);
		sViewsWithIds.put(R.id.img_lock_premium, 16);
		sViewsWithIds.put(R.id.img_diamond_premium, 17);
		sViewsWithIds.put(R.id.statistic_card_bar_chart, 18);
		sViewsWithIds.put(R.id.statistic_text_no_detail_statistics, 19);
		sViewsWithIds.put(R.id.bar_chart, 20);
		sViewsWithIds.put(R.id.progressBar_cyclic_statistic_tiles, 21);
	}

	// views
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	// dirty flag
	public long dirtyFlags = -1L;

	public StatisticsBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sViewsWithIds));
	}

	private StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 3,
				(HorizontalBarChart) bindings[20],
				(ConstraintLayout) bindings[9],
				(ImageView) bindings[3],
				(LineChart) bindings[1],
				(ConstraintLayout) bindings[5],
				(ImageView) bindings[17],
				(ImageView) bindings[16],
				(CardView) bindings[2],
				(CardView) bindings[12],
				(ConstraintLayout) bindings[6],
				(ArcChartView) bindings[15],
				(ProgressBar) bindings[21],
				(CardView) bindings[18],
				(TextView) bindings[19],
				(NestedScrollView) bindings[4],
				(TextView) bindings[14],
				(TextView) bindings[10],
				(TextView) bindings[11],
				(TextView) bindings[8],
				(TextView) bindings[13],
				(TextView) bindings[7]);
		this.imgZoom.setTag(null);
		this.chart.setTag(null);
		this.cardStatistics.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this)
		{
			// Starts from the initial-bind bit 0x10 alone. Because every group mask includes that
			// bit, the first executeBindings fills in all three attributes.
			this.dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		switch (localFieldId)
		{
			case 0:
			{
				// Local field 0 is the expanded LiveData registered in executeBindings; fields 1
				// and 2 are the counts and chart data.
				return onChangeExpanded((LiveData< Boolean >) object, fieldId);
			}
			case 1:
			{
				return onChangeCounts((LiveData< Map< String, Integer > >) object, fieldId);
			}
			case 2:
			{
				return onChangeChartData((LiveData< StatisticsData >) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeExpanded(final LiveData< Boolean > expanded, final int fieldId)
	{
		switch (fieldId)
		{
			case 0:
			{
				synchronized (this)
				{
					// Marks bit 0x1, which only the 0x19 group tests, so a change to expanded
					// redraws just the zoom icon.
					this.dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeCounts(final LiveData< Map< String, Integer > > counts, final int fieldId)
	{
		switch (fieldId)
		{
			case 0:
			{
				synchronized (this)
				{
					this.dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeChartData(final LiveData< StatisticsData > chartdata, final int fieldId)
	{
		switch (fieldId)
		{
			case 0:
			{
				synchronized (this)
				{
					this.dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(final StatsProvider viewModel)
	{
		this.viewModel = viewModel;
		synchronized (this)
		{
			// Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new provider re-registers all three
			// observers and recomputes every attribute.
			this.dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			// Taking a snapshot and clearing it under the lock keeps a LiveData change that
			// arrives mid-bind as a fresh bit for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean liveDataExpanded = null;
		boolean expanded = false;
		Drawable imgZoomDrawable = null;
		StatisticsData liveDataChartdata = null;
		boolean counts = false;
		Map< String, Integer > liveDataCounts = null;
		int chartEntrySize = 0;
		List chartdataEntries = null;
		LiveData< Boolean > expandedData = null;
		LiveData< Map< String, Integer > > countsData = null;
		LiveData< StatisticsData > chartData = null;
		int flagChart = 0;
		boolean chartSizeFlag = false;
		int flagAll = 0;
		if ((dirtyFlags & (0x1fL)) != 0)
		{
			if ((dirtyFlags & (0x19L)) != 0)
			{
				if (viewModel != null)
				{
					expandedData = viewModel.getExpanded();
				}
				else
				{
					expandedData = null;
				}
				// Re-registering each time this group runs moves the observer from a previous
				// provider's LiveData to the current one, or removes it when the provider is null.
				updateLiveDataRegistration(0, expandedData);
				if (expandedData != null)
				{
					liveDataExpanded = expandedData.getValue();
				}
				else
				{
					liveDataExpanded = null;
				}
				// The null check avoids unboxing a null when the LiveData has no value yet; null
				// maps to false and the ic_zoom drawable.
				expanded = liveDataExpanded == null ? false : liveDataExpanded;
				if ((dirtyFlags & (0x19L)) != 0)
				{
					if (expanded)
					{
						dirtyFlags |= (0x100L);
					}
					else
					{
						dirtyFlags |= (0x80L);
					}
				}
				imgZoomDrawable = AppCompatResources.getDrawable(this.imgZoom.getContext(), expanded ? R.drawable.ic_zoom_off : R.drawable.ic_zoom);
			}
			if ((dirtyFlags & (0x1aL)) != 0)
			{
				if (viewModel != null)
				{
					countsData = viewModel.getCounts();
				}
				else
				{
					countsData = null;
				}
				updateLiveDataRegistration(1, countsData);
				if (countsData != null)
				{
					liveDataCounts = countsData.getValue();
				}
				else
				{
					liveDataCounts = null;
				}
				if (liveDataCounts != null)
				{
					chartEntrySize = liveDataCounts.size();
				}
				else
				{
					chartEntrySize = 0;
				}
				// For example, a counts map holding one key gives size 1 and makes cardStatistics
				// VISIBLE; zero keys or a null map give GONE.
				if (chartEntrySize > 0)
				{
					counts = true;
				}
				else
				{
					counts = false;
				}
				if ((dirtyFlags & (0x1aL)) != 0)
				{
					if (counts)
					{
						dirtyFlags |= (0x400L);
					}
					else
					{
						dirtyFlags |= (0x200L);
					}
				}
				flagChart = counts ? android.view.View.VISIBLE : android.view.View.GONE;
			}
			if ((dirtyFlags & (0x1cL)) != 0)
			{
				if (viewModel != null)
				{
					chartData = viewModel.getChartData();
				}
				else
				{
					chartData = null;
				}
				updateLiveDataRegistration(2, chartData);
				if (chartData != null)
				{
					liveDataChartdata = chartData.getValue();
				}
				else
				{
					liveDataChartdata = null;
				}
				if (liveDataChartdata != null)
				{
					chartdataEntries = liveDataChartdata.entries;
				}
				else
				{
					chartdataEntries = null;
				}
				if (chartdataEntries != null)
				{
					// chartEntrySize is reused here. The counts block has already turned its
					// earlier value into flagChart, so overwriting it with the entry count leaves
					// that result unchanged.
					chartEntrySize = chartdataEntries.size();
				}
				else
				{
					chartEntrySize = 0;
				}
				if (chartEntrySize > 0)
				{
					chartSizeFlag = true;
				}
				else
				{
					chartSizeFlag = false;
				}
				if ((dirtyFlags & (0x1cL)) != 0)
				{
					if (chartSizeFlag)
					{
						dirtyFlags |= (0x40L);
					}
					else
					{
						dirtyFlags |= (0x20L);
					}
				}
				// Chart data holding five entries makes the line chart VISIBLE. A null
				// StatisticsData, a null entries list or an empty list sets it GONE.
				flagAll = chartSizeFlag ? android.view.View.VISIBLE : android.view.View.GONE;
			}
		}
		if ((dirtyFlags & (0x19L)) != 0)
		{
			this.imgZoom.setImageDrawable(imgZoomDrawable);
		}
		if ((dirtyFlags & (0x1cL)) != 0)
		{
			this.chart.setVisibility(flagAll);
		}
		// cardStatistics is written only when the 0x1a group ran, so its visibility follows the
		// counts map and not the chart entries.
		if ((dirtyFlags & (0x1aL)) != 0)
		{
			this.cardStatistics.setVisibility(flagChart);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Any remaining bit, such as 0x10 right after construction, means executeBindings
			// still has work to do.
			if (this.dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}
}
