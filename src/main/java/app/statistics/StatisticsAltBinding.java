/*
 * Concrete binding for a statistics layout that derives three view attributes from a
 * StatsProvider: the zoom icon from its expanded flag, the line chart's visibility from the chart
 * data entries, and the statistics card's visibility from the counts map. The constructor,
 * setViewModel and the three LiveData callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then snapshots the bits and recomputes just the groups they touch. Bits 0x1, 0x2
 * and 0x4 mark changes to expanded, counts and chart data; 0x8 marks a new view model and 0x10 the
 * initial bind.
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

public class StatisticsAltBinding extends BaseStatisticsBinding
{
	/**
	 * Assigns each layout id a slot in the mapBindings array. Slots 1, 2 and 3 are not listed; the
	 * constructor reads them as the line chart, the statistics card and the zoom image, and reads
	 * slot 0 as the root layout.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.container_sheetinfo, 4);
		sViewsWithIds.put(R.id.layout_score, 5);
		sViewsWithIds.put(R.id.txt_score, 6);
		sViewsWithIds.put(R.id.txt_points, 7);
		sViewsWithIds.put(R.id.btn_to_sheet, 8);
		sViewsWithIds.put(R.id.txt_month, 9);
		sViewsWithIds.put(R.id.txt_number_of_games, 10);
		sViewsWithIds.put(R.id.statistics_scrollview, 11);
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

	public StatisticsAltBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sViewsWithIds));
	}

	private StatisticsAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// localFieldCount 3 gives one observer slot each for expanded (0), counts (1) and chart
		// data (2). These match the ids used in updateLiveDataRegistration and onFieldChange.
		super(bindingComponent, root, 3,
				(HorizontalBarChart) bindings[20],
				(ConstraintLayout) bindings[8],
				(ImageView) bindings[3],
				(LineChart) bindings[1],
				(ConstraintLayout) bindings[4],
				(ImageView) bindings[17],
				(ImageView) bindings[16],
				(CardView) bindings[2],
				(CardView) bindings[12],
				(ConstraintLayout) bindings[5],
				(ArcChartView) bindings[15],
				(ProgressBar) bindings[21],
				(CardView) bindings[18],
				(TextView) bindings[19],
				(NestedScrollView) bindings[11],
				(TextView) bindings[14],
				(TextView) bindings[9],
				(TextView) bindings[10],
				(TextView) bindings[7],
				(TextView) bindings[13],
				(TextView) bindings[6]);
		this.imgZoom.setTag(null);
		this.chart.setTag(null);
		this.cardStatistics.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this)
		{
			// Only the initial-bind bit 0x10 is set. It lies in every group mask (0x19, 0x1a and
			// 0x1c), so the first pass computes all three attributes.
			this.dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// Dispatches on the local field id under which each LiveData was registered. Each handler
		// sets its own bit and returns true only for fieldId 0.
		switch (localFieldId)
		{
			case 0:
			{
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
			// Bit 0x8 belongs to all three group masks, so replacing the model recomputes the icon
			// and both visibilities and re-registers all three observers.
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
		// 0x1f is the union of all five bits, and each inner block tests its own change bit
		// combined with 0x8 and 0x10. For example, a counts change alone leaves only 0x2, so just
		// the 0x1a block runs and only cardStatistics is updated.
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
				updateLiveDataRegistration(0, expandedData);
				if (expandedData != null)
				{
					liveDataExpanded = expandedData.getValue();
				}
				else
				{
					liveDataExpanded = null;
				}
				// A missing or null Boolean counts as not expanded and selects ic_zoom; true
				// selects ic_zoom_off.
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
				// An absent or empty counts map gives size 0, so cardStatistics becomes GONE; a
				// map with two keys gives VISIBLE.
				if (liveDataCounts != null)
				{
					chartEntrySize = liveDataCounts.size();
				}
				else
				{
					chartEntrySize = 0;
				}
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
				// The line chart's visibility depends on the chart data's entry list, not on the
				// counts. An absent StatisticsData or a null entries list hides it.
				if (chartdataEntries != null)
				{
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
				flagAll = chartSizeFlag ? android.view.View.VISIBLE : android.view.View.GONE;
			}
		}
		// Each view is written only when its own group ran, so views whose inputs did not change
		// keep their current state.
		if ((dirtyFlags & (0x19L)) != 0)
		{
			this.imgZoom.setImageDrawable(imgZoomDrawable);
		}
		if ((dirtyFlags & (0x1cL)) != 0)
		{
			this.chart.setVisibility(flagAll);
		}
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
			// Reports pending work while any bit is set, including the initial 0x10 before the
			// first executeBindings.
			if (this.dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}
}
