/*
 * Observer that returns the fragment's pager to its first page on every change; the value is cast
 * to Long but otherwise unused.
 */
package app.statistics2;

import androidx.lifecycle.Observer;

public final class TabResetObserver implements Observer<Object> {
    public final StatisticsPagerFragment fragment;

    public TabResetObserver(StatisticsPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Long l = (Long) obj;
        fragment.binding.viewPager.setCurrentItem(0);
    }
}
