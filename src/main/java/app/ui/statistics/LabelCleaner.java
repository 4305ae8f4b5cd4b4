/*
 * Maps a DataPoint to its label with every "D" and "T" removed anywhere in it, e.g. "T20" becomes
 * "20" and "DT5" becomes "5".
 */
package app.ui.statistics;

import java.util.Objects;
import java.util.function.Function;

public final class LabelCleaner implements Function {
    public final MapBuildTask owner;

    public LabelCleaner(MapBuildTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        DataPoint dataPoint = (DataPoint) obj;
        Objects.requireNonNull(owner);
        return dataPoint.label.replace("D", "").replace("T", "");
    }
}
