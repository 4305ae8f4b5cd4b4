/*
 * Binds a sheet detail layout whose view visibilities and count text all follow the size of the
 * view model's sheets list. The constructor, setViewModel and the LiveData change callback each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under a lock, moves the LiveData observer to the current list and pushes the results to the
 * views. Bit 0x1 means the sheets LiveData fired, bit 0x2 means the view model was replaced, and
 * bit 0x4 means the initial bind.
 */
package app.statistics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.lanreno.darttraining.R;

import app.statistics.ui.StatisticsViewModel;

import java.util.List;

/**
 * Binds the sheet detail layout to a StatisticsViewModel. The sheet count decides whether the
 * chart or the placeholder shows. The count text and txtPoints show only above eight sheets.
 */
public class SheetDetailBinding extends SheetDetailBaseBinding  {

    /**
     * Maps layout view IDs to slots 8 to 17 of the array that mapBindings returns; the constructor
     * casts those same slots, so any index changed here must change there too.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.statistic_tiles, 8);
        viewIdIndexes.put(R.id.statistics_scrollview_content, 9);
        viewIdIndexes.put(R.id.container_sheetinfo, 10);
        viewIdIndexes.put(R.id.txt_score, 11);
        viewIdIndexes.put(R.id.txt_points, 12);
        viewIdIndexes.put(R.id.container_sheet_time_info, 13);
        viewIdIndexes.put(R.id.txt_sheet_duration, 14);
        viewIdIndexes.put(R.id.txt_date, 15);
        viewIdIndexes.put(R.id.img_leaderboard_status, 16);
        viewIdIndexes.put(R.id.btn_delete_sheet, 17);
    }
    /**
     * Starts with every bit set, but the constructor replaces it with 0x4 before the first rebind.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View mboundView1;

    public SheetDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array length, one more than the highest slot index, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, viewIdIndexes));
    }
    private SheetDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot; slot 0 is used for the sheets
        // LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[17]
                    , (androidx.cardview.widget.CardView) bindings[6]
                    , (com.github.mikephil.charting.charts.LineChart) bindings[3]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                    , (android.widget.ImageView) bindings[16]
                    , bindings[8] != null ? StatisticTilesBinding.bind((View) bindings[8]) : null
                    , (androidx.core.widget.NestedScrollView) bindings[2]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                    , (android.widget.TextView) bindings[4]
                    , (android.widget.TextView) bindings[15]
                    , (android.widget.TextView) bindings[7]
                    , (android.widget.TextView) bindings[5]
                    , (android.widget.TextView) bindings[12]
                    , (android.widget.TextView) bindings[11]
                    , (android.widget.TextView) bindings[14]
                );
        // Clears the tags of the views taken from slots 0 to 7, which the ID map above does not
        // cover.
        this.cardView.setTag(null);
        this.chart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.txtPoints.setTag(null);
        this.txtSheetTime.setTag(null);
        this.txtSheetCount.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // found from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Setting 0x4 makes the first executeBindings pass the 0x7 mask even when no view
            // model has been set yet.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<? extends List<?>> viewModelSheets = null;
        boolean hasSheets = false;
        boolean hasMoreThanEightSheets = false;
        String txtSheetCountText = null;
        int chartVisible = 0;
        List<?> viewModelSheetsGetValue = null;
        StatisticsViewModel viewModel = mViewModel;
        int mboundView1Visible = 0;
        int viewModelSheetsSize = 0;
        int txtSheetCountVisible = 0;

        // The mask 0x7 covers all three trigger bits, and any one of them recomputes every derived
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sheets
                    viewModelSheets = viewModel.sheets;
                }
                // Moves observer slot 0 to the current sheets LiveData, or drops it when there is
                // none, so a newly set view model's list is the one watched.
                updateLiveDataRegistration(0, viewModelSheets);

                if (viewModelSheets != null) {
                    // read viewModel.sheets.getValue()
                    viewModelSheetsGetValue = viewModelSheets.getValue();
                }
                // A null view model, LiveData or list value all leave the size at 0, which hides
                // the chart and shows the placeholder.
                if (viewModelSheetsGetValue != null) {
                    // read viewModel.sheets.getValue().size()
                    viewModelSheetsSize = viewModelSheetsGetValue.size();
                }

                // e.g. "<count> <sheets>"
                txtSheetCountText = this.txtSheetCount.getResources().getString(R.string.two_placeholders_with_space, viewModelSheetsSize, this.txtSheetCount.getResources().getString(R.string.sheets));

                // Example: 5 sheets give hasSheets true and hasMoreThanEightSheets false, so the
                // chart and scrollView show while mboundView1, txtSheetTime, txtPoints and the
                // count text are hidden. With 9 sheets the count text and txtPoints also show;
                // with 0 sheets the chart and scrollView are hidden and mboundView1 and
                // txtSheetTime show.
                hasSheets = viewModelSheetsSize > 0;
                hasMoreThanEightSheets = viewModelSheetsSize > 8;
                // These branch bits are ORed only into the local copy and never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x7L) != 0) {
                    if(hasSheets) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(hasMoreThanEightSheets) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                chartVisible = ((hasSheets) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView1Visible = ((hasSheets) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                txtSheetCountVisible = ((hasMoreThanEightSheets) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.chart.setVisibility(chartVisible);
            this.mboundView1.setVisibility(mboundView1Visible);
            // scrollView follows the chart's visibility and txtSheetTime follows mboundView1, so
            // the two groups always show opposite states.
            this.scrollView.setVisibility(chartVisible);
            this.txtPoints.setVisibility(txtSheetCountVisible);
            this.txtSheetTime.setVisibility(mboundView1Visible);
            // The count text is rewritten on every pass, even when it is hidden.
            TextViewBindingAdapter.setText(this.txtSheetCount, txtSheetCountText);
            this.txtSheetCount.setVisibility(txtSheetCountVisible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial 0x4 before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the sheets LiveData, is observed here; any other ID reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSheets((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSheets(LiveData<?> ViewModelSheets, int fieldId) {
        // Field ID 0 signals that the LiveData itself changed; the method marks bit 0x1, and
        // returning true lets the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StatisticsViewModel ViewModel) {
        // Only the reference is stored here; the LiveData registration moves to the new model
        // during the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
