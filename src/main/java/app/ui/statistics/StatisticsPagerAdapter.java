/*
 * Supplies the three pages of a ViewPager2: a StatisticsFragment; a detail fragment with
 * statistic_type 0, or an UpgradePremiumFragment when the user is not premium; and a detail
 * fragment with statistic_type 1. Each page's latest instance is kept in a static field shared by
 * all adapter instances. Before a page is rebuilt, its previous instance is passed to
 * UiUtils.commitFragment together with the activity's fragment manager.
 */
package app.ui.statistics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.database.AppSettings;
import app.profile.UpgradePremiumFragment;
import app.stats.progress.StatisticsDetailFragment;
import balloon.UiUtils;

public class StatisticsPagerAdapter extends FragmentStateAdapter {
    public static StatisticsFragment statisticsFragment;
    public static StatisticsDetailFragment detailFragment0;
    public static StatisticsDetailFragment detailFragment1;
    public static UpgradePremiumFragment premiumFragment;
    public final AppSettings appSettings;
    public final FragmentManager fragmentManager;

    public StatisticsPagerAdapter(FragmentActivity fragment) {
        super(fragment);
        this.fragmentManager = fragment.getSupportFragmentManager();
        this.appSettings = new AppSettings(fragment);
    }

    @Override
    public int getItemCount() {
        // Fixed at three, matching positions 0 to 2 handled in createFragment.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            // Called with the previous instance before the static field is overwritten with the
            // new one.
            UiUtils.commitFragment(this.fragmentManager, statisticsFragment);
            StatisticsFragment fragment = new StatisticsFragment();
            statisticsFragment = fragment;
            return fragment;
        } else if (position == 1) {
            // Premium is checked each time the page is created, so page 1 can switch between the
            // detail and upgrade fragments when it is recreated.
            if (this.appSettings.isPremium()) {
                UiUtils.commitFragment(this.fragmentManager, detailFragment0);
                StatisticsDetailFragment fragment = new StatisticsDetailFragment();

                Bundle arguments = new Bundle();
                arguments.putInt("statistic_type", 0);
                fragment.setArguments(arguments);
                detailFragment0 = fragment;
                return fragment;
            }
            UiUtils.commitFragment(this.fragmentManager, premiumFragment);
            premiumFragment = new UpgradePremiumFragment();

            return premiumFragment;
        } else if (position == 2) {
            UiUtils.commitFragment(this.fragmentManager, detailFragment1);
            StatisticsDetailFragment fragment = new StatisticsDetailFragment();

            Bundle arguments = new Bundle();
            arguments.putInt("statistic_type", 1);
            fragment.setArguments(arguments);
            detailFragment1 = fragment;
            return fragment;
        } else {
            // getItemCount() returns 3, so no other position is ever expected.
            throw new RuntimeException("No fragment for position " + position + " defined!");
        }
    }
}
