/*
 * Binds a sheet info layout whose chart, scroll view and placeholder visibilities follow whether
 * the provider's current StatisticsData holds any entries. The constructor, setViewModel and the
 * LiveData callback each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under a lock, re-registers observer slot 0 on the current statistics
 * LiveData and updates the views. Bit 0x1 means the statistics LiveData fired, bit 0x2 means the
 * provider was replaced, and bit 0x4 means the initial bind.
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

public class SheetInfoBinding extends SheetInfoBaseBinding  {

    /**
     * Maps view IDs to slots 6 to 14 of the bindings array; slots 0 to 5 are not covered here, yet
     * the constructor casts them, so the two must stay in step.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.statistic_tiles, 6);
        viewIdIndexes.put(R.id.statistics_scrollview_content, 7);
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

    public SheetInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array length, one more than the highest slot, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, viewIdIndexes));
    }
    private SheetInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the statistics LiveData.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                    , (androidx.cardview.widget.CardView) bindings[4]
                    , (com.github.mikephil.charting.charts.LineChart) bindings[3]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                    , bindings[6] != null ? StatisticTilesBinding.bind((View) bindings[6]) : null
                    , (androidx.core.widget.NestedScrollView) bindings[2]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                    , (android.widget.TextView) bindings[13]
                    , (android.widget.TextView) bindings[5]
                    , (android.widget.TextView) bindings[14]
                    , (android.widget.TextView) bindings[11]
                    , (android.widget.TextView) bindings[10]
                );
        // Clears the tags of the views taken from slots 0 to 5; contentLayout, at slot 7, keeps
        // its tag.
        this.cardView.setTag(null);
        this.chart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.txtTitle.setTag(null);
        // Lets the binding be retrieved from its root view through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 guarantees that the first pass enters the 0x7 branches and sets initial
            // visibilities even without a provider.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock keeps a change that arrives mid-pass
        // for the next pass.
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
                // Re-registering every pass means a replaced provider's old LiveData stops
                // triggering rebinds and the new one starts.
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
                // The branch bits are set only on the local copy and do not reach mDirtyFlags.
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
                // Example: a value with 3 entries makes chart and scrollView VISIBLE and
                // mboundView1 and txtTitle GONE; a null provider, a null value or an empty list
                // gives the reverse.
                chartVisible = ((viewModelStatisticsEntriesInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView1Visible = ((viewModelStatisticsEntriesInt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.chart.setVisibility(chartVisible);
            this.mboundView1.setVisibility(mboundView1Visible);
            this.scrollView.setVisibility(chartVisible);
            // txtTitle shares mboundView1's visibility, so it shows only when there is nothing to
            // chart.
            this.txtTitle.setVisibility(mboundView1Visible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any outstanding bit, including the initial 0x4, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; unknown IDs return false so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatistics((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatistics(LiveData<?> ViewModelStatistics, int fieldId) {
        // Field ID 0 means the LiveData value changed; bit 0x1 is set and true is returned so the
        // framework schedules a rebind.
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
        // notifyPropertyChanged(1) tells listeners that the bound property changed, then
        // requestRebind queues the pass that re-reads getStatistics.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
