package balloon.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Runs a shrinking circular reveal, then calls callback.a() when it ends.
 */
public final class RevealThenCallbackRunnable implements Runnable {
  public final View view;

  public final long duration;

  public final h.g.a.a_2 callback;

  @Override
  public final void run() {
    // When the view is detached, nothing runs and callback is never called.
    if (this.view.isAttachedToWindow()) {
      int left = view.getLeft();
      int cx = (view.getRight() + left) / 2;
      int top = view.getTop();
      int cy = (view.getBottom() + top) / 2;
      // The radius shrinks from the larger side down to 0, the reverse of ShowRevealRunnable.
      Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 
          Math.max(view.getWidth(), view.getHeight()), 0.0F);
      animator.setDuration(this.duration);
      animator.start();
      // onAnimationEnd also fires after a cancel, so callback runs either way once the animation
      // has started.
      animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              RevealThenCallbackRunnable.this.callback.a();
            }
          });
    }  
  }

  public RevealThenCallbackRunnable(View view, long duration, h.g.a.a_2 callback) {
    this.view = view;
    this.duration = duration;
    this.callback = callback;
  }
}
