/*
 * Circular overlay shape whose radius is the constant 0.0 in every method, with no fields, so
 * every instance prints "radius=0.0", hashes to 0 and equals any other BalloonOverlayCircle; only
 * code in this package can construct it.
 */
package balloon.overlay;

public final class BalloonOverlayCircle extends BalloonOverlayShape {
  @Override
  public final String toString() {
    return (new StringBuilder()).append("BalloonOverlayCircle(radius=").append(0.0F).append(")")
        .toString();
  }

  @Override
  public int hashCode() {
    return Float.floatToIntBits(0.0F);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BalloonOverlayCircle) {
        if (Float.compare(0.0F, 0.0F) == 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  protected BalloonOverlayCircle() {
    super(null);
  }
}
