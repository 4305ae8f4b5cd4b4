/*
 * Hosts the statistics pager with its tab strip and a banner ad container. onCreateView builds the
 * view binding and the pager adapter. onViewCreated links the tabs to the pages, with titles from
 * TabTitleConfigurator. onActivityCreated resets the pager to its first page whenever the selected
 * sheet changes, and shows the banner ad. Later steps read the binding set in onCreateView, so
 * that method must succeed first.
 */
package app.statistics2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.billing.AdManager;
import app.statistics.MainTabsBinding;
import app.statistics.ui.SelectionViewModel;
import balloon.UiUtils;
import de.lanreno.darttraining.R;

public class StatisticsPagerFragment extends Fragment {

    public MainTabsBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayoutMediator tabLayout = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabTitleConfigurator(StatisticsPagerFragment.this));
        tabLayout.attach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_statistics_pager, container, false);

        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.ad_view_container;
        // The three views are checked in order, and missingId holds the id of the view being
        // checked, so the exception names the first view not found.
        FrameLayout adViewContainer = (FrameLayout) view.findViewById(R.id.ad_view_container);
        if (adViewContainer != null) {
            missingId = R.id.pager;
            ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.pager);
            if (viewPager != null) {
                missingId = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    // The inflated root is cast to CoordinatorLayout, so the layout's root must be
                    // one.
                    binding = new MainTabsBinding((CoordinatorLayout) view,
                            adViewContainer,
                            viewPager,
                            tabLayout);

                    StatisticsPagerAdapter adapter = new StatisticsPagerAdapter(getActivity());
                    UiUtils.tripleRecyclerViewField(binding.viewPager);
                    binding.viewPager.requestDisallowInterceptTouchEvent(true);
                    binding.viewPager.setAdapter(adapter);
                    // Keeps one page on each side of the current page alive.
                    binding.viewPager.setOffscreenPageLimit(1);
                    return binding.coordinator;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observer is tied to the view lifecycle and uses the activity's SelectionViewModel,
        // so a sheet picked elsewhere in the activity returns the pager to page 0.
        new ViewModelProvider(getActivity()).get(SelectionViewModel.class).selectedSheetId.observe(this.getViewLifecycleOwner(), new TabResetObserver(this));
        // Needs binding to have been set in onCreateView.
        AdManager.showBannerAd(binding.frameContainer, getActivity());
    }
}
