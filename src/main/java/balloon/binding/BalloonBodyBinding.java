/*
 * Holds the seven views of one balloon layout as public final fields, so callers reach each view
 * without a lookup. The constructor is the only way to fill them. It stores each argument in the
 * field of the same name and checks none of them for null.
 */
package balloon.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.skydoves.balloon.vectortext.VectorTextView;

@SuppressWarnings("all")
public final class BalloonBodyBinding {
  public final FrameLayout balloonContainer;

  public final FrameLayout balloonOverlay;

  public final AppCompatImageView balloonIcon;

  public final CardView balloonCard;

  public final RelativeLayout balloonRoot;

  public final VectorTextView balloonText;

  public final RelativeLayout balloonBody;

  public BalloonBodyBinding(FrameLayout balloonContainer, FrameLayout balloonOverlay,
      AppCompatImageView balloonIcon, CardView balloonCard, RelativeLayout balloonRoot,
      VectorTextView balloonText, RelativeLayout balloonBody) {
    this.balloonContainer = balloonContainer;
    this.balloonOverlay = balloonOverlay;
    this.balloonIcon = balloonIcon;
    this.balloonCard = balloonCard;
    this.balloonRoot = balloonRoot;
    this.balloonText = balloonText;
    this.balloonBody = balloonBody;
  }
}
