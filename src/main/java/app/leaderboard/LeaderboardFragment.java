/*
 * Hosts the leaderboard screen and leads the user from their sign-in state to the shown
 * leaderboard. onViewCreated builds the sign-in helper and calls openLeaderboard at once, and
 * tapping the trophy image calls it again. Without an account, a balloon tooltip points at the
 * toolbar profile image. An account lacking the games scope gets a permission screen with request
 * code 123, and onActivityResult reruns openLeaderboard on success. With the scope granted, a read
 * task starts whose outcome goes to SignInIntentHandler or LeaderboardFailureListener on the main
 * thread.
 */
package app.leaderboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.skydoves.balloon.Balloon;

import app.profile.GoogleSignInHelper;

import balloon.UiUtils;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;

import java.util.Optional;
import java.util.concurrent.Executor;

public class LeaderboardFragment extends Fragment {

    public GoogleSignInHelper signInHelper;

    public final void openLeaderboard() {
        Optional<GoogleSignInAccount> signInAcc = signInHelper.getSignedInAccount();

        if (signInAcc.isPresent()) {
            GoogleSignInAccount account = signInAcc.get();
            // One-element array holding only the games-lite scope, which the account must already
            // hold to skip the permission request.
            Scope[] scopes = new Scope[1];
            Scope gamesScope = scopes[0] = Games.SCOPE_GAMES_LITE;
            if (!GoogleSignIn.hasPermissions(account, scopes)) {
                // The permission request asks for the games scope together with the email scope.
                Scope[] requestedScopes = {gamesScope, new Scope("email")};
                // Both checks throw on null; neither argument can be null here.
                Preconditions.checkNotNull(this, "Please provide a non-null Fragment");
                Preconditions.checkNotNull(requestedScopes, "Please provide at least one scope");
                // The result comes back in onActivityResult with request code 123.
                startActivityForResult(b.q.d0.a_2.L(getActivity(), account, requestedScopes), 123);
            } else {
                FragmentActivity activity = this.getActivity();

                // Does nothing when getActivity() returns null.
                if (activity != null) {
                    LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(activity, account);
                    String leaderboardId = getString(R.string.leaderboard_id);
                    GoogleApi api = (d.e.b.b.i.j.e_2) leaderboardsClient;
                    d.e.b.b.i.j.f_2 intentCall = new d.e.b.b.i.j.f_2(leaderboardId, -1, -1);
                    TaskApiCall.Builder callBuilder = TaskApiCall.builder();
                    callBuilder.run(new d.e.b.b.i.j.c_2(intentCall));
                    // The task's success value must be an Intent, since SignInIntentHandler casts
                    // it before starting it.
                    Task leaderboardTask = api.doRead(callBuilder.build());
                    SignInIntentHandler intentHandler = new SignInIntentHandler(this);
                    // Both listeners run on the main thread, where the toast and the activity
                    // start take place.
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    leaderboardTask.addOnSuccessListener(executor, intentHandler);
                    leaderboardTask.addOnFailureListener(executor, new LeaderboardFailureListener(this, activity));
                }
            }
        } else {
            Activity activity = this.getActivity();

            if (activity != null) {
                // The anchor is looked up on the host activity's views, not on this fragment's
                // view.
                View anchor = activity.findViewById(R.id.img_toolbar_profile_image);
                Balloon balloon = UiUtils.createBalloon(anchor, activity,
                        R.string.login_required_for_leaderboard, R.drawable.ic_leaderboard_selected_24dp, false);
                // The shown balloon is then kept on MainActivity as its tooltipBalloon.
                balloon.showAlignBottom(anchor);
                ((MainActivity) activity).tooltipBalloon = balloon;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Assumes the host is MainActivity with a support action bar; the title is set again on
        // every resume.
        MainActivity mainActivity = (MainActivity) this.getActivity();
        mainActivity.getSupportActionBar()
                .setTitle(getString(R.string.title_leaderboard));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled here; the 3333 result from the leaderboard screen
        // reaches super only.
        if (requestCode == 123) {
            // On success the whole flow reruns, expecting the scope to
            // be granted now.
            if (resultCode == Activity.RESULT_OK) {
                openLeaderboard();
            } else {
                // A declined or cancelled permission screen only shows a long toast, and
                // openLeaderboard is not retried.
                Toast.makeText(
                        getActivity(),
                        this.getString(R.string.error_getting_google_games_permission),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leaderboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The helper must exist before openLeaderboard runs, because that method reads
        // signInHelper first; the trophy listener relies on it too.
        this.signInHelper = new GoogleSignInHelper(this.getActivity());
        openLeaderboard();

        view.findViewById(R.id.btn_help_score_not_visible)
                .setOnClickListener(new ScoreNotVisibleHelpClickListener(this));
        view.findViewById(R.id.img_leaderboard_trophy)
                .setOnClickListener(new OpenLeaderboardClickListener(this));
    }

}
