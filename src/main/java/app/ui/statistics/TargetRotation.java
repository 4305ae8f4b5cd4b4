package app.ui.statistics;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Optional;

public class TargetRotation {
    public final List<Entry> targets;
    public Entry currentTarget;
    public int index = 0;

    public TargetRotation(List<Entry> targets) {
        this.targets = targets;
    }

    /**
     * Get the next target in the current sequence.
     */
    public Optional<Entry> nextTarget(Highlight highlight) {
        // Returns nothing for a null or empty list. A highlight on a different x starts the cycle
        // again from the first target.
        if (this.targets == null || this.targets.isEmpty()) {
            return Optional.empty();
        }
        // reset the index if previous highlight is from another target
        if (this.currentTarget != null &&
                highlight.getX() != this.currentTarget.getX()) {
            index = 0;
        }

        // The index wraps to 0 after the last target, e.g. with size 3 the order is 0, 1, 2, 0.
        Entry target = this.targets.get(index);
        currentTarget = target;
        // increase the index and start via 0 again
        index = targets.size() > index + 1 ? index + 1 : 0;
        // With more than one target, a target that is already highlighted is skipped by moving on
        // to the next one.
        boolean previousSame = this.targets.size() > 1 && target.getX() == highlight.getX();
        if (previousSame) {
            return nextTarget(highlight);
        }
        return Optional.of(target);
    }
}
