// Stand-in under the short name the code calls: dev.shreyaspatil.MaterialDialog.MaterialDialog (built with the served Builder).
package d.h.a;

import android.app.Activity;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;

public class d_2 extends c_2 {
    /** MaterialDialog(activity, title, message, cancelable, positive, negative, animationRes, animationFile); -111 is none. */
    public d_2(Activity activity, String title, String message, boolean cancelable, d.h.a.g.a_2 positive,
            d.h.a.g.a_2 negative, int animationRes, String animationFile) {
        AbstractDialog.Builder<MaterialDialog> builder = new MaterialDialog.Builder(activity)
                .setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive != null) {
            builder.setPositiveButton(positive.getTitle(), positive.getIcon(), (d, which) -> click(positive, which));
        }
        if (negative != null) {
            builder.setNegativeButton(negative.getTitle(), negative.getIcon(), (d, which) -> click(negative, which));
        }
        if (animationRes != AbstractDialog.NO_ANIMATION) {
            builder.setAnimation(animationRes);
        }
        if (animationFile != null) {
            builder.setAnimation(animationFile);
        }
        dialog = builder.build();
    }

    private void click(d.h.a.g.a_2 button, int which) {
        if (button.listener != null) {
            button.listener.a(this, which);
        }
    }

    /** show */
    public void b() {
        dialog.show();
    }
}
