/*
 * Runnable that scrolls the given HorizontalScrollView all the way to its right edge with
 * fullScroll(FOCUS_RIGHT) each time it runs.
 */
package app.games.helpers;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class ScrollToEndRunnable implements Runnable {
    private final HorizontalScrollView scrollView;

    public ScrollToEndRunnable(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
