/*
 * Scales a DataPoint's value against a fixed 100 to a rounded int where 100 maps to 25, e.g. 62
 * gives 15.5, rounded to 16.
 */
package app.ui.statistics;

import java.util.Objects;
import java.util.function.Function;

public final class PercentRounder implements Function {
    public final MapBuildTask owner;

    public PercentRounder(MapBuildTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        DataPoint dataPoint = (DataPoint) obj;
        Objects.requireNonNull(owner);
        Float valueOf = Float.valueOf(100.0f);
        return Math.round(dataPoint.value * 25.0f / valueOf.floatValue());
    }
}
