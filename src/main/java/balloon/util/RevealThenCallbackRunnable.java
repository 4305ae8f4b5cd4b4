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
      View $this$also$iv = this.view;
      int left$iv = $this$also$iv.getLeft();
      int cx$iv = ($this$also$iv.getRight() + left$iv) / 2;
      int top$iv = $this$also$iv.getTop();
      int cy$iv = ($this$also$iv.getBottom() + top$iv) / 2;
      // The radius shrinks from the larger side down to 0, the reverse of ShowRevealRunnable.
      Animator $receiver$iv = ViewAnimationUtils.createCircularReveal($this$also$iv, cx$iv, cy$iv, 
          Math.max($this$also$iv.getWidth(), $this$also$iv.getHeight()), 0.0F);
      $receiver$iv.setDuration(this.duration);
      $receiver$iv.start();
      // onAnimationEnd also fires after a cancel, so callback runs either way once the animation
      // has started.
      $receiver$iv.addListener(new AnimatorListenerAdapter() {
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
