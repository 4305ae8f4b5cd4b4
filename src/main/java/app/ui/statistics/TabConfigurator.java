/*
 * Titles the statistics pager tabs by position: 0 is the sheet tab, 1 is month, 2 is year, and any
 * other position gets an empty title.
 */
package app.ui.statistics;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.lanreno.darttraining.R;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final StatisticsPagerFragment owner;

    public TabConfigurator(StatisticsPagerFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        String title;
        Context context = this.owner.getContext();
        // When getContext() returns null, every tab gets an empty title and no string is looked up.
        if(context == null) {
            title = "";
        }
        else if(position != 0) {
            // Position 0 is handled by the else branch below, so this switch only sees non-zero
            // positions.
            switch(position) {
                case 1: {
                    title = context.getString(R.string.month);
                    break;
                }
                case 2: {
                    title = context.getString(R.string.year);
                    break;
                }
                default: {
                    title = "";
                }
            }
        }
        else {
            title = context.getString(R.string.sheet);
        }

        // Every branch assigns title, so each tab gets its text set, even when it is empty.
        tab.setText(title);
    }
}
