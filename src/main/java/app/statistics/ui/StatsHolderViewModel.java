package app.statistics.ui;

import app.billing.GameType;
import b.q.q;
import b.q.z;

/**
 * ViewModel holding the selected game type and its aggregated values.
 */
public class StatsHolderViewModel extends z {

  /**
   * The aggregate holders are typed Long, so an average kept here carries no fraction.
   */
  public final q<GameType> selectedType = new q<>();

  public final q<Long> count = new q<>();

  public final q<Long> sum = new q<>();

  public final q<Long> average = new q<>();

  public final q<Long> maximum = new q<>();
}
