/*
 * Pairs two anchor overlay views, first and second, as public final fields; the constructor stores
 * each argument unchanged, with no null checks.
 */
package balloon.binding;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

@SuppressWarnings("all")
public final class BalloonOverlayBinding {
  public final BalloonAnchorOverlayView anchorOverlayFirst;

  public final BalloonAnchorOverlayView anchorOverlaySecond;

  public BalloonOverlayBinding(BalloonAnchorOverlayView anchorOverlayFirst,
      BalloonAnchorOverlayView anchorOverlaySecond) {
    this.anchorOverlayFirst = anchorOverlayFirst;
    this.anchorOverlaySecond = anchorOverlaySecond;
  }
}
