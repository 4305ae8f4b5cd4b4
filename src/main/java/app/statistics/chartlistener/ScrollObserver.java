/*
 * Scrolls the fragment's scroll view to a game tile when the tile's binding is posted. The work is
 * posted to the view's queue so it runs after the pending layout. Landscape uses ScrollAfterLayout
 * and portrait uses ScrollToLastRunnable, and both receive the tile's root layout and the scroll
 * view.
 */
package app.statistics.chartlistener;

import android.content.res.Configuration;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.lifecycle.Observer;

import app.statistics.ExpandableStatisticsBinding;
import app.statistics2.ScrollAfterLayout;
import app.statistics2.ScrollToLastRunnable;

/**
 * {@link androidx.lifecycle.Observer} which scrolls the view once the game statistics are loaded
 */
final class ScrollObserver implements Observer<ExpandableStatisticsBinding> {
    private final MonthStatisticsFragment fragment;

    ScrollObserver(MonthStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ExpandableStatisticsBinding tileBinding) {
        NestedScrollView scrollView = fragment.binding.scrollView;
        ConstraintLayout rootLayout = tileBinding.rootLayout;
        // This requires the fragment to be attached to an activity when a binding is posted.
        int orientation = fragment.getActivity().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            scrollView.post(new ScrollAfterLayout(rootLayout, scrollView));
        } else {
            scrollView.post(new ScrollToLastRunnable(rootLayout, scrollView));
        }

    }
}
