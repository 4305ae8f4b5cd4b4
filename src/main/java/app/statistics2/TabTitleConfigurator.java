/*
 * Names the pager tabs: positions 0, 1 and 2 get the sheet, month and year strings, following the
 * page order of StatisticsPagerAdapter.
 */
package app.statistics2;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lanreno.darttraining.R;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final StatisticsPagerFragment fragment;

    public TabTitleConfigurator(StatisticsPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Context context = fragment.getContext();
        // The title stays empty when the fragment has no context or the position is outside 0 to
        // 2.
        String text = "";
        if (context != null) {
            if (position == 0) {
                text = context.getString(R.string.sheet);
            } else if (position == 1) {
                text = context.getString(R.string.month);
            } else if (position == 2) {
                text = context.getString(R.string.year);
            }
        }
        tab.setText(text);
    }
}
