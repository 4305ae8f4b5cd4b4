/*
 * Renders the selected sheet's header whenever StatisticsViewModel.selectedSheet changes: final
 * score, end date and time, duration in whole minutes and the leaderboard status icon. It also
 * rebinds the click listeners of the time container and the delete button with this sheet's status
 * and id. After each non-null update, those actions therefore refer to the sheet just shown.
 */
package app.statistics.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.billing.LeaderboardStatus;
import app.results.TrainingSheet;
import app.results.TrainingSheetInformation;

import de.lanreno.darttraining.R;

import java.sql.Date;
import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

public final class SheetResultObserver implements Observer<Object>
{
    public final StatisticsFragment fragment;

    public SheetResultObserver(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final TrainingSheet trainingSheet = (TrainingSheet)o;
        // A null sheet, which loadResult publishes for an unknown id, leaves the previous header
        // and listeners in place.
        if (trainingSheet != null) {
            final String value = String.valueOf(trainingSheet.sheetInformation.finalScore);
            fragment.binding.txtScore.setText(value);
            final TextView txtDate = fragment.binding.txtDate;
            final TrainingSheetInformation sheetInformation = trainingSheet.sheetInformation;
            // A long date and a short time.
            txtDate.setText(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(Date.from(sheetInformation.endDate)));
            // toMinutes truncates, so a duration of 119999 ms shows as 1 minute.
            final long minutes = TimeUnit.MILLISECONDS.toMinutes(trainingSheet.sheetInformation.getDurationMillis());
            fragment.binding.txtSheetDuration.setText(String.format("%s %s", minutes, fragment.activity.getString(R.string.minutes)));
            final LeaderboardStatus leaderboardStatus = trainingSheet.sheetInformation.leaderboardStatus;
            final ImageView imgLeaderboardStatus = fragment.binding.imgLeaderboardStatus;
            final Context context = fragment.activity;
            int iconId;
            // Only PUBLISHED gets the in-leaderboard icon, and every other status, including the
            // not-published variants, shows the other icon.
            if (leaderboardStatus.equals(LeaderboardStatus.PUBLISHED)) {
                iconId = R.drawable.ic_in_leaderboard;
            }
            else {
                iconId = R.drawable.ic_not_in_leaderboard;
            }
            imgLeaderboardStatus.setImageDrawable(context.getDrawable(iconId));
            fragment.binding.containerSheetTimeInfo.setOnClickListener(new LeaderboardBalloonClickListener(fragment, leaderboardStatus));
            final long sheetId = trainingSheet.sheetInformation.sheetId;
            fragment.binding.btnDeleteSheet.setOnClickListener(new DeleteResultClickListener(fragment, sheetId));
        }
    }

}
