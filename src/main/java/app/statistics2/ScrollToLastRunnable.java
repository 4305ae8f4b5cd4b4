/*
 * Runnable that, when the layout is partially hidden, finds its offset inside the scroll view,
 * passes it through HeightOffsetFunction for that layout, and lets ScrollToBottomConsumer scroll
 * to the result.
 */
package app.statistics2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.billing.HeightOffsetFunction;
import balloon.UiUtils;

public final class ScrollToLastRunnable implements Runnable {
    public final ConstraintLayout layout;
    public final NestedScrollView scrollView;

    public ScrollToLastRunnable(ConstraintLayout constraintLayout, NestedScrollView nestedScrollView) {

        this.layout = constraintLayout;
        this.scrollView = nestedScrollView;
    }

    @Override
    public final void run() {
        // A fully visible layout causes no scroll, and neither does an empty offset.
        if (UiUtils.isPartiallyHidden(layout)) {
            UiUtils.findChildOffset(scrollView, layout, 0)
                    .map(new HeightOffsetFunction(layout))
                    .ifPresent(new ScrollToBottomConsumer(scrollView));
        }
    }
}
