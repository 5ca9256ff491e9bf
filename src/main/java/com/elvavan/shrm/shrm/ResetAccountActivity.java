/*
 * Shows a full-screen form with an email field and a submit control. A tap goes to a click
 * listener object built with this activity, which can get response and error listeners from the
 * two factory methods.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.shrm.R;

import org.json.JSONObject;

public class ResetAccountActivity extends AppCompatActivity {

    Context context;
    EditText emailInput;
    private TextView submitButton;
    ProgressDialog progressDialog;

    final com.android.volley.Response.ErrorListener createErrorListener() {
        return new ResetAccountErrorListener(this);
    }

    /**
     * requestName is passed unchanged to the response handler.
     */
    final com.android.volley.Response.Listener<JSONObject> createResponseListener(final String requestName) {
        // Each call builds a new listener tied to this activity.
        return new ResetAccountResponseListener(this,requestName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_reset_account);

        context = this;
        emailInput = findViewById(R.id.resetEmailIdEditText);
        submitButton = findViewById(R.id.resetSubmitBtn);

        // The handler receives the activity, so it can reach emailInput and context.
        submitButton.setOnClickListener(new ResetAccountSendClickListener(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
        //Analytics
        MyApp.getInstance().trackScreen("Reset Account Screen");
    }
}
