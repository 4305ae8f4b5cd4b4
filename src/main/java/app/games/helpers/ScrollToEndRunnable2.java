package app.games.helpers;

import android.widget.HorizontalScrollView;

/**
 * Each run scrolls the given horizontal view fully to its right end.
 */
public final class ScrollToEndRunnable2 implements Runnable {

    public final HorizontalScrollView scrollView;

    public ScrollToEndRunnable2(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }
}
