/*
 * Submits a fixed score to the app's leaderboard for a Google account passed to accept. It first
 * checks that the account holds the Games Lite scope and throws SignInRequiredException otherwise.
 * It then builds a leaderboards client from the helper's activity and issues a write call carrying
 * the leaderboard id and the score.
 */
package app.profile;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import de.lanreno.darttraining.R;

import java.util.Objects;
import java.util.function.Consumer;

public final class SubmitScoreConsumer implements Consumer {

    public final GoogleSignInHelper helper;
    /**
     * Raw leaderboard score, fixed when the consumer is built; each accept submits this same
     * value.
     */
    public final int score;

    public SubmitScoreConsumer(GoogleSignInHelper helper, int score) {
        this.helper = helper;
        this.score = score;
    }

    @Override
    public final void accept(Object account) {
        int score = this.score;
        // The argument must be a GoogleSignInAccount or the cast throws ClassCastException.
        final GoogleSignInAccount signInAccount = (GoogleSignInAccount) account;

        Objects.requireNonNull(helper);
        // If GoogleSignIn.hasPermissions returns false for the account and the Games scope, it throws
        // SignInRequiredException and submits nothing.
        if (!GoogleSignIn.hasPermissions(signInAccount, Games.SCOPE_GAMES_LITE)) {
            throw new SignInRequiredException();
        }
        // Submit the score to the leaderboard for the signed-in account
        final LeaderboardsClient client = Games.getLeaderboardsClient(helper.activity, signInAccount);
        final String id = helper.activity.getString(R.string.leaderboard_id);
        // The client is cast to e_2 and used through its GoogleApi type; the id and score go into
        // g_2, which is wrapped by c_2 as the call's run step before doWrite issues the built
        // call.
        GoogleApi apiClient = (d.e.b.b.i.j.e_2) client;
        d.e.b.b.i.j.g_2 submitCall = new d.e.b.b.i.j.g_2(id, score);
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.run(new d.e.b.b.i.j.c_2(submitCall));
        apiClient.doWrite(builder.build());
    }
}
