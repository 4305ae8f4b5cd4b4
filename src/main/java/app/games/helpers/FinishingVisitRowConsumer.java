/*
 * Adds one column per visit to the finishing results table: the target as a bold label in the
 * headline row and a result icon in the row below.
 */
package app.games.helpers;

import android.widget.ImageView;

import app.results.Visit;
import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.FinishingActivity;

import java.util.function.Consumer;

public final class FinishingVisitRowConsumer implements Consumer<Visit> {
    private final FinishingActivity activity;

    public FinishingVisitRowConsumer(FinishingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Visit visit) {
        activity.resultsHeadlineRow.addView(activity.resultCellFactory.createBoldLabel(visit.getTarget()));
        // Exactly one hit shows the green hook; any other count, 0 or 2 alike, shows the red x.
        int icon = visit.getHits() == 1 ? R.drawable.ic_green_hook : R.drawable.ic_red_x;
        ImageView imageView = activity.resultCellFactory.createIcon(icon);
        activity.resultsRow.addView(imageView);
    }
}
