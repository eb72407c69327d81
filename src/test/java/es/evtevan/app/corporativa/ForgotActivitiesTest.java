/*
 * Drives ForgotPassActivity and ForgotMailActivity through Robolectric, with TestPortal started
 * before each test. Each test sets the bound fields directly, clicks mRemember and reads the
 * outcome. Local validation shows as field errors, a dialog or a toast, an accepted request as a
 * dialog that replaces the progress one, and a refusal as a toast. Portal answers arrive
 * asynchronously, so the tests poll with waitFor until the expected dialog or toast shows up.
 */
package es.evtevan.app.corporativa;

import static es.evtevan.app.corporativa.TestPortal.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The password reset and the user recovery screens, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotActivitiesTest {

    /**
     * The toast text both screens are expected to show whenever the portal refuses a request.
     */
    private static final String REJECTED = "Error en la petición. Alguno de los datos introducidos no es correcto";

    /**
     * Runs before every test, so each screen has a portal to send to. The accepted and refused
     * cases differ only in the data typed.
     */
    @Before
    public void startPortal() throws Exception {
        TestPortal.start();
    }

    @Test
    public void passwordFormChecksTermsThenUserThenMail() {
        ForgotPassActivity forgot = Robolectric.setupActivity(ForgotPassActivity.class);
        // With the terms box unchecked, the click stops at a dialog and no field is validated yet.
        forgot.mRemember.performClick();
        assertEquals("Debes aceptar los términos legales antes de continuar.", message(ShadowDialog.getLatestDialog()));

        // Each later click fixes the earlier failing check, so the reported error moves on in
        // order: terms, then user, then mail.
        forgot.mCheckRemember.setChecked(true);
        forgot.mRemember.performClick();
        assertEquals("El usuario no puede estar vacío", forgot.mUser.getError().toString());
        forgot.mUser.setText("B12345678");
        forgot.mRemember.performClick();
        assertEquals("El email no puede estar vacío", forgot.mMail.getError().toString());
    }

    @Test
    public void acceptedPasswordResetClearsTheFormAndCloses() throws Exception {
        ForgotPassActivity forgot = Robolectric.setupActivity(ForgotPassActivity.class);
        forgot.mCheckRemember.setChecked(true);
        forgot.mUser.setText("B12345678");
        forgot.mMail.setText("admin@ferreteria-ruiz.example");
        // send asserts that no dialog was open before the click, so this must be the first dialog
        // of the test.
        AlertDialog sent = send(forgot, forgot.mRemember);

        assertEquals("En breve recibirás un correo electrónico con las instrucciones para restablecer tu contraseña.", message(sent));
        // Pressing the negative button closes the answer dialog. After that the form is expected
        // cleared, the terms box unchecked and the screen finishing.
        sent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main-thread work posted by the button click before the fields are read.
        ShadowLooper.idleMainLooper();
        assertEquals("", forgot.mUser.getText().toString());
        assertEquals("", forgot.mMail.getText().toString());
        assertFalse(forgot.mCheckRemember.isChecked());
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void rejectedPasswordResetShowsAToast() throws Exception {
        ForgotPassActivity forgot = Robolectric.setupActivity(ForgotPassActivity.class);
        forgot.mCheckRemember.setChecked(true);
        forgot.mUser.setText("B12345678");
        // Same user as the accepted case but a different mail, so the expected outcome is a
        // refusal.
        forgot.mMail.setText("otro@correo.example");
        forgot.mRemember.performClick();
        // A refusal brings a toast, not a dialog, and the screen has to stay open.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(REJECTED, ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void closingWhileSendingDismissesTheProgressAndShowsNoError() throws Exception {
        // Keeping the controller lets the test destroy the screen while its request is still
        // pending.
        ActivityController<ForgotPassActivity> pass = Robolectric.buildActivity(ForgotPassActivity.class).setup();
        pass.get().mCheckRemember.setChecked(true);
        pass.get().mUser.setText("B12345678");
        pass.get().mMail.setText("admin@ferreteria-ruiz.example");
        pass.get().mRemember.performClick();
        // Right after the click, the latest dialog is the progress one, and destroying the screen
        // must dismiss it.
        Dialog passProgress = ShadowDialog.getLatestDialog();
        pass.destroy();
        assertFalse(passProgress.isShowing());
        // The same check for the recovery screen, this time with data that the accepted test uses.
        ActivityController<ForgotMailActivity> mail = Robolectric.buildActivity(ForgotMailActivity.class).setup();
        mail.get().mCheckRemember.setChecked(true);
        mail.get().mUser.setText("12345678Z");
        mail.get().mPhone.setText("655443322");
        mail.get().mMail.setText("marta@nuevo.example");
        mail.get().mRemember.performClick();
        Dialog mailProgress = ShadowDialog.getLatestDialog();
        mail.destroy();
        assertFalse(mailProgress.isShowing());
        // The cancelled calls reach onFailure within this second.
        long settled = System.currentTimeMillis() + 1000;
        // waitFor serves here as a one-second wait. Afterwards no toast may exist, which means the
        // cancelled requests reported no error on screen.
        waitFor(() -> System.currentTimeMillis() > settled);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsLabelsOpenThePolicy() {
        ForgotPassActivity pass = Robolectric.setupActivity(ForgotPassActivity.class);
        // Both screens open PoliticaActivity from their terms label. getNextStartedActivity
        // returns the intent recorded by the click.
        pass.mCheckText.performClick();
        assertEquals(PoliticaActivity.class.getName(), shadowOf(pass).getNextStartedActivity().getComponent().getClassName());
        ForgotMailActivity mail = Robolectric.setupActivity(ForgotMailActivity.class);
        mail.mCheckText.performClick();
        assertEquals(PoliticaActivity.class.getName(), shadowOf(mail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mailFormChecksTermsUserPhoneOrAccountThenMail() {
        ForgotMailActivity forgot = Robolectric.setupActivity(ForgotMailActivity.class);
        forgot.mRemember.performClick();
        assertEquals("Debes aceptar los términos legales antes de continuar.", message(ShadowDialog.getLatestDialog()));

        forgot.mCheckRemember.setChecked(true);
        forgot.mRemember.performClick();
        assertEquals("El nombre no puede estar vacío", forgot.mUser.getError().toString());
        forgot.mUser.setText("12345678Z");
        forgot.mRemember.performClick();
        // With the user set but neither phone nor account, a toast rather than a field error
        // reports the missing alternative.
        assertEquals("Solamente puedes recuperar tu usuario mediante el número de teléfono o de cuenta bancaria",
                ShadowToast.getTextOfLatestToast());
        // An account number meets the phone-or-account rule, so validation moves on to the mail.
        forgot.mAccount.setText("9012");
        forgot.mRemember.performClick();
        assertEquals("El email no puede estar vacío", forgot.mMail.getError().toString());
    }

    @Test
    public void acceptedUserRecoveryClearsTheFormAndCloses() throws Exception {
        ForgotMailActivity forgot = Robolectric.setupActivity(ForgotMailActivity.class);
        forgot.mCheckRemember.setChecked(true);
        forgot.mUser.setText("12345678Z");
        // Uses the phone alternative, while the refused test below uses the account one.
        forgot.mPhone.setText("655443322");
        forgot.mMail.setText("marta@nuevo.example");
        AlertDialog sent = send(forgot, forgot.mRemember);

        assertEquals("En breve recibirás un correo electrónico en tu nueva dirección con las instrucciones de acceso.", message(sent));
        sent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", forgot.mPhone.getText().toString());
        assertEquals("", forgot.mMail.getText().toString());
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void rejectedUserRecoveryShowsAToast() throws Exception {
        ForgotMailActivity forgot = Robolectric.setupActivity(ForgotMailActivity.class);
        forgot.mCheckRemember.setChecked(true);
        forgot.mUser.setText("12345678Z");
        // Account "1234" together with this mail is expected to be refused and to end in the
        // shared REJECTED toast.
        forgot.mAccount.setText("1234");
        forgot.mMail.setText("marta@nuevo.example");
        forgot.mRemember.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(REJECTED, ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
    }

    /** Presses the button, and waits for the portal's answer in a dialog after the progress one. */
    private static AlertDialog send(Activity activity, android.view.View button) throws Exception {
        // Fails early if a dialog is already open, because the wait below tells the answer apart
        // from the progress dialog only by identity.
        assertNull(ShadowDialog.getLatestDialog());
        button.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls until some other dialog becomes the latest one, which is the answer.
        waitFor(() -> ShadowDialog.getLatestDialog() != progress);
        // By the time the answer shows, the progress dialog must have been dismissed.
        assertFalse(progress.isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // Reads the dialog's body from the standard android.R.id.message view of an alert dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
