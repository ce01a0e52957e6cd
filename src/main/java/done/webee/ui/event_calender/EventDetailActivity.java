package done.webee.ui.event_calender;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.detail.DetailModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.ModuleNavigationHelper;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

/**
 * One event of the activity programme: photo, title, day and time, description and, when the
 * event has a visible action button, the module it opens.
 */
public class EventDetailActivity extends JesusActivity {

    @BindView(R.id.imageview_event_detail_photo)
    ImageView photoImageView;
    @BindView(R.id.textview_event_detail_title)
    TextView titleTextView;
    @BindView(R.id.textview_event_detail_date)
    TextView dateTextView;
    @BindView(R.id.textview_event_detail_description)
    TextView descriptionTextView;
    @BindView(R.id.button_event_detail_action)
    Button actionButton;

    private Event event;

    @Override
    protected int getLayout() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = Parcels.unwrap(getIntent().getParcelableExtra("bundle_event_calendar_event_data"));
        String date = Parcels.unwrap(getIntent().getParcelableExtra("bundle_event_calendar_event_date"));
        if (event == null) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(event.photo)) {
            PicassoUtils.loadImage(this, event.photo, photoImageView);
        } else {
            photoImageView.setVisibility(View.GONE);
        }
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        titleTextView.setText(event.title);
        dateTextView.setText(TextUtils.isEmpty(date) ? event.getTime() : (date + " " + event.getTime()).trim());
        descriptionTextView.setText(Html.fromHtml(event.description != null ? event.description : "", 0));
        if (event.actionButton != null && "1".equals(event.actionButton.visible) && event.actionButton.module != null) {
            actionButton.setText(event.actionButton.title);
            actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_event_detail_action)
    public void onClickActionButton() {
        DetailModel detailModel = new DetailModel();
        detailModel.title = event.title;
        detailModel.actionButton = event.actionButton;
        ModuleNavigationHelper.navigate(this, detailModel, this);
    }
}
