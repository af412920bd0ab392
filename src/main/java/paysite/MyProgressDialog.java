/*
 * Wraps a single ProgressDialog with a fixed message. showProgress and closeProgress show and
 * dismiss that same dialog, so the two calls can alternate as a page starts and finishes.
 */
package paysite;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A progress dialog with a message, shown while a page loads.
 */
public class MyProgressDialog {
    private final ProgressDialog dialog;

    public MyProgressDialog(Activity activity, String message) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
    }

    public void showProgress() {
        dialog.show();
    }

    public void closeProgress() {
        dialog.dismiss();
    }
}
