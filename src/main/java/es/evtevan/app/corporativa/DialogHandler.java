/*
 * Shows a two-button alert that the back key and outside taps cannot close, and runs one of two
 * Runnables when a button is pressed.
 */
package es.evtevan.app.corporativa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogHandler {
    public Runnable ans_true = null;
    public Runnable ans_false = null;

    /**
     * Returns true at once, before the user answers, so the answer arrives only through the
     * Runnables. They are stored in the shared fields and read at click time, so calling Confirm
     * again on the same handler makes an earlier dialog's buttons run the newer Runnables. A null
     * Runnable throws NullPointerException when its button is clicked.
     */
    public boolean Confirm(Activity activity, String title, String body, String negativeText, String positiveText, Runnable ans_true, Runnable ans_false) {
        this.ans_true = ans_true;
        this.ans_false = ans_false;
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(title);
        dialog.setMessage(body);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogHandler.this.ans_true.run();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogHandler.this.ans_false.run();
            }
        });

        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();
        return true;
    }
}
