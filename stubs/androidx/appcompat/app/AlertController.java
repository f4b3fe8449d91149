// Stand-in for AppCompat's AlertController: only the dialog parameters that the app sets.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public CharSequence f, g, i;
        public DialogInterface.OnClickListener h, j;
        public boolean k = true;
    }
}
