/*
 * Hosts the statistics tabs: it inflates a pager layout, checks its three required views by id,
 * and attaches a StatisticsPagerAdapter, tab titles and a banner ad. The tab index passed to
 * newInstance travels through the arguments into selectedTabId in onCreate, and onViewCreated
 * schedules PageSelectRunnable shortly after the tabs are attached. onResume titles the action bar
 * with the game chosen in the activity-scoped StatsHolderViewModel, and onDestroy puts the generic
 * title back.
 */
package app.ui.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;

import app.billing.AdManager;
import app.billing.GameType;
import app.statistics.MainTabsBinding;
import app.statistics.ui.StatsHolderViewModel;
import balloon.UiUtils;

import java.util.Objects;

public class StatisticsPagerFragment extends Fragment {
    public MainActivity activity;
    public MainTabsBinding binding;
    public StatsHolderViewModel gameViewModel;
    /**
     * Zero when the fragment was created without arguments.
     */
    public int selectedTabId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding and its ad container already exist here.
        AdManager.showBannerAd(this.binding.frameContainer, this.getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.selectedTabId = args.getInt("view_pager_tab_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        Objects.requireNonNull(activity);
        this.activity = activity;
        View view = inflater.inflate(R.layout.fragment_detail_statistics_pager, container, false);
        // i always holds the id being checked, so the exception below names the first missing
        // view, e.g. R.id.pager when the pager is absent.
        int i = R.id.ad_view_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.ad_view_container);
        if (frameLayout != null) {
            i = R.id.pager;
            ViewPager2 pager = (ViewPager2) view.findViewById(R.id.pager);
            if (pager != null) {
                i = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    this.binding = new MainTabsBinding((CoordinatorLayout) view, frameLayout, pager, tabLayout);
                    // Built from the activity, so the page fragments are tied to the activity's
                    // fragment manager and lifecycle rather than to this fragment's.
                    StatisticsPagerAdapter adapter = new StatisticsPagerAdapter(this.getActivity());
                    UiUtils.tripleRecyclerViewField(this.binding.viewPager);
                    // Asks the pager's parents not to intercept its touch events.
                    this.binding.viewPager.requestDisallowInterceptTouchEvent(true);
                    this.binding.viewPager.setAdapter(adapter);
                    // Keeps one page on each side of the current one alive, so neighbouring tabs
                    // are created before they are shown.
                    this.binding.viewPager.setOffscreenPageLimit(1);
                    // Same activity-scoped instance as in StatisticsFragment, so both see one
                    // selectedType.
                    this.gameViewModel = new ViewModelProvider(this.activity).get(StatsHolderViewModel.class);
                    return this.binding.coordinator;
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        // Puts back the generic statistics title; onResume puts in the game-specific one.
        ActionBar actionBar = this.activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_statistics);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = this.activity.getSupportActionBar();
        GameType gameType = this.gameViewModel.selectedType.getValue();
        // Nothing changes when no game is chosen yet or the activity has no action bar.
        if (actionBar != null && gameType != null) {
            actionBar.setTitle(gameType.displayNameId);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        }
    }

    /**
     * The tab to preselect is stored under "view_pager_tab_id" and read back in onCreate.
     */
    public static StatisticsPagerFragment newInstance(int selectedTabId) {
        Bundle bundle = new Bundle();
        StatisticsPagerFragment fragment = new StatisticsPagerFragment();

        bundle.putInt("view_pager_tab_id", selectedTabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter was set in onCreateView, which runs earlier; TabLayoutMediator.attach needs
        // it to be present.
        new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new TabConfigurator(this)).attach();
        // Posted with a 10 ms delay, so it runs after onViewCreated has returned and the mediator
        // is attached.
        this.binding.viewPager.postDelayed(new PageSelectRunnable(this), 10);
    }
}
