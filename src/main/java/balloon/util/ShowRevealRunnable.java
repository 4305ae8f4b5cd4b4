/*
 * Shows a view with a circular reveal around its centre that grows from radius 0 to its larger
 * side over the given duration; a detached view is left untouched.
 */
package balloon.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class ShowRevealRunnable implements Runnable {
  public final View view;

  public final long duration;

  @Override
  public final void run() {
    if (this.view.isAttachedToWindow()) {
      // The view is made visible before the animator starts so the growing clip has something to
      // draw.
      this.view.setVisibility(View.VISIBLE);
      int left = view.getLeft();
      int cx = (view.getRight() + left) / 2;
      int top = view.getTop();
      int cy = (view.getBottom() + top) / 2;
      Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0F, 
          Math.max(view.getWidth(), view.getHeight()));
      animator.setDuration(this.duration);
      animator.start();
    }  
  }

  public ShowRevealRunnable(View view, long duration) {
    this.view = view;
    this.duration = duration;
  }
}
