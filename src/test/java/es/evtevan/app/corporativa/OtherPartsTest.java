/*
 * Covers three small parts. A push message handed to MyGcmListenerService must post one
 * notification that opens HomeActivity. DialogHandler.Confirm must show a non-cancelable dialog
 * and run only the callback of the button pressed. SquareImageView must take its width from its
 * height.
 */
package es.evtevan.app.corporativa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The push listener, the confirm dialog and the square image. */
@RunWith(RobolectricTestRunner.class)
public class OtherPartsTest {

    @Test
    public void pushMessagePostsANotificationThatOpensHome() {
        // Builds a receive intent whose "title" and "message" extras must become the
        // notification's title and text.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1234567890").putExtra("title", "Factura disponible").putExtra("message", "Ya puedes ver tu factura de mayo");
        // startCommand hands the intent to the created service through its start path.
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Factura disponible", shadowOf(notification).getContentTitle().toString());
        assertEquals("Ya puedes ver tu factura de mayo", shadowOf(notification).getContentText().toString());
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void confirmRunsTheCallbackOfThePressedButton() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> answers = new ArrayList<>();
        DialogHandler handler = new DialogHandler();
        // Argument order is context, title, message, negative label, positive label, then two
        // Runnables. The test expects the first Runnable on the positive button and the second on
        // the negative one.
        handler.Confirm(activity, "Cerrar sesión", "¿Seguro?", "NO", "SÍ", () -> answers.add("yes"), () -> answers.add("no"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Cerrar sesión", shadowOf(dialog).getTitle().toString());
        assertEquals("¿Seguro?", shadowOf(dialog).getMessage().toString());
        assertEquals("NO", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that anything the button click posted runs before the second
        // dialog is shown.
        ShadowLooper.idleMainLooper();

        handler.Confirm(activity, "Cerrar sesión", "¿Seguro?", "NO", "SÍ", () -> answers.add("yes"), () -> answers.add("no"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The order of the answers shows that each press ran exactly one callback, in the order
        // pressed.
        assertEquals(java.util.Arrays.asList("yes", "no"), answers);
    }

    @Test
    public void squareImageIsAsWideAsItIsHigh() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout wide = new LinearLayout(context);
        SquareImageView image = new SquareImageView(context);
        // The image gets a fixed height of 120 inside a row 300 wide. Measuring the parent lets
        // the view derive its width.
        wide.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        wide.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));

        assertEquals(120, image.getMeasuredHeight());
        // The width follows the height, giving 120 rather than the 300 available.
        assertEquals(120, image.getMeasuredWidth());
    }
}
