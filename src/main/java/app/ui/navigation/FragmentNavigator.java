package app.ui.navigation;

import b.n.b.c0;
import b.n.b.m;

import de.lanreno.darttraining.R;

public class FragmentNavigator {
    public BackStacks backStacks = BackStacks.INSTANCE;
    public c0 fragmentManager;

    public FragmentNavigator(c0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showFragment(int menuId, m fragment) {
        c0 fragmentManager = this.fragmentManager;
        b.n.b.a_2 transaction = new b.n.b.a_2(fragmentManager);
        transaction.f(R.id.frame_container, fragment);
        transaction.c();
        // All three stacks are cleared, so afterwards only this fragment remains, on the stack for
        // menuId.
        this.backStacks.playStack.clear();
        this.backStacks.statisticsStack.clear();
        this.backStacks.leaderboardStack.clear();
        // An unknown menuId throws here, after the transaction has already been committed.
        this.backStacks.getBackStack(menuId).push(fragment);
    }
}
