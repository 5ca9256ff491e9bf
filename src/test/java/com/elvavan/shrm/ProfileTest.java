/*
 * Robolectric tests drive the profile, profile-edit and notes screens against the server held by
 * the base class, and check the shown text, the decoded QR code, share intents, saved preferences
 * and the rows left in the server's tables. The helpers chain the screens: profile() logs user "1"
 * in and builds the profile; editFrom and notes click one of its buttons and build the next
 * activity from the intent it started; row idles the main looper before reading a list child.
 * Gallery returns the static picked path as the single row of every query, so a test sets picked
 * before each pick result is delivered.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.elvavan.shrm.server.StubServer;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.shrm.EditProfileActivity;
import com.elvavan.shrm.shrm.NoteActivity;
import com.elvavan.shrm.shrm.ProfileActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    /**
     * Login comes first because setup() runs the whole create-to-resume sequence, and the screen
     * reads the logged-in user's details during it.
     */
    private ProfileActivity profile() {
        login("1");
        return Robolectric.buildActivity(ProfileActivity.class, new Intent(app, ProfileActivity.class)).setup().get();
    }


    /**
     * Copies the pixels of the bitmap shown in barcodeImgIv into an ARGB array and decodes them
     * with ZXing's QR reader. PURE_BARCODE tells the reader that the image holds nothing but the
     * code. It returns the encoded text and throws if no code can be read.
     */
    private static String qr(Activity a) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.barcodeImgIv)).getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /**
     * The click must start the edit screen for a result with request code 111. The edit activity
     * is then built from that same intent, so it sees whatever extras the profile put in it.
     */
    private EditProfileActivity editFrom(ProfileActivity p) {
        p.findViewById(R.id.editprofile).performClick();
        ShadowActivity.IntentForResult next = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(111, next.requestCode);
        return Robolectric.buildActivity(EditProfileActivity.class, next.intent).setup().get();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }


    /**
     * Seeds the notes table for user "1" before any screen opens, then opens the notes screen
     * through the profile's mynote button.
     */
    private NoteActivity notes(String... contents) {
        // Each id is the table size plus one at insert time, so the seeded notes get ids 1, 2, …
        // in argument order.
        for (String c : contents)
            server.table("notes").add(new com.google.gson.JsonParser().parse("{\"notes_id\":\"" + (server.table("notes").size() + 1)
                    + "\",\"notes_user_id\":\"1\",\"notes_content\":\"" + c + "\",\"datetime\":\"2025-06-01 09:00:00\"}"));
        ProfileActivity p = profile();
        p.findViewById(R.id.mynote).performClick();
        NoteActivity n = Robolectric.buildActivity(NoteActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        // With no arguments this waits for an empty list.
        waitFor(() -> n.notes.size() == contents.length);
        return n;
    }

    /**
     * Idling the main looper lets the ListView lay out rows for the latest adapter contents, so
     * getChildAt(i) returns the current row i.
     */
    private static View row(NoteActivity n, int i) {
        ListView list = n.findViewById(R.id.noteList);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(i);
    }

    @Test
    public void profileShowsStoredDetailsWithQrCode() throws Exception {
        ProfileActivity p = profile();
        assertEquals("Asha Rao", text(p, R.id.name));
        assertEquals("as HR Director at Acme Corp", text(p, R.id.designation));
        assertEquals("Mumbai", text(p, R.id.location));
        // The QR text joins name, email, designation, company, photo URL and location with " \n ".
        // The photo URL comes before the location here, while the share text in
        // shareContactDetails puts it last.
        assertEquals("Asha Rao \n asha.rao@example.com \n HR Director \n Acme Corp \n " + server.baseUrl + "files/user.png \n Mumbai", qr(p));
    }

    @Test
    public void profileWithoutDesignationOrCompanyHidesThem() {
        login("1");
        // The blanks are written after login and before the activity is built, so they are the
        // values the screen reads.
        AppUtils.savePreference(app, "designation", "");
        AppUtils.savePreference(app, "company", "");
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The value view and its label designationTxt must both be hidden.
        assertEquals(View.GONE, p.findViewById(R.id.designation).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.designationTxt).getVisibility());
    }

    @Test
    public void shareContactDetails() {
        ProfileActivity p = profile();
        p.findViewById(R.id.moreTv).performClick();
        Intent share = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text has the same fields as the QR code but joins them with a bare newline and
        // puts the photo URL at the end.
        assertEquals("Asha Rao\nasha.rao@example.com\nHR Director\nAcme Corp\nMumbai\n" + server.baseUrl + "files/user.png",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editProfileSavesAndProfileShowsIt() throws Exception {
        ProfileActivity p = profile();
        EditProfileActivity e = editFrom(p);
        assertEquals("Asha", text(e, R.id.firstName));
        assertEquals("Mumbai", text(e, R.id.city));
        type(e, R.id.firstName, "Ashwini");
        type(e, R.id.company, "Umbrella");
        type(e, R.id.city, "Delhi");
        type(e, R.id.email, "ashwini@example.com");
        type(e, R.id.mobile, "9876511111");
        e.findViewById(R.id.save).performClick();
        // The edit screen finishes only once the server's reply is handled, so after this the
        // toast, the users table and the preferences can all be checked.
        waitFor(e::isFinishing);
        assertEquals("Your profile updated successfully", ShadowToast.getTextOfLatestToast());
        JsonObject u = server.table("users").get(0).getAsJsonObject();
        // The server's username joins the new first name with the unchanged last name.
        assertEquals("Ashwini Rao", u.get("username").getAsString());
        assertEquals("Delhi", u.get("address").getAsString());
        assertEquals("Umbrella", AppUtils.getPreference(app, "company"));
        assertEquals("9876511111", AppUtils.getPreference(app, "mobile"));

        // Robolectric matches this intent against the one started for a result to recover request
        // code 111. Delivering RESULT_OK then makes the profile refresh its text views and redraw
        // its QR code from the edited values.
        shadowOf(p).receiveResult(new Intent(p, EditProfileActivity.class), Activity.RESULT_OK, null);
        assertEquals("Ashwini Rao", text(p, R.id.name));
        assertEquals("as HR Director at Umbrella", text(p, R.id.designation));
        assertEquals("Delhi", text(p, R.id.location));
        assertEquals("Ashwini Rao \n ashwini@example.com \n HR Director \n Umbrella \n " + server.baseUrl + "files/user.png \n Delhi", qr(p));
    }

    @Test
    public void editProfileChecksItsFieldsInOrder() {
        EditProfileActivity e = editFrom(profile());
        View save = e.findViewById(R.id.save);
        // Each case gives the field to spoil, its bad value and the expected toast. In each round
        // the other two fields are reset to valid values, so exactly one field is invalid. An
        // email of a single space counts as empty, and five digits fail the mobile check.
        String[][] cases = {{"firstName", "", "Please enter your first name"}, {"mobile", "", "Please enter your correct mobile number"},
                {"email", " ", "Please enter your email"}, {"mobile", "98765", "Please enter your correct mobile number"}, {"email", "asha@", "Please enter your correct email"}};
        for (String[] c : cases) {
            type(e, R.id.firstName, c[0].equals("firstName") ? c[1] : "Asha");
            type(e, R.id.mobile, c[0].equals("mobile") ? c[1] : "9876500001");
            type(e, R.id.email, c[0].equals("email") ? c[1] : "asha.rao@example.com");
            save.performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Restores the last spoiled field so that the next save passes every check and reaches the
        // network.
        type(e, R.id.email, "asha.rao@example.com");
        server.stop();
        save.performClick();
        // With the server stopped, the request itself fails, and that toast has no trailing
        // spaces.
        waitFor(() -> ShadowToast.getTextOfLatestToast().equals("Please check your Internet Connection and try again"));
        offline(e);
        save.performClick();
        // When the device is offline, the screen's own check answers with two trailing spaces.
        // That is the only thing that tells this toast apart from the failed-request toast.
        assertEquals("Please check your Internet Connection and try again  ", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt may change the stored record.
        assertEquals("Asha", server.table("users").get(0).getAsJsonObject().get("user_first_name").getAsString());
    }

    /**
     * Read by Gallery on every query. Robolectric creates the provider itself, so this static
     * field is how the test hands it a path.
     */
    static String picked;

    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor takes the caller's projection but gets a one-value row, so the caller must
         * ask for exactly one column, because addRow needs one value per column.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{picked});
            return c;
        }
        /**
         * Every URI reports a PNG type. Insert, delete and update change nothing.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void changeProfilePhoto() throws Exception {
        File f = File.createTempFile("pick", ".png");
        // Copies the real PNG resource from StubServer's package into a temp file, so the accepted
        // pick decodes real image bytes.
        try (InputStream in = StubServer.class.getResourceAsStream("files/user.png")) {
            Files.write(f.toPath(), in.readAllBytes());
        }
        picked = f.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        EditProfileActivity e = editFrom(profile());
        // With the permission granted, the click opens the picker instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picked = f.getPath() + ".gone"; // a picked image whose file cannot be read changes nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: such a file decodes to null
        e.findViewById(R.id.userImage).performClick();
        shadowOf(e).receiveResult(shadowOf(e).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        picked = f.getPath();
        e.findViewById(R.id.userImage).performClick();
        // The second pick must be an ACTION_PICK request, and its result is delivered with the
        // same content URI as before.
        ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        String image = server.baseUrl + "/uploads/user/user_1.png";
        // The preference is compared with an extra slash after baseUrl, while the users table
        // below holds the same path without it.
        waitFor(() -> AppUtils.getPreference(app, "image").equals(image));
        assertEquals("Profile photo updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(server.baseUrl + "uploads/user/user_1.png", server.table("users").get(0).getAsJsonObject().get("image").getAsString());
        // Fetching the URL shows that the server serves the uploaded bytes back.
        try (InputStream in = new URL(image).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void photoNeedsStoragePermission() {
        EditProfileActivity e = editFrom(profile());
        // With the permission denied, the click asks for it with request code 17 instead of
        // opening the picker.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        e.findViewById(R.id.userImage).performClick();
        ShadowActivity.PermissionsRequest req = shadowOf(e).getLastRequestedPermission();
        assertEquals(17, req.requestCode);
        // Both result entries are denials, and the screen answers with the PERMISSION_DENIED
        // toast.
        e.onRequestPermissionsResult(17, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("PERMISSION_DENIED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seeMyNotes() {
        NoteActivity n = notes("Meet Vikram", "Book cab");
        // The list shows the newest note first, so row 0 holds the second note seeded. A row's
        // heading and content both show the note's text.
        assertEquals("Book cab", ((TextView) row(n, 0).findViewById(R.id.noteHeadingTv)).getText().toString());
        assertEquals("Meet Vikram", ((TextView) row(n, 1).findViewById(R.id.noteContentTv)).getText().toString());
        // The stored datetime is shown as a two-digit day, a short month name, a comma and the
        // year.
        assertEquals("01 Jun,2025", ((TextView) row(n, 1).findViewById(R.id.noteTime)).getText().toString());
    }

    @Test
    public void notesComeFromCacheOfflineAndOnError() {
        // The first, successful load is what fills the cache that both later screens read.
        notes("Meet Vikram");
        server.stop();
        NoteActivity failed = Robolectric.buildActivity(NoteActivity.class).setup().get();
        waitFor(() -> failed.notes.size() == 1);
        // The offline screen is asserted without waiting, so it fills its list from the cache
        // during setup.
        offline(app);
        NoteActivity off = Robolectric.buildActivity(NoteActivity.class).setup().get();
        assertEquals("Meet Vikram", off.notes.get(0).getNotes_content());
    }

    @Test
    public void aNoteWithoutTimeStillLists() {
        server.table("notes").add(new com.google.gson.JsonParser().parse(
                "{\"notes_id\":\"1\",\"notes_user_id\":\"1\",\"notes_content\":\"Undated\",\"datetime\":\"\"}"));
        ProfileActivity p = profile();
        p.findViewById(R.id.mynote).performClick();
        NoteActivity n = Robolectric.buildActivity(NoteActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        waitFor(() -> n.notes.size() == 1);
        assertEquals("Undated", ((TextView) row(n, 0).findViewById(R.id.noteHeadingTv)).getText().toString());
        // An empty datetime gives an empty time label, and the note still lists.
        assertEquals("", ((TextView) row(n, 0).findViewById(R.id.noteTime)).getText().toString());
    }

    @Test
    public void addNote() {
        NoteActivity n = notes("Meet Vikram");
        type(n, R.id.noteEt, "Call Meera");
        waitFor(() -> LocalTime.now().isBefore(LocalTime.of(23, 59, 55))); // the note's stamp and its "Today" check fall on one day
        n.findViewById(R.id.addBtn).performClick();
        waitFor(() -> n.notes.size() == 2);
        assertEquals("Note added successfully", ShadowToast.getTextOfLatestToast());
        // A successful add clears the input field and puts the new note at the top of the list.
        assertEquals("", text(n, R.id.noteEt));
        assertEquals("Call Meera", ((TextView) row(n, 0).findViewById(R.id.noteHeadingTv)).getText().toString());
        assertTrue(((TextView) row(n, 0).findViewById(R.id.noteTime)).getText().toString().endsWith(" Today"));
        // The new note is stored as the second row of the server's table.
        assertEquals("Call Meera", server.table("notes").get(1).getAsJsonObject().get("notes_content").getAsString());
    }

    @Test
    public void addNoteChecks() {
        // Opens an empty notes list. The first click with an empty field gets the toast at once,
        // without sending a request.
        NoteActivity n = notes();
        n.findViewById(R.id.addBtn).performClick();
        assertEquals("Please write note", ShadowToast.getTextOfLatestToast());
        type(n, R.id.noteEt, "   "); // passes the screen's check; the server refuses it
        n.findViewById(R.id.addBtn).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        assertEquals("Please write note", ShadowToast.getTextOfLatestToast());
        type(n, R.id.noteEt, "Call Meera");
        // This offline toast ends in three spaces, unlike the two used by the profile and question
        // screens.
        offline(n);
        n.findViewById(R.id.addBtn).performClick();
        assertEquals("Please check your Internet Connection and try again   ", ShadowToast.getTextOfLatestToast());
        // None of the three attempts stored a note.
        assertEquals(0, server.table("notes").size());
    }

    @Test
    public void deleteNote() {
        NoteActivity n = notes("Meet Vikram", "Book cab");
        // Row 0 is the newer note, so deleting it leaves the first note seeded, both on screen and
        // in the table.
        row(n, 0).findViewById(R.id.deleteLy).performClick();
        waitFor(() -> n.notes.size() == 1);
        assertEquals("Note deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Meet Vikram", ((TextView) row(n, 0).findViewById(R.id.noteHeadingTv)).getText().toString());
        assertEquals(1, server.table("notes").size());
        assertEquals("Meet Vikram", server.table("notes").get(0).getAsJsonObject().get("notes_content").getAsString());
    }

    @Test
    public void shareNote() {
        NoteActivity n = notes("Meet Vikram");
        row(n, 0).findViewById(R.id.shareLy).performClick();
        Intent share = shadowOf(n).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // A shared note carries only its text.
        assertEquals("Meet Vikram", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
