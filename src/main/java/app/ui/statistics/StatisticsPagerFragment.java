package app.ui.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;

import app.billing.AdManager;
import app.billing.GameType;
import app.statistics.MainTabsBinding;
import app.statistics.ui.StatsHolderViewModel;
import balloon.UiUtils;

import java.util.Objects;

public class StatisticsPagerFragment extends b.n.b.m {
    public MainActivity activity;
    public MainTabsBinding binding;
    public StatsHolderViewModel gameViewModel;
    public int selectedTabId;

    @Override
    public void M(Bundle savedInstanceState) {
        this.O = true;
        AdManager.showBannerAd(this.binding.frameContainer, this.j());
    }

    @Override
    public void S(Bundle savedInstanceState) {
        super.S(savedInstanceState);
        Bundle args = this.r;
        // The tab id comes from newInstance; without arguments, selectedTabId stays 0.
        if (args != null) {
            this.selectedTabId = args.getInt("view_pager_tab_id");
        }
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) j();
        Objects.requireNonNull(activity);
        this.activity = activity;
        View view = inflater.inflate(R.layout.fragment_detail_statistics_pager, container, false);
        // i holds the id checked last, so the exception below names the first view that is
        // missing.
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
                    StatisticsPagerAdapter adapter = new StatisticsPagerAdapter(this.j());
                    UiUtils.tripleRecyclerViewField(this.binding.viewPager);
                    this.binding.viewPager.requestDisallowInterceptTouchEvent(true);
                    this.binding.viewPager.setAdapter(adapter);
                    // Keeps one page on each side of the current page alive.
                    this.binding.viewPager.setOffscreenPageLimit(1);
                    this.gameViewModel = new b.q.a0(this.activity).a(StatsHolderViewModel.class);
                    return this.binding.coordinator;
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void W() {
        // Puts back the generic statistics title; h0 puts in the game-specific one.
        b.b.c.a_2 actionBar = this.activity.G();
        if (actionBar != null) {
            actionBar.q(R.string.title_statistics);
            actionBar.n(false);
            actionBar.m(8);
        }
        this.O = true;
    }

    @Override
    public void h0() {
        this.O = true;
        b.b.c.a_2 actionBar = this.activity.G();
        GameType gameType = this.gameViewModel.selectedType.d();
        // The game title appears only when a game type is selected and there is an action bar.
        if (actionBar != null && gameType != null) {
            actionBar.q(gameType.displayNameId);
            actionBar.n(true);
            actionBar.m(12);
        }
    }

    /**
     * The tab to preselect is stored under "view_pager_tab_id" and read back in S.
     */
    public static StatisticsPagerFragment newInstance(int selectedTabId) {
        Bundle bundle = new Bundle();
        StatisticsPagerFragment fragment = new StatisticsPagerFragment();

        bundle.putInt("view_pager_tab_id", selectedTabId);
        fragment.x0(bundle);
        return fragment;
    }

    @Override
    public void l0(View view, Bundle savedInstanceState) {
        new d.e.b.c.c0.e_2(this.binding.tabLayout, this.binding.viewPager, new TabConfigurator(this)).a();
        // PageSelectRunnable runs 10 ms later, after the tabs have been linked to the pager above.
        this.binding.viewPager.postDelayed(new PageSelectRunnable(this), 10);
    }
}
