/*
 * Shows the rows of one game type's statistics when statisticsData changes. It fills the tile's
 * recycler with a StatisticsExpandableAdapter in a seven-column grid. It then posts a scroll of
 * the outer scroll view, using ScrollAfterLayout in landscape and ScrollToLastRunnable otherwise.
 */
package app.statistics.ui;

import android.content.res.Configuration;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.GameType;
import app.statistics2.ScrollAfterLayout;
import app.statistics2.ScrollToLastRunnable;

import de.lanreno.darttraining.statistics.sheet.StatisticsExpandableAdapter;

import java.util.List;

public final class StatisticsObserver implements Observer<Object>
{
    public final StatisticsFragment fragment;

    public StatisticsObserver(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final StatisticsData statisticsData = (StatisticsData)o;
        final List<SheetRow> rows = statisticsData.rows;
        final RecyclerView recyclerView = statisticsData.pointsBinding.recyclerView;
        final GameType sheet = statisticsData.sheet;
        recyclerView.setVisibility(View.VISIBLE);
        // Nested scrolling is off so that the outer NestedScrollView scrolls the page while the
        // grid sits inside it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new StatisticsExpandableAdapter(rows, sheet, fragment.activity));
        // A new adapter and layout manager are set on each update, replacing those of the previous
        // data.
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.activity, 7));
        final NestedScrollView scrollView = fragment.binding.scrollView;
        final ConstraintLayout root = statisticsData.pointsBinding.rootLayout;
        // Posting defers the scroll until after the new
        // adapter has been laid out.
        if (fragment.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            scrollView.post(new ScrollAfterLayout(root, scrollView));
        }
        else {
            scrollView.post(new ScrollToLastRunnable(root, scrollView));
        }
    }
}
