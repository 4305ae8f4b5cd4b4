// Stand-in under the short name the code calls: com.skydoves.balloon.ArrowOrientation.
package d.i.a;

import com.skydoves.balloon.ArrowOrientation;

public enum b_2 {
    TOP(ArrowOrientation.TOP);

    /** The served constant. */
    public final ArrowOrientation value;

    b_2(ArrowOrientation value) {
        this.value = value;
    }
}
