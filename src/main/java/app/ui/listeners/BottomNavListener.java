package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.lanreno.darttraining.MainActivity;

/**
 * Keeps the activity it was created with.
 */
public final class BottomNavListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }
}
