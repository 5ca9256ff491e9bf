/*
 * Saves edited profile details when the save control is clicked. It first copies every field into
 * the activity and then checks them in a fixed order. On the first failure it shows one toast and
 * stops. Only when all checks pass and the network is available does it show a loading dialog and
 * POST the values as form parameters. The reply goes to the listeners built by the activity's
 * createSuccessListener and createErrorListener.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.network.ValidationUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.HashMap;
import java.util.Map;

class EditProfileSaveListener implements View.OnClickListener {
    final EditProfileActivity activity;

    EditProfileSaveListener(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    @Override
    public void onClick(View view) {

        // get the data from fields and bind to variables
        activity.firstName = activity.firstNameField.getText().toString();
        activity.lastName = activity.lastNameField.getText().toString();
        // Only the email is trimmed, so the other values, the mobile number included, are checked
        // and sent exactly as typed.
        activity.email = activity.emailField.getText().toString().trim();
        activity.company = activity.companyField.getText().toString();
        activity.designation = activity.designationField.getText().toString();
        // The city field fills activity.address, which is sent as the address parameter.
        activity.address = activity.cityField.getText().toString();
        activity.mobile = activity.mobileField.getText().toString();


        // The switch maps to "ON" or "OFF". The checks then run in order: first name, mobile
        // (empty or invalid), email empty, email format. So an empty email reports "Please enter
        // your email" rather than the format message. Last name, company, designation and city are
        // not checked and may be sent empty.
        if(activity.notificationSwitch.isChecked())
            activity.notificationStatus = "ON";
        else
            activity.notificationStatus = "OFF";

        // validation
        if(activity.firstName.isEmpty())
            Toast.makeText(activity.activity, "Please enter your first name", Toast.LENGTH_SHORT).show();
        else if(activity.mobile.isEmpty() || !ValidationUtil.isValidMobile(activity.mobile))
            Toast.makeText(activity.activity, "Please enter your correct mobile number", Toast.LENGTH_SHORT).show();
        else if(activity.email.isEmpty())
            Toast.makeText(activity.activity, "Please enter your email", Toast.LENGTH_SHORT).show();
        else if(!activity.email.isEmpty() && !ValidationUtil.isValidEmail(activity.email))
            Toast.makeText(activity.activity, "Please enter your correct email", Toast.LENGTH_SHORT).show();
        else if(NetworkUtil.isNetworkAvailable(activity.activity)) {

            // show progress dialog
            activity.loadingDialog = new ProgressDialog(activity.activity);
            // The dialog is kept on the activity so the reply handlers can dismiss it.
            activity.loadingDialog.setMessage("Loading...");
            activity.loadingDialog.show();

            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();

            Map<String, String> params = new HashMap<String, String>();
            // userid comes from stored preferences, not from the form.
            params.put("userid", AppUtils.getPreference(activity.activity, "userid"));
            params.put("user_fname",activity.firstName);
            params.put("user_lname",activity.lastName);
            params.put("emailid",activity.email);
            params.put("company",activity.company);
            params.put("designation",activity.designation);
            params.put("notistatus",activity.notificationStatus);
            params.put("mobile",activity.mobile);
            params.put("address",activity.address);

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    ApiEndpoints.baseUrl + ApiEndpoints.editProfileEndpoint,
                    params,
                    activity.createSuccessListener(),
                    activity.createErrorListener());


            // The request runs asynchronously on the app-wide queue and this method returns at
            // once.
            requestQueue.add(jsObjRequest);

        }
        else
            Toast.makeText(activity.activity, "Please check your Internet Connection and try again  ", Toast.LENGTH_SHORT).show();
    }
}
