/*
 * Starts MainActivity under Robolectric to check how premium follows the owned purchases at each
 * start. An owned premium_membership SKU makes the app premium with no consent form. An empty list
 * makes the next start drop premium, reset the color scheme and show a consent form with an
 * ad-free option. Choosing ad-free without a completed purchase leaves the app free and brings up
 * a new form.
 */
package app.billing;

import android.app.Application;
import android.os.Looper;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.AppSettings;
import de.lanreno.darttraining.MainActivity;
import de.lanreno.darttraining.repositories.AppDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Clearing the database singleton makes the next test open a fresh database instead of one
        // left by an earlier test.
        AppDatabase.INSTANCE = null;
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Startup posts work to the main looper; idling runs it so the assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void ownedPurchaseRestoresPremiumOtherwiseConsentIsAsked() {
        // The SKU is added before start() so the purchase check during startup already sees it.
        d.b.a.a.d_2.ownedSkus(app).add("premium_membership");
        start();
        assertTrue(new AppSettings(app).isPremium());
        assertNull(ConsentForm.shown(app));

        // the purchase is gone (refunded): the next start drops premium and asks for ad consent
        new AppSettings(app).setColorScheme(Theme.GOLD);
        d.b.a.a.d_2.ownedSkus(app).clear();
        start();
        assertFalse(new AppSettings(app).isPremium());
        assertEquals(Theme.DEFAULT, new AppSettings(app).getColorScheme());
        ConsentForm form = ConsentForm.shown(app);
        assertTrue(form.adFreeOption);

        // choosing ad-free starts the purchase; it ends unpaid and the consent form comes back
        form.choose(ConsentStatus.UNKNOWN, true);
        // Idling lets the purchase flow end before premium and the form are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new AppSettings(app).isPremium());
        assertNotNull(ConsentForm.shown(app));
        // assertNotSame shows the form was built again rather than left open.
        assertNotSame(form, ConsentForm.shown(app));
    }
}
