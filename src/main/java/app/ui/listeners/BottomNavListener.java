/*
 * Maps the selected bottom navigation item to a fragment and hands it to the activity's
 * navigationController. Play reuses the activity's existing gameState fragment. Statistics and
 * Leaderboard build a new fragment on every selection, so their screens start fresh each time.
 */
package app.ui.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.R;

import app.leaderboard.LeaderboardFragment;
import app.statistics2.StatisticsPagerFragment;

/**
 * Shows the root fragment of the selected tab. The discard cross belongs to the Play tab.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int menuId = item.getItemId();
        if (menuId == R.id.navigation_play) {
            // The Play branch leaves cancelGameButton untouched, so its visibility stays whatever
            // it was before.
            activity.navigationController.showFragment(menuId, activity.gameState);
        } else if (menuId == R.id.navigation_statistics) {
            // The cancel button is hidden before the Statistics or Leaderboard fragment is shown.
            activity.cancelGameButton.setVisibility(View.GONE);
            activity.navigationController.showFragment(menuId, new StatisticsPagerFragment());
        } else if (menuId == R.id.navigation_leaderboard) {
            activity.cancelGameButton.setVisibility(View.GONE);
            activity.navigationController.showFragment(menuId, new LeaderboardFragment());
        }
        // Returning true marks the item as selected even when no branch matched and nothing was
        // shown.
        return true;
    }
}
