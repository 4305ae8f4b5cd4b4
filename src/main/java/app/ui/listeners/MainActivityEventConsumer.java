package app.ui.listeners;

import com.google.firebase.auth.FirebaseUser;

import de.lanreno.darttraining.MainActivity;

import java.util.function.Consumer;

public final class MainActivityEventConsumer implements Consumer {
    public final MainActivity activity;

    public MainActivityEventConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // Each element must be a FirebaseUser, else the cast throws; it goes straight to
        // loadProfileImage.
        FirebaseUser profile = (FirebaseUser) obj;
        activity.loadProfileImage(profile);
    }
}
