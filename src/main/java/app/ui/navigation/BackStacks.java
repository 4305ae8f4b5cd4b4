/*
 * A single enum instance holds one Fragment stack for each bottom navigation tab, created once and
 * shared by every user of INSTANCE. getBackStack maps a tab's menu id to its stack, and
 * FragmentNavigator clears all three public stacks directly.
 */
package app.ui.navigation;

import androidx.fragment.app.Fragment;

import de.lanreno.darttraining.R;

import java.util.Stack;

public enum BackStacks {
    INSTANCE;
    public Stack<Fragment> playStack;
    public Stack<Fragment> statisticsStack;
    public Stack<Fragment> leaderboardStack;

    private BackStacks(){
        this.playStack = new Stack<>();
        this.statisticsStack = new Stack<>();
        this.leaderboardStack = new Stack<>();
    }

    /**
     * Only the play, statistics and leaderboard menu ids are recognised; any other id throws a
     * RuntimeException instead of returning null.
     */
    public Stack<Fragment> getBackStack(int menuId) {
        if (menuId == R.id.navigation_play) {
            return this.playStack;
        } else if (menuId == R.id.navigation_statistics) {
            return this.statisticsStack;
        } else if (menuId == R.id.navigation_leaderboard) {
            return this.leaderboardStack;
        } else {
            throw new RuntimeException(d.b.b.a.a_2.f("Can't find backstack for menuId ", menuId));
        }
    }
}
