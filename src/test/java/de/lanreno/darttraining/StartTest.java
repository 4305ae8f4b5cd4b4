/*
 * Launches MainActivity with native graphics on a fixed 360×640 dp xhdpi screen and checks that it
 * opens on the Play tab with eight sheet cards. It then draws the whole decor view into an ARGB
 * bitmap and writes it as a PNG to target/start.png.
 */
package de.lanreno.darttraining;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: launches MainActivity as the host does and saves the screen to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_play, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        RecyclerView cards = activity.findViewById(R.id.list_training_sheet_cards);
        assertEquals(8, cards.getAdapter().getItemCount());
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view. Bitmap.createBitmap throws if
        // either dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream fails. For PNG the
        // quality value is ignored because the format is lossless.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
