/*
 * Holds one reference to each of the four views of a tabbed screen: a coordinator layout, a frame
 * container, a ViewPager2 and a TabLayout. The constructor assigns each reference once and never
 * changes it, and nothing is looked up or bound here.
 */
package app.statistics;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final FrameLayout frameContainer;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public MainTabsBinding(
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            FrameLayout frameContainer,
            ViewPager2 viewPager,
            TabLayout tabLayout) {
        this.coordinator = coordinator;
        this.frameContainer = frameContainer;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
