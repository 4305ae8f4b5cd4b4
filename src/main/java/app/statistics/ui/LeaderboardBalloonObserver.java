package app.statistics.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class LeaderboardBalloonObserver implements b.q.r
{
    public final StatisticsFragment fragment;

    public LeaderboardBalloonObserver(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(final Object o) {
        final StatisticsFragment fragment = this.fragment;
        final Boolean b = (Boolean)o;
        final int defaultValue = StatisticsFragment.DEFAULT_VALUE;
        // On true, clicks the time info container to open the balloon, then sets the flag that
        // stops the view model from scheduling it again.
        if (b) {
            fragment.binding.containerSheetTimeInfo.performClick();
            final SharedPreferences.Editor edit = fragment.j().getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE).edit();
            edit.putBoolean("settingKeyLeaderboardBalloonShown", true);
            edit.apply();
        }
    }
}
