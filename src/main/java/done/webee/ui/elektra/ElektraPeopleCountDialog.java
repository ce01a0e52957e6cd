/*
 * Modal dialog in which the guest picks a number of people with a single GearCell counter shown in
 * a SimpleRecyclerView. Each counter change is stored in peopleCount, and the action button hands
 * that value to the listener and then dismisses. The close button dismisses and calls onDismiss
 * without reporting a count. onCreateView inflates the layout and binds the views, onViewCreated
 * applies theme colors and adds the counter, and onResume sizes the window.
 * setElektraGuestCountListener must be called before either button is pressed, because both
 * handlers call the listener directly.
 */
package done.webee.ui.elektra;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.service_detail.gear.GearCell;
import done.webee.ui.service_detail.gear.GearModel;
import done.webee.util.StyleUtil;

import java.util.Objects;

public class ElektraPeopleCountDialog extends DialogFragment {
    /**
     * Starts at 1 and changes only through onCountChanged, so confirming without touching the
     * counter reports 1.
     */
    int peopleCount = 1;

    @BindView(R.id.button_people_count_action)
    Button actionButton;

    @BindView(R.id.button_people_count_close)
    Button closeButton;

    @BindView(R.id.textview_title_people_count)
    TextView titlePeopleCountTextView;

    @BindView(R.id.recyclerview_people_selection_count)
    SimpleRecyclerView recyclerView;

    public interface ElektraGuestCountListener {
        void onPeopleCountSelected(int peopleCount);

        void onDismiss();
    }

    ElektraGuestCountListener elektraGuestCountListener;

    public static ElektraPeopleCountDialog newInstance() {
        ElektraPeopleCountDialog elektraPeopleCountDialog = new ElektraPeopleCountDialog();
        return elektraPeopleCountDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initPeopleCountSelector() {
        GearModel gearModel = new GearModel("1", 1, getString(R.string.label_person_plural));
        GearCell gearCell = new GearCell(gearModel);
        // canIncrease always returns true, so this dialog sets no upper limit; the id "1" given to
        // the model comes back here and is ignored.
        gearCell.setOnGearCountChangeListener(new GearCell.OnGearCountChangeListener() {
            @Override
            public void onCountChanged(String id, int count) {
                peopleCount = count;
            }

            @Override
            public boolean canIncrease(String id, int selectedCount) {
                return true;
            }
        });
        recyclerView.addCell(gearCell);
    }

    private void applyThemeColors() {
        titlePeopleCountTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), getContext()));
        // The close button always uses the fixed grey color, while the action button follows the
        // configured primary button color.
        closeButton.setBackground(StyleUtil.createButtonBackground(getContext().getColor(R.color.grey), getContext()));
    }
    @OnClick(R.id.button_people_count_action)
    public void onClickActionButton() {
        // The listener is called before dismiss, so it receives the count while the dialog is
        // still showing.
        elektraGuestCountListener.onPeopleCountSelected(peopleCount);
        dismiss();
    }

    @OnClick(R.id.button_people_count_close)
    public void onClickCloseButton() {
        dismiss();
        elektraGuestCountListener.onDismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_elektra_people_count, container);


        // The title feature has to be requested before the dialog window gets its content, which
        // is why it is done here rather than later in the lifecycle.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getDialog().setCancelable(false);

        // Binding must happen before onViewCreated, because applyThemeColors and
        // initPeopleCountSelector use the bound views.
        ButterKnife.bind(this, rootView);


        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point size = new Point();

        Objects.requireNonNull(window);
        window.getWindowManager().getDefaultDisplay().getSize(size);

        // 90% of the screen width
        int width = (int) (size.x * 0.90);
        // The size is set in onResume, when the dialog window exists, and is applied again on
        // every resume.
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyThemeColors();
        initPeopleCountSelector();
    }

    public void setElektraGuestCountListener(ElektraGuestCountListener elektraGuestCountListener) {
        this.elektraGuestCountListener = elektraGuestCountListener;
    }
}
