package app.ui.listeners;

import d.e.e.o.p;

import de.lanreno.darttraining.MainActivity;

import java.util.function.Consumer;

public final class MainActivityEventConsumer implements Consumer {
    public final MainActivity activity;

    public MainActivityEventConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // Each element must be a p, else the cast throws; it goes straight to loadProfileImage.
        p profile = (p) obj;
        activity.loadProfileImage(profile);
    }
}
