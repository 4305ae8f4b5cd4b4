package app.statistics2;

import b.q.r;

public final class TabResetObserver implements r {
    public final StatisticsPagerFragment fragment;

    public TabResetObserver(StatisticsPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // b.q.r
    public final void d(Object obj) {
        StatisticsPagerFragment fragment = this.fragment;
        Long l = (Long) obj;
        // The emitted id is ignored, and every emission returns to the first page.
        fragment.binding.viewPager.setCurrentItem(0);
    }
}
