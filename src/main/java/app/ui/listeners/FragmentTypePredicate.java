/*
 * A stateless predicate, shared as one INSTANCE, that matches StatisticsFragment,
 * MonthStatisticsFragment, UpgradePremiumFragment and their subclasses.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;

import de.lanreno.darttraining.MainActivity;

import app.profile.UpgradePremiumFragment;
import app.statistics.chartlistener.MonthStatisticsFragment;
import app.statistics.ui.StatisticsFragment;

import java.util.function.Predicate;

public final class FragmentTypePredicate implements Predicate {

  public static final FragmentTypePredicate INSTANCE = new FragmentTypePredicate();

  @Override
  public final boolean test(Object obj) {
    // A null element casts without error, fails every instanceof check and returns false; any
    // other non-Fragment throws ClassCastException.
    Fragment f = (Fragment) obj;
    return f instanceof StatisticsFragment
        || f instanceof MonthStatisticsFragment
        || f instanceof UpgradePremiumFragment;
  }
}
