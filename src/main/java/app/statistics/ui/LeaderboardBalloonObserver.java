/*
 * Reacts to the view model's leaderboardBalloonShown flag. When the flag becomes true, it
 * simulates a tap on the sheet time container, which opens the leaderboard balloon, and it records
 * in shared preferences that the balloon was shown so StatisticsViewModel does not schedule it
 * again.
 */
package app.statistics.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

public final class LeaderboardBalloonObserver implements Observer<Object>
{
    public final StatisticsFragment fragment;

    public LeaderboardBalloonObserver(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final Boolean b = (Boolean)o;
        if (b) {
            fragment.binding.containerSheetTimeInfo.performClick();
            final SharedPreferences.Editor edit = fragment.getActivity().getSharedPreferences("appSharedPreferences", Context.MODE_PRIVATE).edit();
            edit.putBoolean("settingKeyLeaderboardBalloonShown", true);
            edit.apply();
        }
    }
}
