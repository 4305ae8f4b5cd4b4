/*
 * Stateless overlay shape; INSTANCE offers one shared object, though the constructor stays public.
 */
package balloon.overlay;

public final class BalloonOverlayUnbounded extends BalloonOverlayShape {
  public static final BalloonOverlayUnbounded INSTANCE = new BalloonOverlayUnbounded();

  public BalloonOverlayUnbounded() {
    super(null);
  }
}
