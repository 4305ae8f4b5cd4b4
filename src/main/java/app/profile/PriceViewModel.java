/*
 * Keeps the premium price text in LiveData for observers such as PriceObserver.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PriceViewModel extends ViewModel {
    public MutableLiveData<String> price = new MutableLiveData<>();
}
