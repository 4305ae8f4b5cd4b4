/*
 * Supplies the three pages of the statistics pager: the overview at position 0, then two
 * MonthStatisticsFragment pages. These two differ only in their statistic_type argument, which is
 * 0 at position 1 and 1 at position 2. Pages 1 and 2 are shown only when AppSettings reports
 * premium; otherwise an UpgradePremiumFragment takes their place. The created fragments are kept
 * in static fields, so all adapter instances share them.
 */
package app.statistics2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.database.AppSettings;
import app.profile.UpgradePremiumFragment;
import app.statistics.chartlistener.MonthStatisticsFragment;
import app.statistics.ui.StatisticsFragment;
import balloon.UiUtils;

public class StatisticsPagerAdapter extends FragmentStateAdapter {

    /**
     * Each static field holds the last fragment created for its slot; createFragment hands it to
     * UiUtils.commitFragment before replacing it, and it is null before any assignment.
     */
    public static UpgradePremiumFragment yearListFragment;
    public static StatisticsFragment overviewFragment;
    public static MonthStatisticsFragment sheetStatsFragment, yearStatsFragment;
    public static UpgradePremiumFragment sheetListFragment;

    public final FragmentManager fragmentManager;
    public final AppSettings featureGate;

    public StatisticsPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        featureGate = new AppSettings(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {

        switch (position) {
            case 0:
                UiUtils.commitFragment(fragmentManager, overviewFragment);
                overviewFragment = new StatisticsFragment();
                return overviewFragment;
            case 1:
                // Premium status is read each time a page is created, so a page recreated after a
                // change can switch between the statistics screen and the upgrade screen.
                if (this.featureGate.isPremium()) {
                    UiUtils.commitFragment(fragmentManager, sheetStatsFragment);
                    MonthStatisticsFragment statisticsFragment = new MonthStatisticsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("statistic_type", 0);
                    statisticsFragment.setArguments(bundle);
                    sheetStatsFragment = statisticsFragment;
                    return statisticsFragment;
                } else {
                    UiUtils.commitFragment(fragmentManager, sheetListFragment);
                    sheetListFragment = new UpgradePremiumFragment();
                    return sheetListFragment;
                }
            case 2:
                if (featureGate.isPremium()) {
                    UiUtils.commitFragment(fragmentManager, yearStatsFragment);
                    MonthStatisticsFragment statisticsFragment = new MonthStatisticsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("statistic_type", 1);
                    statisticsFragment.setArguments(bundle);
                    yearStatsFragment = statisticsFragment;
                    return statisticsFragment;
                } else {
                    UiUtils.commitFragment(fragmentManager, yearListFragment);
                    yearListFragment = new UpgradePremiumFragment();
                    return yearListFragment;
                }
        }
        // Any position outside 0 to 2 ends here.
        throw new RuntimeException("No fragment for position " + position + " defined!");
    }

    @Override
    public int getItemCount() {
        // Must match the positions handled in createFragment.
        return 3;
    }
}
