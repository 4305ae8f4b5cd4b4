/*
 * Replaces the content of frame_container with the given fragment. It then resets the shared back
 * stacks so that only this fragment remains, on the stack of the selected tab.
 */
package app.ui.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.lanreno.darttraining.R;

public class FragmentNavigator {
    /**
     * Bound to the singleton, so every navigator reads and clears the same stacks.
     */
    public BackStacks backStacks = BackStacks.INSTANCE;
    public FragmentManager fragmentManager;

    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showFragment(int menuId, Fragment fragment) {
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        // commit() schedules the replacement, so the stacks below are updated before the new
        // fragment is actually shown.
        transaction.commit();
        // Clearing all three drops the history of every tab. For example,
        // showFragment(navigation_statistics, f) leaves playStack and leaderboardStack empty and
        // statisticsStack holding only f.
        this.backStacks.playStack.clear();
        this.backStacks.statisticsStack.clear();
        this.backStacks.leaderboardStack.clear();
        // An unknown menuId throws here after the transaction is already committed, so the
        // fragment still shows while all three stacks stay empty.
        this.backStacks.getBackStack(menuId).push(fragment);
    }
}
