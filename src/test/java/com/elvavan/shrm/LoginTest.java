/*
 * Drives the login flows end to end against the test server: form login for known and new mobile
 * numbers, and OTP entry by typing, by incoming SMS and by resend. It also covers social login
 * through the Facebook and LinkedIn clients, and account reset. The helpers follow one pattern:
 * build a screen with Robolectric, fill or click its views, wait until it finishes, then read the
 * next started intent and check saved preferences and rows of the server's users table. The After
 * hook puts static login state back so each test starts logged out.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.shrm.ConversationActivity;
import com.elvavan.shrm.shrm.Login_Activity;
import com.elvavan.shrm.shrm.OtpActivity;
import com.elvavan.shrm.shrm.ResetAccountActivity;
import com.facebook.login.LoginManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.linkedin.platform.LISessionManager;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Runs after every test: restores the static account email that the no-email test blanks, and
     * ends both social sessions so a later test never starts signed in.
     */
    @After
    public void resetStandIns() {
        LoginManager.accountEmail = "asha.rao@example.com";
        LISessionManager.getInstance(app).clearSession();
        LoginManager.getInstance().logOut();
    }

    private Login_Activity loginScreen() {
        // The fixed PLAYER_ID extra lets tests check that the value reaches the user's server row
        // and the OTP intent.
        Intent i = new Intent(app, Login_Activity.class).putExtra("PLAYER_ID", "player-9");
        return Robolectric.buildActivity(Login_Activity.class, i).setup().get();
    }

    private static void fill(Activity a, String name, String email, String mobile) {
        ((EditText) a.findViewById(R.id.loginNameEditText)).setText(name);
        ((EditText) a.findViewById(R.id.loginEmailEditText)).setText(email);
        ((EditText) a.findViewById(R.id.loginMobileEditText)).setText(mobile);
        // Clicking submit runs the screen's own field checks, so a failed check leaves a toast and
        // the screen stays open.
        a.findViewById(R.id.loginSubmitBtn).performClick();
    }

    private static Intent next(Activity a) {
        // The server reply arrives asynchronously, so the looper keeps running until the screen
        // finishes, and only then is its next intent read.
        waitFor(a::isFinishing);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * A completed login lands on the feed with login_status "yes" and the user's id and name saved
     * as preferences.
     */
    private void assertFeedFor(Intent next, String userId, String name) {
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", AppUtils.getPreference(app, "login_status"));
        assertEquals(userId, AppUtils.getPreference(app, "userid"));
        assertEquals(name, AppUtils.getPreference(app, "username"));
    }

    /**
     * Linear scan of the server's users table; rows lacking the key are skipped, and null is
     * returned when nothing matches.
     */
    private JsonObject user(String key, String value) {
        for (JsonElement e : server.table("users"))
            if (e.getAsJsonObject().get(key) != null && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** Registers a new mobile number on the login screen; returns the OTP screen as login starts it. */
    private OtpActivity otpScreen() {
        // This mobile number is not in the users table, so submit goes to the OTP screen instead
        // of the feed.
        Login_Activity login = loginScreen();
        fill(login, "Nina Das", "nina@example.com", "9000012345");
        Intent otp = next(login);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        return Robolectric.buildActivity(OtpActivity.class, otp).setup().get();
    }

    private static String toast() {
        // Only the latest toast is read, so each check must come right after the action that
        // raised it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void knownUserLogsInToTheFeed() {
        Login_Activity login = loginScreen();
        fill(login, "Asha Rao", "asha.rao@example.com", "9876500001");
        assertFeedFor(next(login), "1", "Asha Rao");
        assertEquals("HR Director", AppUtils.getPreference(app, "designation"));
        // Logging in also writes the screen's player id into the user's server row.
        assertEquals("player-9", user("userid", "1").get("playerid").getAsString());
    }

    @Test
    public void newUserGoesToOtpWithDetails() {
        Login_Activity login = loginScreen();
        fill(login, "Nina Das", "nina@example.com", "9000012345");
        Intent otp = next(login);
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("Nina Das", otp.getStringExtra("Name"));
        assertEquals("nina@example.com", otp.getStringExtra("email"));
        assertEquals("9000012345", otp.getStringExtra("mobile"));
        assertEquals("player-9", otp.getStringExtra("playerid"));
        // A new number is stored as InActive until its OTP is confirmed, a six-digit code is
        // recorded for it, and login_status stays empty.
        assertEquals("InActive", user("mobile", "9000012345").get("user_status").getAsString());
        assertEquals(6, server.lastOtp("9000012345").length());
        assertEquals("", AppUtils.getPreference(app, "login_status"));
    }

    @Test
    public void loginChecksShowTheirMessagesInOrder() {
        Login_Activity login = loginScreen();
        // Each fill fixes the previous failure and leaves a later field wrong, so the toasts show
        // the checks run in this order: all empty, name, email, mobile, then network.
        fill(login, "", "", "");
        assertEquals(app.getString(R.string.Login_Toast_All_fields), toast());
        fill(login, "", "asha.rao@example.com", "9876500001");
        assertEquals(app.getString(R.string.Login_Toast_Name), toast());
        fill(login, "Asha Rao", "asha.rao@", "9876500001");
        assertEquals(app.getString(R.string.Login_Toast_emailId), toast());
        fill(login, "Asha Rao", "asha.rao@example.com", "987650000");
        assertEquals(app.getString(R.string.Login_Toast_mobileNo), toast());
        // Clearing the active network makes the connectivity check fail even though every field is
        // valid.
        shadowOf((ConnectivityManager) app.getSystemService(app.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fill(login, "Asha Rao", "asha.rao@example.com", "9876500001");
        assertEquals("Please check your Internet Connection and try again  ", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unreachableBackendShowsConnectionSlow() {
        // Port 1 on loopback refuses connections, so the request fails, the slow-connection toast
        // appears and the screen stays open.
        com.elvavan.shrm.settings.ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        Login_Activity login = loginScreen();
        fill(login, "Asha Rao", "asha.rao@example.com", "9876500001");
        waitFor(() -> "Connection slow".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void typedOtpLogsInAndWrongOneIsRefused() {
        OtpActivity otp = otpScreen();
        String code = server.lastOtp("9000012345");
        EditText field = otp.findViewById(R.id.otpEditText);
        // Picks a code that always differs from the real one: "222222" when the real code is
        // "111111", otherwise "111111".
        field.setText(code.equals("111111") ? "222222" : "111111");
        otp.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> "Provided email & otp does not match.".equals(toast()));
        assertFalse(otp.isFinishing());
        field.setText(code);
        otp.findViewById(R.id.submitBtn).performClick();
        // Only the correct code finishes the screen, and the user's row then becomes Active.
        assertFeedFor(next(otp), user("mobile", "9000012345").get("userid").getAsString(), "Nina Das");
        assertEquals("Active", user("mobile", "9000012345").get("user_status").getAsString());
    }

    @Test
    public void otpSmsFromTheOtpSenderFillsTheFieldAndLogsIn() {
        OtpActivity otp = otpScreen();
        // Each recorded SMS is an array whose element 1 is used as the sender and element 2 as the
        // text.
        String[] sms = server.sms.get(server.sms.size() - 1);
        // Neither a message from another sender nor the right sender with the first character
        // dropped may fill the field.
        app.sendBroadcast(smsIntent("VM-OTHERS", sms[2]));
        app.sendBroadcast(smsIntent(sms[1], sms[2].substring(1)));
        // Idling delivers both broadcasts before the empty field is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) otp.findViewById(R.id.otpEditText)).getText().toString());
        // Only the exact text from the OTP sender fills the field and completes the login.
        app.sendBroadcast(smsIntent(sms[1], sms[2]));
        Intent next = next(otp);
        assertEquals(server.lastOtp("9000012345"), ((EditText) otp.findViewById(R.id.otpEditText)).getText().toString());
        assertFeedFor(next, user("mobile", "9000012345").get("userid").getAsString(), "Nina Das");
    }

    @Test
    public void resendAfterCountdownSendsNewOtpThreeTimes() {
        OtpActivity otp = otpScreen();
        View resend = otp.findViewById(R.id.resendOtpBtn);
        assertEquals(View.GONE, resend.getVisibility());
        // Each round lets the 30-second countdown run out, resends, and expects one more SMS, so
        // the count goes 2, 3 and 4.
        for (int i = 1; i <= 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertEquals(View.VISIBLE, resend.getVisibility());
            resend.performClick();
            waitFor(() -> resend.getVisibility() == View.GONE);
            assertEquals(i + 1, server.sms.size());
        }
        // After three resends, a fourth tap is refused with a toast, the button stays hidden and
        // no SMS is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        resend.performClick();
        assertEquals("A few deep breaths and you shall recieve your OTP via SMS", toast());
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals(4, server.sms.size());
    }

    @Test
    public void facebookLogsInKnownEmail() {
        Login_Activity login = loginScreen();
        login.findViewById(R.id.facebookLoginBtn).performClick();
        // The Facebook account's email matches user 1, so that row is logged in and tagged with
        // social type FB and the account id.
        assertFeedFor(next(login), "1", "Asha Rao");
        assertEquals("FB", user("userid", "1").get("social_type").getAsString());
        assertEquals(LoginManager.accountId, user("userid", "1").get("social_id").getAsString());
    }

    @Test
    public void facebookWithoutEmailShowsNoEmailDialog() {
        // With no email from the account, the "Email not available" dialog shows, no user row is
        // added and the screen stays open.
        LoginManager.accountEmail = "";
        int users = server.table("users").size();
        Login_Activity login = loginScreen();
        login.findViewById(R.id.facebookLoginBtn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Email not available", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(users, server.table("users").size());
        assertFalse(login.isFinishing());
    }

    @Test
    public void linkedInRegistersAndLogsIn() {
        Login_Activity login = loginScreen();
        login.findViewById(R.id.linkedInLoginBtn).performClick();
        ShadowActivity sa = shadowOf(login);
        // Hands an OK result for the activity the LinkedIn button started back to the login
        // screen, as if that sign-in had succeeded.
        sa.receiveResult(sa.getNextStartedActivity(), Activity.RESULT_OK, null);
        Intent next = next(login);
        // The LinkedIn account is new, so its row is found by social id, and the name, LD social
        // type and email come from the session.
        JsonObject u = user("social_id", LISessionManager.accountId);
        assertFeedFor(next, u.get("userid").getAsString(), LISessionManager.accountName);
        assertEquals("LD", u.get("social_type").getAsString());
        assertEquals(LISessionManager.accountEmail, AppUtils.getPreference(app, "email"));
    }

    @Test
    public void resetAccountSendsLinkAndReturnsToLogin() {
        Login_Activity login = loginScreen();
        login.findViewById(R.id.resetAccountText).performClick();
        Intent i = shadowOf(login).getNextStartedActivity();
        // The reset link on the login screen starts the reset screen, which is built here from the
        // intent it started.
        ResetAccountActivity reset = Robolectric.buildActivity(ResetAccountActivity.class, i).setup().get();
        EditText email = reset.findViewById(R.id.resetEmailIdEditText);
        // A malformed email fails locally and at once, while an unknown one needs the server's
        // reply, hence the waitFor.
        email.setText("asha.rao@");
        reset.findViewById(R.id.resetSubmitBtn).performClick();
        assertEquals("Please check your email id", toast());
        email.setText("nobody@example.com");
        reset.findViewById(R.id.resetSubmitBtn).performClick();
        waitFor(() -> "This email id is not registered".equals(toast()));
        email.setText("asha.rao@example.com");
        reset.findViewById(R.id.resetSubmitBtn).performClick();
        // A registered email returns to login, confirms with a toast and sets the user back to
        // InActive.
        assertEquals(Login_Activity.class.getName(), next(reset).getComponent().getClassName());
        assertEquals("Account reset link has been sent to asha.rao@example.com", toast());
        assertEquals("InActive", user("userid", "1").get("user_status").getAsString());
    }

    /** An SMS_RECEIVED broadcast with one GSM deliver PDU from the sender with the text. */
    private static Intent smsIntent(String sender, String text) {
        byte[] from = pack(sender), body = pack(text);
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        // No service-centre address: its length octet is zero.
        pdu.write(0);
        // First octet of an SMS-DELIVER message.
        pdu.write(4);
        // The sender length counts semi-octets, which is two for each packed byte.
        pdu.write(from.length * 2);
        // Marks the sender as an alphanumeric address in the 7-bit alphabet.
        pdu.write(0xD0);
        pdu.write(from, 0, from.length);
        // Protocol identifier and data coding scheme, both zero for plain 7-bit text.
        pdu.write(0);
        pdu.write(0);
        // The seven timestamp octets.
        pdu.write(new byte[]{0x62, 0x40, 0x10, 0x21, 0, 0, 0}, 0, 7);
        // User data length counts characters (septets), not bytes: a six-character text gives 6
        // here and packs into (42+7)/8 = 6 bytes.
        pdu.write(text.length());
        pdu.write(body, 0, body.length);
        // The "format" extra tells the platform to parse the PDU as a GSM (3GPP) message.
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    /** GSM 7-bit packing (letters, digits, space and '-' have their ASCII codes). */
    private static byte[] pack(String s) {
        // Seven bits per character, rounded up to whole bytes: 8 characters take (56+7)/8 = 7
        // bytes.
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            int bit = i * 7, c = s.charAt(i) & 0x7f;
            // The character's low bits go into the byte that holds its first bit.
            out[bit / 8] |= (byte) (c << (bit % 8));
            // Bits past the byte boundary spill into the next byte; at offsets 0 and 1 all 7 bits
            // fit. Example "AB": 'A' puts 0x41 in out[0], and 'B' starts at bit 7, so its low bit
            // lands in out[0] and 0x42>>1 = 0x21 goes into out[1], giving {0x41, 0x21}.
            if (bit % 8 > 1) out[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
        }
        return out;
    }
}
