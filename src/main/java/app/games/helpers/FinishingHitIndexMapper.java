/*
 * Maps a visit to the position of its target in FinishingActivity.CHECKOUT_CODES; List.indexOf
 * gives -1 for a target not in the list.
 */
package app.games.helpers;

import app.results.Visit;
import de.lanreno.darttraining.games.FinishingActivity;

import java.util.function.Function;

public final class FinishingHitIndexMapper implements Function<Visit, Integer> {
    public static final FinishingHitIndexMapper INSTANCE = new FinishingHitIndexMapper();

    @Override
    public Integer apply(Visit hit) {
        return FinishingActivity.CHECKOUT_CODES.indexOf(hit.getTarget());
    }
}
