/*
 * Holds a single LiveData sheet id. StatisticsFragment obtains it from the activity's provider,
 * and DeleteConfirmCallback writes to it.
 */
package app.statistics.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SelectionViewModel extends ViewModel
{
    public final MutableLiveData<Long> selectedSheetId;

    public SelectionViewModel() {
        this.selectedSheetId = new MutableLiveData<Long>();
    }
}
