/*
 * Click handler that passes the value 0 to recordCheckoutAnswer on the finishing activity it was
 * built with.
 */
package app.games.helpers;

import android.view.View;

import de.lanreno.darttraining.games.FinishingActivity;

public final class FinishingButton0Listener implements View.OnClickListener {
    private final FinishingActivity activity;

    public FinishingButton0Listener(FinishingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordCheckoutAnswer(0);
    }
}
