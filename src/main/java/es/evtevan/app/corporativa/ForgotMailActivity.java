/*
 * Runs a username-recovery screen: onCreate binds the views, sets fonts and sends clicks to
 * onClick. The submit button calls rememberMail, which first runs validateForm; that method sets
 * the validForm field the caller reads next, so the two must stay in that order. A valid form
 * shows a progress dialog and enqueues one Retrofit call. Its callbacks dismiss the progress
 * dialog and then show either a success dialog that closes the screen or an error toast. onDestroy
 * dismisses the dialog and cancels the last stored call.
 */
package es.evtevan.app.corporativa;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.TypefaceUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form to recover the user name. It needs the legal terms box ticked, a name, a phone or an
 * account number, and an email, then sends them through EvtevanService.forgotMail.
 */
public class ForgotMailActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * ButterKnife.bind fills these in onCreate through ForgotMailActivity_ViewBinding, which
     * throws if an id is missing from the layout; they are null before binding.
     */
    @BindView(R.id.tv_intro_title) TextView mIntroTitle;
    @BindView(R.id.tv_remember_info) TextView mRememberInfo;
    @BindView(R.id.et_user) EditText mUser;
    @BindView(R.id.et_tel) EditText mPhone;
    @BindView(R.id.et_cue) EditText mAccount;
    @BindView(R.id.et_mail) EditText mMail;
    @BindView(R.id.cb_remember) CheckBox mCheckRemember;
    @BindView(R.id.tv_check_label) TextView mCheckText;
    @BindView(R.id.bt_remember) Button mRemember;
    @BindView(R.id.bt_back) FloatingActionButton mGoBack;

    /**
     * Replaced on every valid submission, so the callbacks and onDestroy act on the dialog of the
     * latest request; it stays null until the first one.
     */
    private ProgressDialog mDialog;
    /**
     * Carries the result from validateForm to rememberMail and means nothing until validateForm
     * has just run.
     */
    private boolean validForm;

    /**
     * Keeps only the most recent request so onDestroy can cancel it; a second submission
     * overwrites the reference, leaving onDestroy only the newer call to cancel.
     */
    private Call<JsonElement> rememberMail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_forgot_mail);

        //ButterKnife Bind de los listeners y vistas.
        ButterKnife.bind(this);

        // TextViews.
        TypefaceUtils.setTypeface(Constants.Fontface.VAGROUNDED_BOLD, mIntroTitle, mRemember);
        TypefaceUtils.setTypeface(Constants.Fontface.VAGROUNDED_THIN, mUser, mPhone, mAccount, mMail, mRememberInfo, mCheckRemember, mCheckText);

        //Listeners de los clicks.
        mRemember.setOnClickListener(this);
        mGoBack.setOnClickListener(this);
        // Tapping the label opens PoliticaActivity; it leaves the checkbox as it is, so the user
        // has to tick the box itself.
        mCheckText.setOnClickListener(this);

        mGoBack.setImageResource(R.drawable.ic_keyboard_arrow_left_white);
    }

    /**
     * Método llamado al cancelar el activity.
     * Cancelar cualquier llamada del thread en segundo plano.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        // The progress dialog closes with the screen. Retrofit reports a cancelled enqueued call
        // to onFailure, which then shows no error.
        if(mDialog != null){
            mDialog.dismiss();
        }
        // Stays null if no valid form was ever submitted; the isCanceled test skips a call that
        // has already been cancelled.
        if(rememberMail != null && !rememberMail.isCanceled()){
            rememberMail.cancel();
        }
    }

    /**
     * Método implementado para implemtar los listeners de los botones de la vista.
     * @param v vista causante del evento.
     */
    @Override
    public void onClick(View v) {
        // All three views registered in onCreate share this listener and are told apart by id; any
        // other id falls to default and is ignored.
        switch (v.getId()){
            case R.id.bt_remember:
                rememberMail();
                break;

            case R.id.bt_back:
                ForgotMailActivity.this.finish();
                break;

            case R.id.tv_check_label:
                Intent intent = new Intent(ForgotMailActivity.this, PoliticaActivity.class);
                this.startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Left empty so the system back key does nothing; the user leaves through bt_back or through
     * the success dialog's button.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Método utilizado para efectuar una petición al servicio y proceder al envío del email con las instrucciones a seguir para el cambio del usuario.
     */
    public void rememberMail(){
        // When the form is invalid, validateForm has already shown its own alert, field error or
        // toast, so nothing more is shown here.
        validateForm();
        if(this.validForm) {
            // On API 21 and above the progress dialog uses the Material light alert theme; older
            // versions get the default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mDialog = new ProgressDialog(this, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                mDialog = new ProgressDialog(this);
            }
            mDialog.setMessage("Solicitando...");
            // Shown before the call is enqueued, and every callback path dismisses it first.
            mDialog.show();

            // Builds the request to the WS.
            EvtevanService evtevanService = new EvtevanAdapter().getAdapter().create(EvtevanService.class);
            // A new service proxy is built for each submission from the Retrofit instance
            // EvtevanAdapter returns. The four texts go out as strings; an empty phone or account
            // field is sent as an empty string, since validation needs only one of the two.
            rememberMail = evtevanService.forgotMail(mUser.getText().toString(), mPhone.getText().toString(), mAccount.getText().toString(), mMail.getText().toString());

            // enqueue returns at once; on Android, Retrofit runs these callbacks on the main
            // thread, so they can touch views and dialogs directly.
            rememberMail.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    mDialog.dismiss();
                    // Status codes below 400 read the body as a JSON object; 400 and above fall
                    // through to the same error toast used for rejected data.
                    if(response.code() < 400){
                        JsonObject result = response.body().getAsJsonObject();
                        // The service can answer with a success status and still report a failure
                        // through an exception key in the body, so that case also shows the error
                        // toast.
                        if(result.has("exception")){
                            Toaster.showLong(ForgotMailActivity.this, "Error en la petición. Alguno de los datos introducidos no es correcto");
                        } else{
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(ForgotMailActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(ForgotMailActivity.this);
                            }

                            // Same asset path as Constants.Fontface.VAGROUNDED_BOLD. It is loaded
                            // as a Typeface here because the dialog's views are styled one by one.
                            Typeface vagRoundedBold = Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Bold.otf");

                            TextView title = new TextView(ForgotMailActivity.this);
                            title.setText("ENVÍO CORRECTO");
                            title.setTextSize(20);
                            title.setTextColor(ForgotMailActivity.this.getResources().getColor(R.color.colorPrimary));
                            title.setTypeface(vagRoundedBold);
                            // Padding is in pixels: 50 on the left and 10 on top, to indent the
                            // custom title.
                            title.setPadding(50,10,0,0);
                            builder.setCustomTitle(title);
                            builder.setMessage("En breve recibirás un correo electrónico en tu nueva dirección con las instrucciones de acceso.")
                                    .setCancelable(false)
                                    .setNegativeButton("ACEPTAR", new DialogInterface.OnClickListener() {
                                        // The dialog cannot be cancelled, so this one button is
                                        // the only way out; it resets every field and the
                                        // checkbox, then closes the screen.
                                        public void onClick(DialogInterface dialog, int id) {
                                            mUser.setText("");
                                            mPhone.setText("");
                                            mAccount.setText("");
                                            mMail.setText("");
                                            mCheckRemember.setChecked(false);
                                            ForgotMailActivity.this.finish();
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                // The dialog's views exist only after show has built its content,
                                // so these lookups must come after alert.show(). Below API 21 the
                                // title keeps the typeface already set on the custom TextView.
                                TextView textView = alert.findViewById(android.R.id.title);
                                textView.setTypeface(vagRoundedBold);
                            }
                            Button alertButton = alert.findViewById(android.R.id.button1);
                            alertButton.setTypeface(vagRoundedBold);
                            alertButton.setTextColor(ForgotMailActivity.this.getResources().getColor(R.color.colorPrimary));
                            TextView textMessage = alert.findViewById(android.R.id.message);
                            textMessage.setTypeface(Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Thin.otf"));
                        }
                    } else {
                        Toaster.showLong(ForgotMailActivity.this, "Error en la petición. Alguno de los datos introducidos no es correcto");
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Network failures and cancelled calls end up here. Every path dismisses the
                    // progress dialog first; a call cancelled in onDestroy shows no error.
                    mDialog.dismiss();
                    if (!call.isCanceled()) {
                        Toaster.showLong(ForgotMailActivity.this, "Error en la petición. Alguno de los datos introducidos no es correcto");
                    }
                }
            });
        }
    }

    /**
     * Método para validar el formulario
     */
    private void validateForm(){
        // Checks run in a fixed order and stop at the first failure: terms box, name, phone or
        // account, then email. For example, with the box ticked and both name and email empty,
        // only the name error appears and validForm becomes false.
        if(!mCheckRemember.isChecked()){
            this.validForm = false;
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }

            Typeface vagRoundedBold = Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Bold.otf");

            TextView title = new TextView(this);
            title.setText("TÉRMINOS LEGALES");
            title.setTextSize(20);
            title.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            title.setTypeface(vagRoundedBold);
            // This title has 50 px of left padding and none on top, unlike the 10 px top padding
            // of the success dialog's title.
            title.setPadding(50,0,0,0);
            builder.setCustomTitle(title);
            builder.setMessage("Debes aceptar los términos legales antes de continuar.")
                    .setCancelable(false)
                    .setNegativeButton("ACEPTAR", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            // The title, button and message views are looked up after show, once the dialog has
            // created them; the title lookup uses a different id depending on the API level.
            alert.show();
            TextView textView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                textView = alert.findViewById(android.R.id.title);
            } else {
                // Below Lollipop the support dialog's title view has the library's id alertTitle.
                textView = alert.findViewById(R.id.alertTitle);
            }
            Button alertButton = alert.findViewById(android.R.id.button1);
            textView.setTypeface(vagRoundedBold);
            alertButton.setTypeface(vagRoundedBold);
            alertButton.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            TextView textMessage = alert.findViewById(android.R.id.message);
            textMessage.setTypeface(Typeface.createFromAsset(getApplication().getAssets(), "fonts/VAGRoundedStd-Thin.otf"));
        } else if(TextUtils.isEmpty(mUser.getText())){
            // TextUtils.isEmpty tests only for zero length, so a name made only of spaces passes
            // this check.
            this.mUser.setError("El nombre no puede estar vacío");
            this.validForm = false;
        } else if(TextUtils.isEmpty(mPhone.getText()) && TextUtils.isEmpty(mAccount.getText())){
            // One of phone or account is enough: an empty phone with a filled account passes, and
            // only both empty ends here. The empty error text marks both fields, and the toast
            // carries the explanation.
            this.mPhone.setError("");
            this.mAccount.setError("");
            Toaster.showLong(ForgotMailActivity.this, "Solamente puedes recuperar tu usuario mediante el número de teléfono o de cuenta bancaria");
            this.validForm = false;
        }else if(TextUtils.isEmpty(mMail.getText())){
            this.mMail.setError("El email no puede estar vacío");
            this.validForm = false;
        } else{
            // Reached only when every earlier check has passed.
            this.validForm = true;
        }
    }
}
