/*
 * View, duration and callback are fixed at construction, while run reads the view's bounds afresh
 * each time.
 */
package balloon.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

import kotlin.jvm.functions.Function0;

/**
 * Runs a shrinking circular reveal, then calls callback.invoke() when it ends.
 */
public final class RevealThenCallbackRunnable implements Runnable {
  public final View view;

  public final long duration;

  public final Function0 callback;

  @Override
  public final void run() {
    // A detached view gets no animation, and the callback is then never called.
    if (this.view.isAttachedToWindow()) {
      int left = view.getLeft();
      // The centre is the midpoint of the view's edges, e.g. left 100 and right 300 give cx 200;
      // integer division drops a half pixel.
      int cx = (view.getRight() + left) / 2;
      int top = view.getTop();
      int cy = (view.getBottom() + top) / 2;
      // The radius starts at the larger side, 400 for a 400 by 300 view, and ends at 0.
      Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 
          Math.max(view.getWidth(), view.getHeight()), 0.0F);
      animator.setDuration(this.duration);
      animator.start();
      animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              RevealThenCallbackRunnable.this.callback.invoke();
            }
          });
    }  
  }

  public RevealThenCallbackRunnable(View view, long duration, Function0 callback) {
    this.view = view;
    this.duration = duration;
    this.callback = callback;
  }
}
