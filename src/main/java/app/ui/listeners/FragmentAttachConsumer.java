/*
 * Removes each fragment it receives from the activity's support FragmentManager, using a separate
 * transaction per element. commit() schedules the removal instead of applying it at once, and it
 * throws if the activity has already saved its state.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.lanreno.darttraining.MainActivity;

import java.util.function.Consumer;

/**
 * Each element is cast to Fragment, so any other element type throws ClassCastException.
 */
public final class FragmentAttachConsumer implements Consumer{
    public final MainActivity activity;

    public FragmentAttachConsumer(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj){
        Fragment f = (Fragment) obj;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(f);
        transaction.commit();
    }
}
