/*
 * Switches the pager to the owner's selectedTabId, reading that value when run rather than when
 * created.
 */
package app.ui.statistics;

public final class PageSelectRunnable implements Runnable {
    public final StatisticsPagerFragment owner;

    public PageSelectRunnable(StatisticsPagerFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.binding.viewPager.setCurrentItem(this.owner.selectedTabId);
    }
}
