/*
 * An activity shows a pop-up built from PushData, which arrives as a Parcel under the "PUSH"
 * intent extra. onCreate sets the layout, binds the views and unwraps the data, then colors the
 * positive button and fills in the views. With no data the activity finishes right away. Showing
 * the content sends a GET request to the data's url, and each button sends its own request before
 * finishing. The responses are never read.
 */
package done.webee.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.data.local.LocalDataManager;
import done.webee.firebase.PushData;
import done.webee.util.PicassoUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import org.parceler.Parcels;

public class PopUpActivity extends BaseActivity {

    @BindView(R.id.imageview_pop_up_image)
    ImageView image;
    @BindView(R.id.textview_pop_up_title)
    TextView titleTextView;
    @BindView(R.id.textview_pup_up_subtitle)
    TextView subtitleTextView;
    @BindView(R.id.button_pop_up_positive)
    Button positiveActionButton;
    @BindView(R.id.button_pop_up_negative)
    Button negativeActionButton;
    @BindView(R.id.textview_html_description)
    HtmlTextView descriptionTextView;
    @BindView(R.id.cardview_image)
    CardView imageContainer;
    private PushData pushData;

    /**
     * A null or empty url sends nothing. Each call builds a new client, and the logging
     * interceptor at level NONE logs nothing. enqueue runs the call on a background thread, so the
     * UI is never blocked.
     */
    private void sendTrackingRequest(final String url) {
        if(!TextUtils.isEmpty(url)) {
            final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpClientBuilder.addInterceptor(logging);
            final Request request = new Request.Builder()
                    .url(url)
                    .build();

            // The response is ignored; the request is only fired.
            httpClientBuilder.build().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) {

                }
            });
        }
    }

    /**
     * The tracking request goes out before any view is filled. A missing title hides the title
     * view, while a missing description leaves the layout's text. A button with no title is
     * removed, and the image card is hidden when there is no image; otherwise PicassoUtils loads
     * the image into it.
     */
    private void bindData() {
        if(pushData != null) {
            sendTrackingRequest(pushData.url);

            if(!TextUtils.isEmpty(pushData.title)) {
                titleTextView.setText(pushData.title);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(pushData.description)) {
                descriptionTextView.setHtml(pushData.description);
            }

            if(!TextUtils.isEmpty(pushData.positiveActionTitle)) {
                positiveActionButton.setText(pushData.positiveActionTitle);
            }

            if(!TextUtils.isEmpty(pushData.negativeActionTitle)) {
                negativeActionButton.setText(pushData.negativeActionTitle);
            }

            if(TextUtils.isEmpty(pushData.positiveActionTitle)) {
                positiveActionButton.setVisibility(View.GONE);
            }

            if(TextUtils.isEmpty(pushData.negativeActionTitle)) {
                negativeActionButton.setVisibility(View.GONE);
            }

            if(TextUtils.isEmpty(pushData.image)) {
                imageContainer.setVisibility(View.GONE);
            } else {
                PicassoUtils.loadImage(this, pushData.image, image);
            }
        } else {
            finish();
        }
    }

    private void handleData() {

        if(getIntent() != null && getIntent().getExtras() != null) {
            // pushData stays null when the intent has no extras; bindData then closes the
            // activity.
            pushData = (PushData) Parcels.unwrap(getIntent().getExtras().getParcelable("PUSH"));
        }
    }

    @OnClick(R.id.button_pop_up_negative)
    public void onClickNegativeButton() {
        // Sends the request for the negative action before closing; the debounced click binding
        // keeps a fast double tap from sending it twice.
        sendTrackingRequest(pushData.negativeActionUrl);
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_notification_pop_up);
        ButterKnife.bind(this);

        // Must run before bindData, which reads pushData.
        handleData();

        applyButtonColor();

        bindData();
    }

    private void applyButtonColor() {
        positiveActionButton.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
    }

    /**
     * Sends the request and closes, as the negative button does.
     */
    @OnClick(R.id.button_pop_up_positive)
    public void onClickPositiveButton() {
        // The request target here is the positiveActionParameter field, which goes through the
        // same empty check as the other requests.
        sendTrackingRequest(pushData.positiveActionParameter);
        finish();
    }
}
