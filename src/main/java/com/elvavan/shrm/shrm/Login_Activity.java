/*
 * Signs the user in with a form, with Facebook or with LinkedIn. onCreate wires the buttons to
 * their listeners, registers FacebookLoginCallback with a Facebook CallbackManager and starts the
 * token and profile trackers. onActivityResult passes each sign-in result either to the LinkedIn
 * session or to that callback manager, chosen by loginSource. registerSocialUser posts a social
 * account to the social login endpoint and gives the reply to LoginResponseListener or
 * LoginErrorListener. onCreate must run first, because it sets the activity, progressDialog and
 * playerId fields these methods use.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.linkedin.platform.APIHelper;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.utils.Scope;
import com.onesignal.OneSignal;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Login by name, email and mobile (LoginSubmitClickListener), by Facebook or by LinkedIn, with a
 * link to the account reset. The OneSignal player id comes in the "PLAYER_ID" extra.
 */
public class Login_Activity extends AppCompatActivity {

    /** "Facebook" or "LinkedIn": which sign-in the next activity result belongs to. */
    static String loginSource = "";

    Login_Activity activity;
    /**
     * playerId is sent as "playerid" with a social sign-in; it is null if the extra was absent and
     * no OneSignal answer has arrived.
     */
    String playerId, mobile, firstName, emailId;
    EditText mobileInput, firstNameInput, emailInput;
    ProgressDialog progressDialog;
    Profile userProfile;
    private CallbackManager callbackManager;
    private AccessTokenTracker tokenTracker;
    private ProfileTracker profileTracker;

    static Scope buildLinkedInScope() {
        // The LinkedIn permissions asked for are the basic profile and the email address.
        return Scope.build(Scope.R_BASICPROFILE, Scope.R_EMAILADDRESS);
    }

    /** OneSignalIdsListener stores the id in playerId when OneSignal answers. */
    void requestPlayerId() {
        OneSignal.idsAvailable(new OneSignalIdsListener(this));
    }

    @SuppressWarnings("unchecked")
    Response.Listener<JSONObject> loginResponseListener(String loginType) {
        return new LoginResponseListener(this, loginType);
    }

    Response.ErrorListener loginErrorListener() {
        return new LoginErrorListener(this);
    }

    /** Signs in (registering on first use) the Facebook ("FB") or LinkedIn ("LD") account. */
    void registerSocialUser(String socialId, String type, String name, String playerId, String email, String image) {
        // Offline, nothing is sent and only a toast is shown; the progress dialog stays hidden.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The dialog was made non-cancelable in onCreate, so it stays up until code closes it.
            progressDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("socialid", socialId);
            params.put("type", type);
            params.put("name", name);
            params.put("playerid", playerId);
            params.put("emailid", email);
            params.put("image", image);
            // The six values go as POST parameters to baseUrl plus the social login endpoint; the
            // request is queued on the app-wide Volley queue and answered asynchronously.
            MyApp.getInstance().getRequestQueue().add(new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + ApiEndpoints.socialLoginEndpoint,
                    params, loginResponseListener("socialLogin"), loginErrorListener()));
        } else {
            Toast.makeText(activity, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
        }
    }

    void showNoEmailDialog() {
        // OK is handled by LoginDialogClickListener.
        new AlertDialog.Builder(this)
                .setTitle("Email not available")
                .setMessage("Your account shares no email address. Please log in with your name, email and mobile number.")
                .setPositiveButton("OK", new LoginDialogClickListener(this))
                .show();
    }

    /**
     * Signs in with the given Facebook profile, or the tracked one when the SDK has none yet. A
     * profile holds no email, so none is sent.
     */
    void registerFacebookProfile(Profile profile) {
        // Example: with a null argument and a non-null userProfile, userProfile is sent; with both
        // null, no request is made.
        if (profile == null) {
            profile = userProfile;
        }
        if (profile != null) {
            registerSocialUser(profile.getId(), "FB", profile.getName(), playerId, "", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any value other than "LinkedIn", including the initial empty string, sends the result to
        // the Facebook callback manager.
        if (loginSource.equals("LinkedIn")) {
            LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
            // After the LinkedIn session takes the result, a profile request for id, formatted
            // name and email address is made, and LinkedInProfileListener gets the reply.
            APIHelper.getInstance(getApplicationContext()).getRequest(this,
                    "https://api.linkedin.com/v1/people/~:(id,formatted-name,email-address)", new LinkedInProfileListener(this));
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Set before anything else uses it, because registerSocialUser and the dialog below take
        // activity as their context.
        activity = this;
        playerId = getIntent().getStringExtra("PLAYER_ID");

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        firstNameInput = findViewById(R.id.loginNameEditText);
        emailInput = findViewById(R.id.loginEmailEditText);
        mobileInput = findViewById(R.id.loginMobileEditText);
        findViewById(R.id.loginSubmitBtn).setOnClickListener(new LoginSubmitClickListener(this));
        findViewById(R.id.linkedInLoginBtn).setOnClickListener(new LinkedInLoginClickListener(this));
        findViewById(R.id.resetAccountText).setOnClickListener(new ResetAccountClickListener(this));

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
        tokenTracker = new FacebookAccessTokenTracker(this);
        // Both trackers are stopped in onDestroy so they no longer receive updates once the screen
        // is gone.
        profileTracker = new FacebookProfileTracker(this);
        findViewById(R.id.facebookLoginBtn).setOnClickListener(v -> {
            // Recorded before the login starts, so onActivityResult knows the result that follows
            // belongs to Facebook.
            loginSource = "Facebook";
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Login Screen");
    }
}
