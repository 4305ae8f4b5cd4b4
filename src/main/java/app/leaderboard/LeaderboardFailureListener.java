/*
 * Failure listener for the leaderboard task that shows a long toast combining the leaderboard
 * error text with the exception's message.
 */
package app.leaderboard;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnFailureListener;

import de.lanreno.darttraining.R;

public final class LeaderboardFailureListener implements OnFailureListener {

    public final LeaderboardFragment fragment;
    public final FragmentActivity activity;

    public LeaderboardFailureListener(LeaderboardFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // Text comes from the fragment's resources, while the toast is shown using the activity
        // captured when the listener was built.
        Toast.makeText(
                activity,
                this.fragment.getString(R.string.error_starting_leaderboard) + ": " + e.getMessage(),
                Toast.LENGTH_LONG).show();
    }
}
