package app.statistics2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.billing.AdManager;
import app.statistics.MainTabsBinding;
import app.statistics.ui.SelectionViewModel;
import b.n.b.m;
import b.q.a0;
import balloon.UiUtils;
import d.e.b.c.c0.e_2;
import de.lanreno.darttraining.R;

/**
 * Hosts the pager, its tab strip and the banner ad container.
 */
public class StatisticsPagerFragment extends m {

    public MainTabsBinding binding;

    @Override
    public void l0(View view, Bundle savedInstanceState) {
        // Attaches the titles from TabTitleConfigurator to the tabs and pager, so binding must
        // already be set.
        e_2 tabLayout = new e_2(binding.tabLayout, binding.viewPager, new TabTitleConfigurator(StatisticsPagerFragment.this));
        tabLayout.a();
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_statistics_pager, container, false);

        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.ad_view_container;
        FrameLayout adViewContainer = (FrameLayout) view.findViewById(R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.pager;
            ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.pager);
            if (viewPager != null) {
                missingId = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    binding = new MainTabsBinding((CoordinatorLayout) view,
                            adViewContainer,
                            viewPager,
                            tabLayout);

                    // The adapter is built from the host activity, not from this fragment.
                    StatisticsPagerAdapter adapter = new StatisticsPagerAdapter(j());
                    UiUtils.tripleRecyclerViewField(binding.viewPager);
                    // Asks the parent views not to intercept the pager's touch events.
                    binding.viewPager.requestDisallowInterceptTouchEvent(true);
                    binding.viewPager.setAdapter(adapter);
                    // Keeps one page on each side of the current one alive.
                    binding.viewPager.setOffscreenPageLimit(1);
                    return binding.coordinator;
                }
            }
        }
        // Reached when any lookup above returns null; missingId names the first view that was
        // missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void S(Bundle savedInstance) {
        super.S(savedInstance);

    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);

        // Each new selectedSheetId value sends the pager back to its first page.
        new a0(j()).a(SelectionViewModel.class).selectedSheetId.e(this.H(), new TabResetObserver(this));
        // Needs binding to have been set in V.
        AdManager.showBannerAd(binding.frameContainer, j());
    }
}
