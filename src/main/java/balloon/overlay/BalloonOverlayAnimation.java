/*
 * Two overlay animation modes: none, or a fade.
 */
package balloon.overlay;

public enum BalloonOverlayAnimation {
  NONE, FADE;
}
