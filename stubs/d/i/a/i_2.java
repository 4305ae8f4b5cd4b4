// Stand-in under the short name the code calls: com.skydoves.balloon.BalloonAnimation.
package d.i.a;

import com.skydoves.balloon.BalloonAnimation;

public enum i_2 {
    FADE(BalloonAnimation.FADE);

    /** The served constant. */
    public final BalloonAnimation value;

    i_2(BalloonAnimation value) {
        this.value = value;
    }
}
