// Stand-in under the short name the code calls: dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface.
package d.h.a.f;

import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

public interface a_2 extends DialogInterface {
}
