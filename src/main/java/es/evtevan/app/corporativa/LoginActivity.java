/*
 * Logs a user in against the server and records the result in the "TlcblPrefs" preferences that
 * HomeActivity reads. onCreate binds the views and prefills the title and user field from any
 * saved session. A click on the login button runs validateForm, which sets validForm; only when
 * the form is valid does login show a progress dialog and enqueue the call. On success it stores
 * the returned id and password, registers the typed user name with the Marketing Cloud SDK, saves
 * the remember choice and finishes with RESULT_OK. Otherwise it shows an error dialog. onDestroy
 * dismisses the dialog and cancels the pending call.
 */
package es.evtevan.app.corporativa;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.kevinsawicki.wishlist.TypefaceUtils;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.tv_intro_title) TextView mIntroTitle;
    @BindView(R.id.et_user) EditText mUser;
    @BindView(R.id.et_pass) EditText mPass;
    @BindView(R.id.tv_remember_info) TextView mRememberInfo;
    @BindView(R.id.cb_remember) CheckBox mCheckRemember;
    @BindView(R.id.bt_login) Button mLogin;
    @BindView(R.id.tv_forgot_pass) TextView mForgotPass;
    @BindView(R.id.bt_back) FloatingActionButton mGoBack;

    private ProgressDialog mDialog;
    /**
     * Written only by validateForm and read immediately afterwards in login.
     */
    private boolean validForm;

    /**
     * Kept so that onDestroy can cancel it; null until the first valid login attempt.
     */
    private Call<User> loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        TypefaceUtils.setTypeface("fonts/VAGRoundedStd-Bold.otf", mIntroTitle, mLogin);

        mLogin.setOnClickListener(this);
        mForgotPass.setOnClickListener(this);
        mGoBack.setOnClickListener(this);
        mGoBack.setImageResource(R.drawable.ic_keyboard_arrow_left_white);

        SharedPreferences prefs = getSharedPreferences("TlcblPrefs", MODE_PRIVATE);
        // A saved name means a previous session. Quotes are stripped, and the saved login is shown
        // in upper case.
        if(prefs.getString("tc_ac_user_name", null) != null) {
            mIntroTitle.setText(prefs.getString("tc_ac_user_name", null).replace("\"", ""));
            mUser.setText(prefs.getString("tc_ac_user_login", null).replace("\"", "").toUpperCase());
            mUser.clearFocus();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The progress dialog closes with the screen; the cancelled call reaches onFailure.
        if (mDialog != null){
            mDialog.dismiss();
        }
        if (loginUser != null){
            if (!loginUser.isCanceled()){
                loginUser.cancel();
            }
        }
    }

    /**
     * Left empty, so the system back key does nothing here; the on-screen back button is the way
     * out.
     */
    @Override
    public void onBackPressed(){
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_forgot_pass:
                 startActivity(new Intent(LoginActivity.this, ForgotPassActivity.class));
                break;

            case R.id.bt_login:
                login();
                break;

            case R.id.bt_back:
                Intent intent = new Intent(this, HomeActivity.class);
                // CLEAR_TASK together with NEW_TASK starts HomeActivity in a fresh task and
                // discards this screen and the others in the current task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    public void login(){
        validateForm();

       // When validation fails nothing more happens; validateForm has already set an error on the
       // first empty field.
       if (validForm){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mDialog = new ProgressDialog(LoginActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                mDialog = new ProgressDialog(LoginActivity.this);
            }

           mDialog.setMessage("Accediendo..");
           // The message view exists only after show() builds the dialog, so the font lookup below
           // has to come after this call.
           mDialog.show();

           ((TextView) mDialog.findViewById(android.R.id.message)).setTypeface(Typeface
                   .createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Thin.otf"));

           EvtevanService apiService = new EvtevanAdapter().getAdapter().create(EvtevanService.class);
           // Sends the field texts exactly as typed. On Android, Retrofit delivers the callback on
           // the main thread, which is why it can touch views.
           loginUser = apiService.loginUser(mUser.getText().toString(), mPass.getText().toString());
           loginUser.enqueue(new Callback<User>() {
               @Override
               public void onResponse(Call<User> call, Response<User> response) {
                   final User user = response.body();

                   // A response counts as a login only when it has a body and that body's
                   // exception is null. Anything else, including an HTTP error with no body, leads
                   // to the error dialog.
                   if (user != null && user.getException() == null) {
                       SharedPreferences prefs = getSharedPreferences("TlcblPrefs", MODE_PRIVATE);
                       SharedPreferences.Editor editor = prefs.edit();

                       editor.putString("ID", user.getId());
                       editor.putString("PASSWORD", user.getPwd());
                       // commit is synchronous, so the ID check below reads the value just
                       // written.
                       editor.commit();

                       mDialog.dismiss();

                       // The listener runs when the SDK is ready, which may be after this callback
                       // returns; mUser is read at that point.
                       MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
                           @Override
                           public void ready(MarketingCloudSdk sdk) {
                               RegistrationManager registrationManager = sdk.getRegistrationManager();
                               // Add a contact identifier for the device, which will associate the device with a Contact record
                               registrationManager.edit().setContactKey(mUser.getText().toString()).commit();
                               // Just to be sure, retrieve the contactKey to make sure that it is what you are expecting.
                               registrationManager.getContactKey();
                           }
                       });

                       String remember;
                       if (mCheckRemember.isChecked())
                           remember = "true";
                       else
                           remember = "false";

                       // The activity finishes only when the stored id is non-empty. An empty id
                       // leaves the screen open with the progress dialog already dismissed.
                       if (!prefs.getString("ID", "").equals("")) {

                           editor.putString("REMEMBER_ME", remember);
                           editor.commit();

                           Intent returnIntent = new Intent();
                           // The empty Intent only carries RESULT_OK back to a caller that started
                           // this activity for a result.
                           setResult(RESULT_OK, returnIntent);
                           finish();
                       }
                   } else {
                       mDialog.dismiss();

                       AlertDialog.Builder alertDialogBuilder;
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                           alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                       } else {
                           alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                       }

                       Typeface vagRoundedBold = Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Bold.otf");

                       // A custom title view lets the title's color, size and font differ from the
                       // dialog theme.
                       TextView myTitleText = new TextView(LoginActivity.this);
                       myTitleText.setText("ERROR");
                       myTitleText.setTextSize(20);
                       myTitleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                       myTitleText.setTypeface(vagRoundedBold);
                       myTitleText.setPadding(50, 10, 0, 0);

                       alertDialogBuilder.setCustomTitle(myTitleText);

                       alertDialogBuilder.setMessage("Error en el acceso. Alguno de los datos introducidos no es correcto.")
                               .setCancelable(false)
                               .setNegativeButton("ACEPTAR",new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog,int id) {
                                       dialog.cancel();
                                   }
                               });

                       // display the alert dialog
                       AlertDialog alertDialog = alertDialogBuilder.create();
                       alertDialog.show();

                       // On API 21 and later the title view is looked up by id once the dialog is
                       // shown, and the bold font is set on it.
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                           TextView title = alertDialog.findViewById(android.R.id.title);
                           title.setTypeface(vagRoundedBold);
                       }

                       // button2 is the id of the negative button, the only button in this dialog,
                       // so this styles ACEPTAR.
                       Button button = alertDialog.findViewById(android.R.id.button2);
                       button.setTypeface(vagRoundedBold);
                       button.setTextColor(getResources().getColor(R.color.colorPrimary));

                       ((TextView) alertDialog.findViewById(android.R.id.message)).setTypeface(Typeface
                               .createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Thin.otf"));
                   }
               }

               @Override
               public void onFailure(Call<User> call, Throwable t) {
                   mDialog.dismiss();
                   System.out.println(t.getCause() != null ? t.getCause().toString() : t.toString());
               }
           });

       }
    }

    /**
     * Checks the user before the password and flags only the first empty field. TextUtils.isEmpty
     * tests length only, so spaces count as input; for example, user "a" with an empty password
     * sets the error on mPass and validForm to false.
     */
    private void validateForm() {

        if (TextUtils.isEmpty(mUser.getText())) {
            mUser.setError("El nombre no puede estar vacío");
            validForm = false;
        } else if (TextUtils.isEmpty(mPass.getText())) {
            mPass.setError("La contraseña no puede estar vacía");
            validForm = false;
        } else{
            validForm = true;
        }
    }
}
