// Stand-in under the short name the code calls: Play Games' LeaderboardsClient implementation (library
// internal). No games server: submitted scores are kept per application and leaderboard (submittedScores,
// for tests), and the leaderboard intent is a plain Intent. Both need the Games scope granted to the account.
package d.e.b.b.i.j;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class e_2 extends GoogleApi implements LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private static final Map<Context, Map<String, List<Long>>> SCORES = new WeakHashMap<>();

    private final Activity activity;
    private final GoogleSignInAccount account;

    public e_2(Activity activity, GoogleSignInAccount account) {
        this.activity = activity;
        this.account = account;
    }

    /** Test hook: the scores submitted to a leaderboard in the application of context. */
    public static synchronized List<Long> submittedScores(Context context, String leaderboardId) {
        return SCORES.computeIfAbsent(context.getApplicationContext(), app -> new HashMap<>())
                .computeIfAbsent(leaderboardId, id -> new ArrayList<>());
    }

    Intent leaderboardIntent(String leaderboardId) {
        requireGamesScope();
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    void submitScore(String leaderboardId, long score) {
        requireGamesScope();
        // Kept in this process only, where Play Games sends the score to its server.
        submittedScores(activity, leaderboardId).add(score);
    }

    private void requireGamesScope() {
        if (!GoogleSignIn.hasPermissions(account, Games.SCOPE_GAMES_LITE)) {
            throw new IllegalStateException("4: SIGN_IN_REQUIRED");
        }
    }
}
