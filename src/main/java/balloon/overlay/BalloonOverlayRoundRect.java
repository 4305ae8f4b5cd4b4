/*
 * Rounded-rectangle overlay shape with both radii fixed at 0.0 and no fields. hashCode combines
 * the two zero bit patterns as 0 * 31 + 0 = 0, and equals holds for any two instances because both
 * float comparisons always match; only this package can construct it.
 */
package balloon.overlay;

public final class BalloonOverlayRoundRect extends BalloonOverlayShape {
  @Override
  public final String toString() {
    return (new StringBuilder()).append("BalloonOverlayRoundRect(radiusX=").append(0.0F)
        .append(", radiusY=").append(0.0F).append(")").toString();
  }

  @Override
  public int hashCode() {
    int result = Float.floatToIntBits(0.0F);
    result = result * 31 + Float.floatToIntBits(0.0F);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BalloonOverlayRoundRect) {
        if (Float.compare(0.0F, 0.0F) == 0 && (Float.compare(0.0F, 0.0F) == 0)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  protected BalloonOverlayRoundRect() {
    super(null);
  }
}
