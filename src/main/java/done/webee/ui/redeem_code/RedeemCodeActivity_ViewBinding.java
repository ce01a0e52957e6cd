/*
 * Connects RedeemCodeActivity's view fields to views found in the inflated layout and links three
 * debounced click listeners to the activity's handler methods. The base activity binding receives
 * the same target and source first.
 */
package done.webee.ui.redeem_code;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class RedeemCodeActivity_ViewBinding extends JesusActivity_ViewBinding {

    /**
     * The activity whose fields this constructor fills in.
     */
    private RedeemCodeActivity target;

    /**
     * Holds the request free demo button view, assigned from view1 below.
     */
    private View resendEmailButtonView;

    /**
     * Holds the start (redeem code) button view, assigned from view below.
     */
    private View zendCodeButtonView;

    /**
     * Holds the demo hotel selection text view, assigned from view2 below.
     */
    private View hotelSelectionView;

    public RedeemCodeActivity_ViewBinding(RedeemCodeActivity target, View source) {
        // Passes the same target and source to the base binding before binding this screen's
        // fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the quoted text names the field in that error.
        target.titleHotelCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_hotel_code, "field 'titleHotelCodeTextView'", TextView.class);
        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_hotel_code, "field 'subTitleTextView'", TextView.class);
        // Looked up once as a plain View so one instance serves the field cast, the stored
        // reference and the click listener.
        View view = Utils.findRequiredView(source, R.id.button_redeem_code, "field 'redeemCodeButton' and method 'onClickButton'");
        target.redeemCodeButton = Utils.castView(view, R.id.button_redeem_code, "field 'redeemCodeButton'", Button.class);
        zendCodeButtonView = view;

        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap starts
        // validation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClickButton();

            }

        });

        target.redeemCodeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_redeem_code, "field 'redeemCodeEditText'", MaterialEditText.class);
        View view1 = Utils.findRequiredView(source, R.id.button_redeem_code_request_free_demo, "field 'requestDemoButton' and method 'onClickRequestDemoButton'");
        target.requestDemoButton = Utils.castView(view1, R.id.button_redeem_code_request_free_demo, "field 'requestDemoButton'", Button.class);
        resendEmailButtonView = view1;

        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClickRequestDemoButton();

            }

        });

        // The hotel selection target is a TextView, but it receives a click listener the same way
        // as the buttons.
        View view2 = Utils.findRequiredView(source, R.id.textview_redeem_code_hotel_selection, "field 'demoHotelSelectionTextView' and method 'onClickHotelSelection'");
        target.demoHotelSelectionTextView = Utils.castView(view2, R.id.textview_redeem_code_hotel_selection, "field 'demoHotelSelectionTextView'", TextView.class);
        hotelSelectionView = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClickHotelSelection();

            }

        });

        target.orTextView = Utils.findRequiredViewAsType(source, R.id.textview_or, "field 'orTextView'", TextView.class);
    }

}
