/*
 * Adds one column per visit to the scoring results table: the target as a bold label in the
 * headline row and the hit count as plain text in the result row.
 */
package app.games.helpers;

import app.results.Visit;
import de.lanreno.darttraining.games.ScoringActivity;

import java.util.function.Consumer;

public final class ScoringVisitRowConsumer implements Consumer<Visit> {
    private final ScoringActivity activity;

    public ScoringVisitRowConsumer(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Visit visit) {
        activity.headlineRow.addView(activity.resultCellFactory.createBoldLabel(visit.getTarget()));
        activity.resultRow.addView(activity.resultCellFactory.createLabel(String.valueOf(visit.getHits())));
    }
}
