/*
 * Binds a sheet info layout variant in which the chart, scroll view and content layout appear only
 * when the provider's current StatisticsData has entries, and a placeholder view and txtTitle
 * appear otherwise. Dirty bits in mDirtyFlags are set by the constructor (0x4), setViewModel (0x2)
 * and the statistics LiveData callback (0x1), and each of them requests a rebind. executeBindings
 * takes and clears those bits under a lock, moves observer slot 0 to the current statistics
 * LiveData and applies the visibilities.
 */
package app.statistics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.data.Entry;

import de.lanreno.darttraining.R;

import app.statistics.chartlistener.StatisticsData;
import app.statistics.chartlistener.StatisticsProvider;

import java.util.List;

public class SheetInfoTilesBinding extends SheetInfoBaseBinding  {

    /**
     * This map has no entry for statistics_scrollview_content; that view comes from slot 2, which
     * is outside this map, and slots 7 to 14 come from the IDs below.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.statistic_tiles, 7);
        viewIdIndexes.put(R.id.container_sheetinfo, 8);
        viewIdIndexes.put(R.id.layout_points, 9);
        viewIdIndexes.put(R.id.txt_score, 10);
        viewIdIndexes.put(R.id.txt_points, 11);
        viewIdIndexes.put(R.id.btn_to_sheet, 12);
        viewIdIndexes.put(R.id.txt_month, 13);
        viewIdIndexes.put(R.id.txt_number_of_games, 14);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View mboundView1;

    public SheetInfoTilesBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: indexes 0 to 14, the last being txt_number_of_games.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, viewIdIndexes));
    }
    private SheetInfoTilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from SheetInfoBinding: cardView is at 5, scrollView at 4,
        // contentLayout at 2 and txtTitle at 6, so the casts must match this layout and not the
        // other one.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                    , (androidx.cardview.widget.CardView) bindings[5]
                    , (com.github.mikephil.charting.charts.LineChart) bindings[3]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                    , bindings[7] != null ? StatisticTilesBinding.bind((View) bindings[7]) : null
                    , (androidx.core.widget.NestedScrollView) bindings[4]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                    , (android.widget.TextView) bindings[13]
                    , (android.widget.TextView) bindings[6]
                    , (android.widget.TextView) bindings[14]
                    , (android.widget.TextView) bindings[11]
                    , (android.widget.TextView) bindings[10]
                );
        // Clears the tags of the views taken from slots 0 to 6, which here include contentLayout.
        this.cardView.setTag(null);
        this.chart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 forces the first pass through the 0x7 mask, so visibilities are set even before
            // a provider exists.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means an update during the pass leaves new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<StatisticsData> viewModelStatistics = null;
        List<Entry> viewModelStatisticsEntries = null;
        boolean viewModelStatisticsEntriesInt = false;
        int chartVisible = 0;
        StatisticsData viewModelStatisticsGetValue = null;
        StatisticsProvider viewModel = mViewModel;
        int mboundView1Visible = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statistics
                    viewModelStatistics = viewModel.getStatistics();
                }
                // Slot 0 is pointed at the current LiveData, or cleared when the provider or its
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelStatistics);

                if (viewModelStatistics != null) {
                    // read viewModel.statistics.getValue()
                    viewModelStatisticsGetValue = viewModelStatistics.getValue();
                }
                if (viewModelStatisticsGetValue != null) {
                    // read viewModel.statistics.getValue().entries
                    viewModelStatisticsEntries = viewModelStatisticsGetValue.entries;
                }

                // a missing list counts as empty
                viewModelStatisticsEntriesInt = (viewModelStatisticsEntries != null ? viewModelStatisticsEntries.size() : 0) > 0;
                // The branch bits are set only on the local copy and never stored back.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelStatisticsEntriesInt) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: 2 entries make chart, scrollView and contentLayout VISIBLE and
                // mboundView1 and txtTitle GONE; 0 entries or a missing value flip all five views.
                chartVisible = ((viewModelStatisticsEntriesInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView1Visible = ((viewModelStatisticsEntriesInt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.chart.setVisibility(chartVisible);
            this.mboundView1.setVisibility(mboundView1Visible);
            this.scrollView.setVisibility(chartVisible);
            // Unlike SheetInfoBinding, contentLayout is hidden together with the chart when there
            // are no entries.
            this.contentLayout.setVisibility(chartVisible);
            this.txtTitle.setVisibility(mboundView1Visible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x4, reports a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the statistics LiveData, is handled; other IDs return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatistics((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatistics(LiveData<?> ViewModelStatistics, int fieldId) {
        // Field ID 0 marks bit 0x1, and returning true lets the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StatisticsProvider ViewModel) {
        // The new provider is only stored here; its LiveData is registered during the next
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
