package app.games.helpers;

import android.view.View;

import app.billing.GameMode;

import balloon.UiUtils;

import de.lanreno.darttraining.R;
import de.lanreno.darttraining.games.HitOneTargetActivity;

/**
 * Shows the info dialog for the current target type, titled with the target name and the hits
 * label joined by a hyphen.
 */
public final class InfoPopupClickListener implements View.OnClickListener {

    public final HitOneTargetActivity activity;

    public InfoPopupClickListener(HitOneTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Throws if the launching intent has no extras or no int under "infoPopupStringId".
        int message = (int) activity.getIntent()
                .getExtras()
                .get("infoPopupStringId");
        String title = activity.getString(activity.targetType.nameRes) +
                "-" + activity.getString(R.string.hits);

        // Only SINGLE text is used as a format string. It gets the one-point text when
        // one point per single is set, otherwise the two-point text.
        boolean isSingle = activity.targetType.equals(GameMode.SINGLE);
        String text = activity.getString(message);

        UiUtils.showOkDialog(activity, title, isSingle ?
                String.format(text, activity.getString(activity.settings.getPointsPerSingle() == 1 ?
                        R.string.point_info_one_point : R.string.point_info_two_points)) :
                text);
    }
}
