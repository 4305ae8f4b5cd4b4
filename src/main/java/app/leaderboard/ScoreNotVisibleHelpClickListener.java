package app.leaderboard;

import android.view.View;

import balloon.UiUtils;

import de.lanreno.darttraining.R;

/**
 * Listener to open a Popup, explaining what to do when the leaderboard
 * score is not visible
 */
public final class ScoreNotVisibleHelpClickListener implements View.OnClickListener {

    public final LeaderboardFragment fragment;

    public ScoreNotVisibleHelpClickListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resolves the question and explanation strings on each click and shows them together in a
     * single OK dialog.
     */
    @Override
    public final void onClick(View v) {
        String title = fragment.getString(R.string.question_score_not_visible);
        String explanation = fragment.getString(R.string.explanation_score_not_visible);
        UiUtils.showOkDialog(
                fragment.getActivity(),
                title,
                explanation
        );

    }
}
