/*
 * Handles the retry button inside the leaderboard balloon. It logs the click, closes the balloon
 * and re-checks the publish status of the selected sheet. It stores the new status on the sheet
 * information and writes it back through the training sheet DAO, then reloads the sheet and
 * reopens the balloon so the updated status is shown.
 */
package app.statistics.ui;

import android.os.Bundle;
import android.view.View;

import app.leaderboard.GameRepository;
import app.leaderboard.PublishStatusChecker;
import app.billing.LeaderboardStatus;
import app.profile.GoogleSignInHelper;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.skydoves.balloon.Balloon;

import de.lanreno.darttraining.repositories.AppDatabase;

public final class RetryUploadClickListener implements View.OnClickListener
{
    public final StatisticsFragment fragment;
    public final Balloon balloon;

    public RetryUploadClickListener(final StatisticsFragment fragment, final Balloon balloon) {
        this.fragment = fragment;
        this.balloon = balloon;
    }

    @Override
    public final void onClick(final View view) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(fragment.activity);
        instance.logEvent("click_retry_upload_result", new Bundle());
        balloon.dismiss();
        final TrainingSheet selectedSheet = fragment.viewModel.selectedSheet.getValue();
        // PublishStatusChecker recomputes the status from the currently selected sheet, and the
        // success event is logged only when the result is PUBLISHED.
        final LeaderboardStatus checkPublishStatus = new PublishStatusChecker(new GoogleSignInHelper(fragment.activity), new GameRepository()).checkPublishStatus(selectedSheet);
        final TrainingSheetInformation sheetInformation = fragment.viewModel.selectedSheet.getValue().sheetInformation;
        sheetInformation.leaderboardStatus = checkPublishStatus;
        if (checkPublishStatus.equals(LeaderboardStatus.PUBLISHED)) {
            instance.logEvent("retry_upload_result_success", null);
        }
        AppDatabase.getInstance(fragment.activity).trainingSheetDao().insert(sheetInformation);
        final StatisticsViewModel viewModel = fragment.viewModel;
        // loadResult sets selectedSheet synchronously, so SheetResultObserver rebinds the icon and
        // a new LeaderboardBalloonClickListener with the new status before callOnClick opens the
        // balloon.
        viewModel.loadResult(viewModel.selectedSheet.getValue().sheetInformation.sheetId);
        fragment.binding.containerSheetTimeInfo.callOnClick();
    }
}
