package balloon.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class ShowRevealRunnable implements Runnable {
  public final View view;

  public final long duration;

  @Override
  public final void run() {
    // A detached view gets no reveal and keeps its current visibility, because
    // createCircularReveal needs an attached view.
    if (this.view.isAttachedToWindow()) {
      this.view.setVisibility(0);
      View $this$also$iv = this.view;
      int left$iv = $this$also$iv.getLeft();
      int cx$iv = ($this$also$iv.getRight() + left$iv) / 2;
      int top$iv = $this$also$iv.getTop();
      int cy$iv = ($this$also$iv.getBottom() + top$iv) / 2;
      // The radius grows from 0 to the larger side. For example, a 200 by 120 view ends at radius
      // 200.
      Animator $receiver$iv = ViewAnimationUtils.createCircularReveal($this$also$iv, cx$iv, cy$iv, 0.0F, 
          Math.max($this$also$iv.getWidth(), $this$also$iv.getHeight()));
      $receiver$iv.setDuration(this.duration);
      $receiver$iv.start();
    }  
  }

  public ShowRevealRunnable(View view, long duration) {
    this.view = view;
    this.duration = duration;
  }
}
