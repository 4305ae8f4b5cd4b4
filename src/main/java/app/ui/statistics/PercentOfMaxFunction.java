/*
 * Scales a DataPoint's value against the max given at construction to a rounded int where max maps
 * to 25, e.g. value 40 with max 80 gives 12.5, rounded to 13.
 */
package app.ui.statistics;

import java.util.Objects;
import java.util.function.Function;

public final class PercentOfMaxFunction implements Function {
    public final Float max;
    public final MapBuildTask owner;

    public PercentOfMaxFunction(MapBuildTask owner, Float f) {
        this.owner = owner;
        this.max = f;
    }

    @Override
    public final Object apply(Object obj) {
        Float f = this.max;
        DataPoint dataPoint = (DataPoint) obj;
        Objects.requireNonNull(owner);
        return Math.round(dataPoint.value * 25.0f / f.floatValue());
    }
}
