/*
 * Smoothly scrolls over 250 ms so the given y offset sits 100 px below the view's top, with the
 * horizontal scroll reset to 0.
 */
package app.statistics2;

import androidx.core.widget.NestedScrollView;

import java.util.function.Consumer;

public final class ScrollToTopConsumer implements Consumer {
    public final NestedScrollView scrollView;

    public ScrollToTopConsumer(NestedScrollView nestedScrollView) {
        this.scrollView = nestedScrollView;
    }

    @Override
    public final void accept(Object obj) {
        int intValue = ((Integer) obj).intValue() - 100;
        // smoothScrollBy takes deltas: an offset of 900 at scrollY 300 gives a target of 800 and a
        // dy of 500.
        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), intValue - scrollView.getScrollY(), 250);
    }
}
