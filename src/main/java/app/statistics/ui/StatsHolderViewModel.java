/*
 * Exposes LiveData for a selected game type and its count, sum, average and maximum values.
 */
package app.statistics.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.billing.GameType;

/**
 * ViewModel holding the selected game type and its aggregated values.
 */
public class StatsHolderViewModel extends ViewModel {

  public final MutableLiveData<GameType> selectedType = new MutableLiveData<>();

  public final MutableLiveData<Long> count = new MutableLiveData<>();

  public final MutableLiveData<Long> sum = new MutableLiveData<>();

  /**
   * Typed Long, so this average holds only whole numbers.
   */
  public final MutableLiveData<Long> average = new MutableLiveData<>();

  public final MutableLiveData<Long> maximum = new MutableLiveData<>();
}
