/*
 * Click listener that reruns the fragment's openLeaderboard flow, repeating the sign-in,
 * permission or display step.
 */
package app.leaderboard;

import android.view.View;

public final class OpenLeaderboardClickListener implements View.OnClickListener {

    public final LeaderboardFragment fragment;

    public OpenLeaderboardClickListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openLeaderboard();
    }
}
