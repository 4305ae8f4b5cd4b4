/*
 * Shows a tooltip balloon below the leaderboard status icon that describes the selected sheet's
 * leaderboard status. The icon follows the same PUBLISHED rule that SheetResultObserver uses. When
 * the sheet was not published because of a missing login or permission and it ended today, the
 * balloon gets a visible upload button wired to RetryUploadClickListener. The shown balloon is
 * stored on the activity as tooltipBalloon.
 */
package app.statistics.ui;

import android.view.View;
import android.widget.ImageView;

import app.billing.LeaderboardStatus;
import balloon.UiUtils;

import com.skydoves.balloon.Balloon;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

public final class LeaderboardBalloonClickListener implements View.OnClickListener
{
    public final StatisticsFragment fragment;
    /**
     * Status captured when SheetResultObserver bound this listener, so a later change to the sheet
     * information does not change it until the listener is rebound.
     */
    public final LeaderboardStatus status;

    public LeaderboardBalloonClickListener(final StatisticsFragment fragment, final LeaderboardStatus status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public final void onClick(final View view) {
        final ImageView imgLeaderboardStatus = fragment.binding.imgLeaderboardStatus;
        final int iconId = status.equals(LeaderboardStatus.PUBLISHED) ? de.lanreno.darttraining.R.drawable.ic_in_leaderboard : de.lanreno.darttraining.R.drawable.ic_not_in_leaderboard;
        Balloon balloon;
        if (status.equals(LeaderboardStatus.NOT_PUBLISHED_NO_LOGIN) || status.equals(LeaderboardStatus.NOT_PUBLISHED_MISSING_PERMISSION)) {
            // Converts the selected sheet's end instant to a local date in the device's time zone.
            final LocalDate localDate = LocalDateTime.ofInstant(fragment.viewModel.selectedSheet.getValue().sheetInformation.endDate, ZoneId.systemDefault()).toLocalDate();
            final LocalDate now = LocalDate.now();
            // Comparing day-of-year alone would match the same calendar day in another year, so
            // the year is checked too.
            final boolean b = localDate.getDayOfYear() == now.getDayOfYear() && localDate.getYear() == now.getYear();
            // A retry upload is only offered for sheets played today
            if (b) {
                // Passing true to createBalloon and making btn_upload_to_leaderboard visible
                // together give the retry variant, and the button's listener receives the balloon
                // so it can dismiss it.
                balloon = UiUtils.createBalloon(imgLeaderboardStatus, fragment.activity, status.displayNameId, iconId, true);
                final View viewById = balloon.getContentView().findViewById(de.lanreno.darttraining.R.id.btn_upload_to_leaderboard);
                viewById.setOnClickListener(new RetryUploadClickListener(fragment, balloon));
                viewById.setVisibility(View.VISIBLE);
            }
            else {
                balloon = UiUtils.createBalloon(imgLeaderboardStatus, fragment.activity, status.displayNameId, iconId, false);
            }
        }
        else {
            balloon = UiUtils.createBalloon(imgLeaderboardStatus, fragment.activity, status.displayNameId, iconId, false);
        }
        balloon.showAlignBottom(imgLeaderboardStatus);
        fragment.activity.tooltipBalloon = balloon;
    }
}
