/*
 * Runnable that, when the layout is partially hidden, looks up its offset inside the scroll view
 * and scrolls so the layout starts near the top.
 */
package app.statistics2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import balloon.UiUtils;

public final class ScrollAfterLayout implements Runnable {
    public final ConstraintLayout layout;
    public final NestedScrollView scrollView;

    public ScrollAfterLayout(ConstraintLayout layout, NestedScrollView scrollView) {
        this.layout = layout;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // If no offset is found, the Optional is empty and nothing scrolls.
        if (UiUtils.isPartiallyHidden(layout))
            UiUtils.findChildOffset(scrollView, layout, 0)
                    .ifPresent(new ScrollToTopConsumer(scrollView));
    }
}
