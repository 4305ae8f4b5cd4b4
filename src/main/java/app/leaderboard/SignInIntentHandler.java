/*
 * Success listener for the leaderboard read task that starts the returned Intent from the fragment
 * with request code 3333.
 */
package app.leaderboard;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SignInIntentHandler implements OnSuccessListener {

    public final LeaderboardFragment fragment;

    public SignInIntentHandler(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object o) {
        Intent intent = (Intent) o;
        // Skipped when the fragment is no longer attached, since starting an activity from a
        // detached fragment throws.
        if (fragment.isAdded())
            fragment.startActivityForResult(intent, 3333);
    }
}
