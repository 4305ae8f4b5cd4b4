package app.ui.listeners;

import b.n.b.c0;
import b.n.b.m;

import de.lanreno.darttraining.MainActivity;

import java.util.function.Consumer;

/**
 * Each element is cast to m, so any other element type throws ClassCastException.
 */
public final class FragmentAttachConsumer implements Consumer{
    public final MainActivity activity;

    public FragmentAttachConsumer(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj){
        m f = (m) obj;
        c0 fragmentManager = activity.B();
        b.n.b.a_2 transaction = new b.n.b.a_2(fragmentManager);
        transaction.o(f);
        // A fresh transaction is built and committed for every element.
        transaction.c();
    }
}
