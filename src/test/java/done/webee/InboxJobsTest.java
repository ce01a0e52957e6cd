package done.webee;

import static done.webee.AppDriver.follow;
import static done.webee.AppDriver.texts;
import static done.webee.GuestRequestsJobsTest.GUEST;
import static done.webee.GuestRequestsJobsTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;

import done.webee.ui.main.MainActivity;
import done.webee.ui.request_detail.RequestDetailActivity;

/** The inbox: a guest's request, its chat with translation and attachments, and rating it once closed. */
@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

    @Rule
    public final AppDriver app = new AppDriver();
    private JsonObject request;

    @Before
    public void setUp() {
        request = app.backend.find("requests", "rq-1");
        request.addProperty("requester_id", GUEST); // the seed's request is the signed-in guest's
    }

    /** Signed in, the inbox tab, the request's row tapped: its detail. */
    private RequestDetailActivity openRequest() {
        MainActivity main = GuestRequestsJobsTest.main(app.backend, true);
        GuestRequestsJobsTest.tab(main, 3);
        rowOf(main.findViewById(R.id.recyclerview_inbox), "Extra towels").performClick();
        RequestDetailActivity detail = follow(main, RequestDetailActivity.class);
        AppDriver.idle(300);
        return detail;
    }

    private int comments() {
        return request.getAsJsonArray("comments").size();
    }

    @Test
    public void inboxOpensTheRequestAndTranslatesItsChat() {
        String original = "Lütfen iki temiz havlu";
        request.getAsJsonArray("comments").get(0).getAsJsonObject().addProperty("body", original); // a comment in Turkish
        RequestDetailActivity detail = openRequest();
        assertTrue(texts(detail).toString(), texts(detail).contains(original));
        detail.findViewById(R.id.button_request_detail_translate).performClick();
        AppDriver.idle(500);
        assertTrue(texts(detail).toString(), texts(detail).contains("Please two clean towel") && !texts(detail).contains(original));
        detail.findViewById(R.id.button_request_detail_translate).performClick();
        AppDriver.idle(500);
        assertTrue("back to the original", texts(detail).contains(original));
    }

    @Test
    public void requestChatSendsACommentAndAnAttachmentButNoBlankComment() throws Exception {
        RequestDetailActivity detail = openRequest();
        EditText comment = detail.findViewById(R.id.edittext_request_detail_comment);
        comment.setText("   ");
        detail.findViewById(R.id.button_request_detail_send).performClick();
        AppDriver.idle(300);
        assertEquals("a blank comment is not sent", 1, comments());
        comment.setText("And a bathrobe, please");
        detail.findViewById(R.id.button_request_detail_send).performClick();
        assertTrue(AppDriver.await(() -> comments() == 2, 5000));
        AppDriver.idle(300);
        GuestRequestsJobsTest.photo();
        attachPickedPhoto(detail);
        assertTrue("the attachment is a comment of its own", AppDriver.await(() -> comments() == 3, 5000));
        JsonObject attachment = request.getAsJsonArray("comments").get(2).getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertTrue(attachment.toString(), attachment.toString().contains("image/png") && attachment.toString().contains("photo.png"));
    }

    @Test
    public void aPickedPhotoThatIsGoneIsNotSentAndTheGuestIsTold() throws Exception {
        RequestDetailActivity detail = openRequest();
        new File(GuestRequestsJobsTest.photo().getPath()).delete(); // deleted after it was picked
        attachPickedPhoto(detail);
        assertTrue(AppDriver.await(() -> GuestRequestsJobsTest.shownTexts(detail).contains(detail.getString(R.string.message_generic_error)), 5000));
        assertEquals(1, comments());
    }

    @Test
    public void aPdfAttachmentWithNoViewerAppOnTheDeviceSaysSo() {
        request.getAsJsonArray("comments").get(0).getAsJsonObject().add("attachments", JsonParser.parseString(
                "[{\"id\":\"at-1\",\"name\":\"menu.pdf\",\"content_type\":\"application/pdf\",\"content_url\":\"rq-1/menu.pdf\"}]"));
        RequestDetailActivity detail = openRequest();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app on this device views PDFs
        GuestRequestsJobsTest.viewWithText(detail.getWindow().getDecorView(), "menu.pdf").performClick();
        assertEquals(detail.getString(R.string.message_no_app_for_attachment), ShadowToast.getTextOfLatestToast());
    }

    /** The attach button, its photo option, and the system picker's answer: Photos.PHOTO. */
    private static void attachPickedPhoto(RequestDetailActivity detail) {
        detail.findViewById(R.id.imagebutton_request_detail_attach).performClick();
        AppDriver.idle(200);
        dialogFragment(detail).getDialog().findViewById(R.id.image_upload).performClick();
        Intent picker = null;
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) picker = next;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Robolectric.buildContentProvider(Photos.class).create(Photos.AUTHORITY);
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Photos.PHOTO));
    }

    @Test
    public void closedRequestIsRatedOnlyWithAStar() {
        request.addProperty("status", "CLOSED");
        RequestDetailActivity detail = openRequest();
        detail.findViewById(R.id.button_request_detail_rate).performClick();
        AppDriver.idle(300);
        DialogFragment rating = dialogFragment(detail);
        rating.getDialog().findViewById(R.id.button_rate_submit).performClick();
        AppDriver.idle(300);
        assertTrue("no star: no rating sent", !request.has("rating"));
        ((com.willy.ratingbar.BaseRatingBar) rating.getDialog().findViewById(R.id.simpleratingbar)).setRating(4);
        rating.getDialog().findViewById(R.id.button_rate_submit).performClick();
        assertTrue(AppDriver.await(() -> request.has("rating"), 5000));
        assertEquals("4.0", request.get("rating").getAsString());
    }

    /** The picked photo as a picker hands it back: a content URI with its type and name. */
    public static class Photos extends ContentProvider {
        static final String AUTHORITY = "done.webee.test.photos";
        static final Uri PHOTO = Uri.parse("content://" + AUTHORITY + "/photo.png");

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            File f = new File(getContext().getCacheDir(), "photo.png");
            c.addRow(new Object[]{f.getName(), f.length()});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "photo.png"), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static DialogFragment dialogFragment(RequestDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        throw new AssertionError("no dialog");
    }
}
