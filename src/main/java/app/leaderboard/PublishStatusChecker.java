package app.leaderboard;

import app.billing.LeaderboardStatus;
import app.profile.GoogleSignInHelper;
import app.profile.SignInRequiredException;
import app.profile.SubmitScoreConsumer;
import app.results.TrainingSheet;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

public class PublishStatusChecker {

    public final GoogleSignInHelper signInHelper;
    public final GameRepository gameRepository;

    public PublishStatusChecker(GoogleSignInHelper signInHelper,
                                GameRepository gameRepository) {
        this.signInHelper = signInHelper;
        this.gameRepository = gameRepository;
    }

    /**
     * Check if a given game result can or cannot be published to the leaderboard.
     */
    public LeaderboardStatus checkPublishStatus(TrainingSheet sheet) {

        /*
         * A sheet counts as fake if its score is above 700, it took less than
         * 20 minutes or it has at least 15 visits in quick succession
         * (Doubles- and Triples-games are not counted).
         */
        int score = sheet.sheetInformation.finalScore == null ? 0 : sheet.sheetInformation.finalScore;
        // A null score counts as 0, and the checks run in order: fake detection, then sign-in,
        // then submission, so a fake sheet is never submitted. 700 passes and 701 fails. Quick
        // hits are summed over the filtered results, so 14 passes and 15 fails.
        if (score > 700
            || sheet.sheetInformation.getDurationMillis() < TimeUnit.MINUTES.toMillis(20)
                || ((Stream<Integer>) sheet.gameResults.stream()
                    .filter(new NonDoublesTriplesFilter(gameRepository))
                    .map(new QuickSuccessionCounter(gameRepository)))
                    .reduce(Integer::sum)
                    .orElse(0) >= 15) {
            return LeaderboardStatus.NOT_PUBLISHED_FAKE;
        }

        Optional<GoogleSignInAccount> signInAcc = signInHelper.getSignedInAccount();

        // User has to sign in
        if (!signInAcc.isPresent()) {
            return LeaderboardStatus.NOT_PUBLISHED_NO_LOGIN;
        }

        // SignInRequiredException maps to the missing-permission status; any other exception
        // propagates.
        try {
            signInHelper.getSignedInAccount().ifPresent(new SubmitScoreConsumer(signInHelper, score));
        } catch (SignInRequiredException e) {
            return LeaderboardStatus.NOT_PUBLISHED_MISSING_PERMISSION;
        }

        return LeaderboardStatus.PUBLISHED;
    }
}
