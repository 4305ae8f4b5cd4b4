/*
 * Abstract base for overlay shapes; its constructor ignores its single argument.
 */
package balloon.overlay;

public abstract class BalloonOverlayShape {
  public BalloonOverlayShape(h.g.b.a_2 marker) {}
}
