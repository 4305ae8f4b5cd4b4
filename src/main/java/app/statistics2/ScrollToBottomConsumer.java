/*
 * Smoothly scrolls the view over 250 ms so the given y offset lands 100 px above its bottom edge,
 * and resets the horizontal scroll to 0.
 */
package app.statistics2;

import androidx.core.widget.NestedScrollView;

import java.util.function.Consumer;

public final class ScrollToBottomConsumer implements Consumer {
    public final NestedScrollView scrollView;

    public ScrollToBottomConsumer(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void accept(Object input) {
        // Example: an offset of 1500 and a view height of 1000 give a target scrollY of 600.
        int scrollY = ((Integer) input).intValue() - scrollView.getHeight() + 100;
        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), scrollY - scrollView.getScrollY(), 250);
    }
}
