/*
 * Connects the statistics sheet views to a StatisticsViewModel and keeps one piece of state in
 * step: the visibility of the summary card. The constructor maps 29 view slots, passes them to the
 * base class, marks the first bind dirty and requests a rebind. setViewModel and changes to the
 * labels LiveData set bits in mDirtyFlags under the object's lock. executeBindings copies and
 * clears those bits, registers the current LiveData in slot 0, and sets the card to VISIBLE or
 * GONE from the map's size.
 */
package app.statistics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.lanreno.darttraining.R;

import app.ui.statistics.StatisticsViewModel;

import java.util.Map;

/**
 * Binds the statistics sheet layout. It observes one LiveData, the view model's labels map, in
 * local field 0. The summary card is shown only while that map holds at least one entry.
 */
public class SheetStatisticsLandBinding extends SheetStatisticsBaseBinding  {

    /**
     * Maps each view id to its slot in the bindings array that the private constructor reads. A
     * slot number here must equal the index cast to that view's type below, or the cast fails.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Slots 0 and 1 are not listed here. The constructor reads them as the root layout and the
        // summary card. Each listed slot is later cast to a fixed type, for example slot 27 to
        // HorizontalBarChart.
        viewIdIndexes.put(R.id.container_sheetinfo, 2);
        viewIdIndexes.put(R.id.txt_score, 3);
        viewIdIndexes.put(R.id.txt_points, 4);
        viewIdIndexes.put(R.id.btn_to_sheet, 5);
        viewIdIndexes.put(R.id.img_btn_to_sheet, 6);
        viewIdIndexes.put(R.id.txt_sheet_score, 7);
        viewIdIndexes.put(R.id.txt_date, 8);
        viewIdIndexes.put(R.id.chart, 9);
        viewIdIndexes.put(R.id.statistics_scrollview, 10);
        viewIdIndexes.put(R.id.layout_best_worst_average, 11);
        viewIdIndexes.put(R.id.btn_best_sheet, 12);
        viewIdIndexes.put(R.id.txt_best_result, 13);
        viewIdIndexes.put(R.id.img_best, 14);
        viewIdIndexes.put(R.id.layout_average, 15);
        viewIdIndexes.put(R.id.txt_average_result, 16);
        viewIdIndexes.put(R.id.img_average, 17);
        viewIdIndexes.put(R.id.btn_worst_sheet, 18);
        viewIdIndexes.put(R.id.txt_worst_result, 19);
        viewIdIndexes.put(R.id.img_worst, 20);
        viewIdIndexes.put(R.id.layout_quota, 21);
        viewIdIndexes.put(R.id.txt_quota, 22);
        viewIdIndexes.put(R.id.txt_headline_quota, 23);
        viewIdIndexes.put(R.id.polarChart, 24);
        viewIdIndexes.put(R.id.statistic_card_bar_chart, 25);
        viewIdIndexes.put(R.id.statistic_text_no_detail_statistics, 26);
        viewIdIndexes.put(R.id.bar_chart, 27);
        viewIdIndexes.put(R.id.progressBar_cyclic_statistic_tiles, 28);
    }
    /**
     * Dirty bits: 0x1 means the labels LiveData changed, 0x2 means the view model was replaced,
     * and 0x4 marks the first full bind. 0x8 and 0x10 record which visibility branch was taken.
     * The -1 start value is overwritten in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root layout taken from slot 0. After construction only its tag is touched.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SheetStatisticsLandBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the array length, so it must stay above the largest slot index (28) in
        // viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, viewIdIndexes));
    }
    /**
     * The casts must follow the order of the base constructor's parameters. A slot of the wrong
     * type fails at runtime with ClassCastException, while swapping two slots of the same type
     * gives no error, only the wrong views.
     */
    private SheetStatisticsLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. It matches the single registration slot
        // 0 used in executeBindings.
        super(bindingComponent, root, 1
                , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.github.mikephil.charting.charts.LineChart) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (com.neo.arcchartview.ArcChartView) bindings[24]
                , (android.widget.ProgressBar) bindings[28]
                , (androidx.cardview.widget.CardView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (androidx.core.widget.NestedScrollView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[19]
        );
        // Clears the plain tags on the card and the root once the slots are mapped. The root then
        // carries only the keyed tag set below.
        this.cardSheetSummary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be recovered
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // This is a plain assignment, not an OR, so it replaces the -1 start value. The first
        // executeBindings then sees only the initial-bind bit, which still satisfies the 0x7 mask.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The scheduled pass runs executeBindings with bit 0x4. With no view model yet, the labels
        // map counts as missing, so the card starts out GONE.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // dirtyFlags is a local copy, so bits ORed into it below never reach mDirtyFlags.
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while binding runs
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<? extends Map<?, ?>> viewModelLabels = null;
        Map<?, ?> viewModelLabelsGetValue = null;
        boolean viewModelLabelsInt = false;
        int cardSheetSummaryVisible = 0;
        // viewModel is read into a local once, so a whole pass works from one model even if
        // setViewModel runs meanwhile.
        StatisticsViewModel viewModel = this.viewModel;

        // Mask 0x7 covers a labels change, a new view model and the first bind, and any of them
        // re-reads the labels.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.labels
                    viewModelLabels = viewModel.labels;
                }
                // This runs even when viewModelLabels is null, so slot 0 always reflects the
                // current view model. Changes from that LiveData come back through onFieldChange
                // case 0.
                updateLiveDataRegistration(0, viewModelLabels);

                // For a map of 3 labels, size 3 is greater than 0, which makes the card VISIBLE.
                // For an empty or null map the card is GONE.
                if (viewModelLabels != null) {
                    // read viewModel.labels.getValue()
                    viewModelLabelsGetValue = viewModelLabels.getValue();
                }

                // a missing map counts as empty
                viewModelLabelsInt = (viewModelLabelsGetValue != null ? viewModelLabelsGetValue.size() : 0) > 0;
                // Records the branch taken. Nothing later in this method reads bits 0x8 or 0x10.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLabelsInt) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // A null or empty map gives GONE. A map with one or more entries gives VISIBLE.
                cardSheetSummaryVisible = ((viewModelLabelsInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The card is touched only on a pass that re-read the labels. Otherwise it keeps its
            // last visibility.
            this.cardSheetSummary.setVisibility(cardSheetSummaryVisible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. After construction, 0x4 stays set until
        // the first executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered. Any other id is not treated as a change.
        switch (localFieldId) {
            case 0 :
                // The cast holds because executeBindings only ever registers a LiveData in slot 0.
                return onChangeViewModelLabels((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabels(LiveData<?> ViewModelLabels, int fieldId) {
        // Only field id 0 marks the labels dirty. Returning true reports the change as one this
        // binding reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 alone passes the 0x7 mask, so the next pass re-reads the labels.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StatisticsViewModel ViewModel) {
        // Bit 0x2 forces the next executeBindings to read labels from the new model and
        // re-register slot 0. A null model hides the card.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // The rebind is requested after 0x2 is set, so the scheduled pass sees the new model.
        requestRebind();
    }
}
