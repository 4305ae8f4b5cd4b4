/*
 * Concrete binding for the sheet statistics layout that drives a single view attribute:
 * cardSheetSummary is VISIBLE when the view model's labels map is non-empty and GONE otherwise.
 * The constructor, setViewModel and the LiveData change callback each set a bit in dirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, re-registers the labels
 * observer and applies the visibility. Bit 0x1 marks a labels change, 0x2 a new view model and 0x4
 * the initial bind.
 */
package app.statistics;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import app.ui.statistics.StatisticsViewModel;

import java.util.Map;

public class SheetStatisticsBinding extends SheetStatisticsBaseBinding
{
	/**
	 * Maps each layout view id to its slot in the array returned by mapBindings. Slots 0 and 1 are
	 * absent here; the constructor reads them as the root layout and cardSheetSummary and then
	 * clears their tags.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.statistics_scrollview, 2);
		sViewsWithIds.put(R.id.container_sheetinfo, 3);
		sViewsWithIds.put(R.id.txt_score, 4);
		sViewsWithIds.put(R.id.txt_points, 5);
		sViewsWithIds.put(R.id.btn_to_sheet, 6);
		sViewsWithIds.put(R.id.img_btn_to_sheet, 7);
		sViewsWithIds.put(R.id.txt_sheet_score, 8);
		sViewsWithIds.put(R.id.txt_date, 9);
		sViewsWithIds.put(R.id.chart, 10);
		sViewsWithIds.put(R.id.layout_best_worst_average, 11);
		sViewsWithIds.put(R.id.btn_best_sheet, 12);
		sViewsWithIds.put(R.id.txt_best_result, 13);
		sViewsWithIds.put(R.id.img_best, 14);
		sViewsWithIds.put(R.id.layout_average, 15);
		sViewsWithIds.put(R.id.txt_average_result, 16);
		sViewsWithIds.put(R.id.img_average, 17);
		sViewsWithIds.put(R.id.btn_worst_sheet, 18);
		sViewsWithIds.put(R.id.txt_worst_result, 19);
		sViewsWithIds.put(R.id.img_worst, 20);
		sViewsWithIds.put(R.id.layout_quota, 21);
		sViewsWithIds.put(R.id.txt_quota, 22);
		sViewsWithIds.put(R.id.txt_headline_quota, 23);
		sViewsWithIds.put(R.id.polarChart, 24);
		sViewsWithIds.put(R.id.statistic_card_bar_chart, 25);
		sViewsWithIds.put(R.id.statistic_text_no_detail_statistics, 26);
		sViewsWithIds.put(R.id.bar_chart, 27);
		sViewsWithIds.put(R.id.progressBar_cyclic_statistic_tiles, 28);
	}

	// views
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	// dirty flag
	public long dirtyFlags = -1L;

	public SheetStatisticsBinding(DataBindingComponent bindingComponent, View root)
	{
		// Asks mapBindings for 29 slots, indices 0 through 28, which matches the highest slot used
		// in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sViewsWithIds));
	}

	private SheetStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 1,
				(HorizontalBarChart) bindings[27],
				(ConstraintLayout) bindings[12],
				(ConstraintLayout) bindings[6],
				(ConstraintLayout) bindings[18],
				(LineChart) bindings[10],
				(ConstraintLayout) bindings[3],
				(TextView) bindings[17],
				(ImageView) bindings[14],
				(ImageView) bindings[7],
				(ImageView) bindings[20],
				(ConstraintLayout) bindings[15],
				(CardView) bindings[11],
				(CardView) bindings[1],
				(CardView) bindings[21],
				(ArcChartView) bindings[24],
				(ProgressBar) bindings[28],
				(CardView) bindings[25],
				(TextView) bindings[26],
				(NestedScrollView) bindings[2],
				(TextView) bindings[16],
				(TextView) bindings[13],
				(TextView) bindings[9],
				(TextView) bindings[23],
				(TextView) bindings[5],
				(TextView) bindings[22],
				(TextView) bindings[4],
				(TextView) bindings[8],
				(TextView) bindings[19]);
		this.cardSheetSummary.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this)
		{
			// Overwrites the initial -1 with only the initial-bind bit. That bit still falls
			// inside the 0x7 mask, so the first executeBindings computes the card visibility.
			this.dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
	{
		// Local field 0 is the labels LiveData registered in executeBindings. Any other id is
		// ignored and reports no change.
		switch (localFieldId)
		{
			case 0:
			{
				return onChangeLabels((LiveData) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeLabels(final LiveData labels, final int fieldId)
	{
		switch (fieldId)
		{
			case 0:
			{
				synchronized (this)
				{
					// A change to the labels value marks bit 0x1, and returning true tells
					// ViewDataBinding that a rebind is needed.
					this.dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(final StatisticsViewModel viewModel)
	{
		this.viewModel = viewModel;
		synchronized (this)
		{
			this.dirtyFlags |= 0x2L;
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
			// Reads and clears the flags together under the lock. A change that arrives while the
			// views are being updated therefore sets fresh bits for the next pass instead of being
			// lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Map labelsValue = null;
		int labelsSize = 0;
		boolean labelsSizeFlag = false;
		LiveData labels = null;
		int flagSheetInfo = 0;
		if ((dirtyFlags & (0x7L)) != 0)
		{
			if (viewModel != null)
			{
				labels = viewModel.labels;
			}
			else
			{
				labels = null;
			}
			// Moves the observer for local field 0 to the current labels LiveData, or drops it
			// when there is no view model, so that later changes route through onFieldChange.
			updateLiveDataRegistration(0, labels);
			if (labels != null)
			{
				labelsValue = (Map) labels.getValue();
			}
			else
			{
				labelsValue = null;
			}
			if (labelsValue != null)
			{
				labelsSize = labelsValue.size();
			}
			else
			{
				labelsSize = 0;
			}
			// For example, a labels map with three entries gives size 3 and VISIBLE. A null model,
			// a null LiveData, or a null or empty map each give size 0 and GONE.
			if (labelsSize > 0)
			{
				labelsSizeFlag = true;
			}
			else
			{
				labelsSizeFlag = false;
			}
			if ((dirtyFlags & (0x7L)) != 0)
			{
				if (labelsSizeFlag)
				{
					dirtyFlags |= (0x10L);
				}
				else
				{
					dirtyFlags |= (0x8L);
				}
			}
			flagSheetInfo = labelsSizeFlag ? android.view.View.VISIBLE : android.view.View.GONE;
		}
		if ((dirtyFlags & (0x7L)) != 0)
		{
			this.cardSheetSummary.setVisibility(flagSheetInfo);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}
}
