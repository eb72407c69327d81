/*
 * Tests LoginActivity against TestPortal; setUp starts the portal and builds a fresh screen before
 * every test. It covers local checks of empty fields and a good login that stores the session,
 * returns RESULT_OK and sets the Marketing Cloud contact key. It also covers refused and
 * server-error logins that show the same error dialog, the progress dialog being dismissed when
 * the screen closes mid-request, and the links to the reset screen and home.
 */
package es.evtevan.app.corporativa;

import static es.evtevan.app.corporativa.TestPortal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.salesforce.marketingcloud.MarketingCloudSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Rebuilt by setUp for each test, so no screen state carries over from one test to the next.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestPortal.start();
        login = Robolectric.setupActivity(LoginActivity.class);
    }

    @Test
    public void asksForUserThenPassword() {
        login.mLogin.performClick();
        assertEquals("El nombre no puede estar vacío", login.mUser.getError().toString());
        // The empty user is caught first and stops validation there, so the password has no error
        // yet.
        assertNull(login.mPass.getError());

        login.mUser.setText("B12345678");
        login.mLogin.performClick();
        assertEquals("La contraseña no puede estar vacía", login.mPass.getError().toString());
        // No dialog at all means no request was sent while a field was empty.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void goodCredentialsStoreTheSessionAndReturnOk() throws Exception {
        login.mUser.setText("B12345678");
        login.mPass.setText("Ferreteria2024");
        login.mCheckRemember.setChecked(true);
        login.mLogin.performClick();
        // Waits for the screen to finish, which is the visible sign that the answer was handled.
        waitFor(login::isFinishing);

        SharedPreferences prefs = login.getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE);
        // The ID comes from the portal's answer. The stored password only has to be non-empty, and
        // the remember box is kept as the string "true".
        assertEquals("30117", prefs.getString("ID", null));
        assertFalse(prefs.getString("PASSWORD", "").isEmpty());
        assertEquals("true", prefs.getString("REMEMBER_ME", null));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        final String[] contactKey = new String[1];
        // The callback writes into an array because a lambda can only capture effectively final
        // locals. The contact key must equal the typed user.
        MarketingCloudSdk.requestSdk(sdk -> contactKey[0] = sdk.getRegistrationManager().getContactKey());
        assertEquals("B12345678", contactKey[0]);
    }

    @Test
    public void wrongCredentialsShowTheErrorDialog() throws Exception {
        login.mUser.setText("B12345678");
        login.mPass.setText("otra");
        login.mLogin.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits for a dialog other than the progress one, which is the error dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != progress);

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Error en el acceso. Alguno de los datos introducidos no es correcto.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertFalse(login.isFinishing());
        // A refused login stores no session ID.
        assertNull(login.getSharedPreferences("TlcblPrefs", Context.MODE_PRIVATE).getString("ID", null));

        // A server error has no body: it shows the same dialog.
        login.mPass.setText("Ferreteria2024");
        TestPortal.answering(500, () -> login.mLogin.performClick());
        // assertNotSame shows that the second attempt opened a new dialog, not that the first one
        // was still the latest.
        assertNotSame(error, ShadowDialog.getLatestDialog());
        assertEquals("Error en el acceso. Alguno de los datos introducidos no es correcto.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void closingWhileLoggingInDismissesTheProgress() {
        // Keeping the controller lets the screen be destroyed while the login is pending; the
        // progress dialog must not outlive it.
        ActivityController<LoginActivity> pending = Robolectric.buildActivity(LoginActivity.class).setup();
        pending.get().mUser.setText("B12345678");
        pending.get().mPass.setText("otra");
        pending.get().mLogin.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        pending.destroy();
        assertFalse(progress.isShowing());
    }

    @Test
    public void forgotPasswordAndBackOpenTheirScreens() {
        login.mForgotPass.performClick();
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPassActivity.class.getName(), forgot.getComponent().getClassName());

        login.mGoBack.performClick();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Going back must start home as a new task with the stack cleared, and the flags must be
        // exactly these three.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                home.getFlags());
    }
}
