/*
 * Shows one checkbox row for each PolicyModel from PolicyManager. The action button either stops
 * on an unchecked hosting_region policy or stores the collected permissions and moves on to the
 * splash screen. populatePolicyList tags each checkbox with its model.
 * hasAcceptedRequiredPolicies, collectPolicyPermission and onActivityResult then walk the
 * container's children and read that tag back, so every child must hold a checkbox_policy_model
 * view carrying a PolicyModel.
 */
package done.webee.ui.onzone.onzone_policy_list;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.PolicyPermission;
import done.webee.ui.account.PolicyManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.user.gdpr.PolicyModel;
import done.webee.ui.user.gdpr.PolicyType;
import done.webee.util.Navigator;

public class OnzonePolicyListActivity extends JesusActivity {

    @BindView(R.id.textview_onzone_policy_list_title)
    TextView title;

    @BindView(R.id.button_onzone_policy_list_action)
    Button action;

    @BindView(R.id.layout_policy_container)
    LinearLayout policyListContainer;

    @Override
    protected int getLayout() {
        return R.layout.activity_onzone_policy_list;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return false;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }


    @OnClick(R.id.button_onzone_policy_list_action)
    public void onClickActionButton() {
        // Any unchecked hosting_region row sends the user to the hosting region alert and leaves
        // this screen open.
        if (!hasAcceptedRequiredPolicies()) {
            Navigator.openHostingRegionAlert(this);
        } else {
            // The permissions are kept in the static PolicyManager field, and nothing is sent from
            // this method. finish runs before openSplash, and this activity is still the context
            // for that call.
            PolicyManager.unSendPolicyPermission = collectPolicyPermission();
            finish();
            Navigator.openSplash(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
        title.setTextColor(LocalDataManager.getGenericColorSecondary());

        populatePolicyList();
    }

    /**
     * Returns false as soon as it finds an unchecked hosting_region checkbox. With no rows, or no
     * row of that type, it returns true.
     */
    private boolean hasAcceptedRequiredPolicies() {
        for (int i = 0; i < policyListContainer.getChildCount(); i++) {
            CheckBox checkBox = policyListContainer.getChildAt(i).findViewById(R.id.checkbox_policy_model);
            PolicyModel model = (PolicyModel) checkBox.getTag();
            if (model.type.equals(PolicyType.hosting_region.name())) {
                if (!checkBox.isChecked())
                    return false;
            }
        }
        return true;
    }

    /**
     * Passes every row's model and checked state to updatePolicyPermission and returns the result
     * of the last call, so an empty container gives null.
     */
    private PolicyPermission collectPolicyPermission() {
        PolicyPermission policyPermission = null;
        for (int i = 0; i < policyListContainer.getChildCount(); i++) {
            CheckBox checkBox = policyListContainer.getChildAt(i).findViewById(R.id.checkbox_policy_model);
            PolicyModel model = (PolicyModel) checkBox.getTag();
            policyPermission = PolicyManager.getInstance().updatePolicyPermission(model, checkBox.isChecked());
        }
        return policyPermission;
    }

    private void populatePolicyList() {
        for (PolicyModel policyModel : PolicyManager.getInstance().getPolicyModels()) {
            // The row is inflated without attaching it, so the addView at the end adds each row
            // once, in the order getPolicyModels returns.
            View view = getLayoutInflater().inflate(R.layout.view_policy_model, policyListContainer, false);
            TextView text = view.findViewById(R.id.textview_policy_model_text);
            CheckBox checkBox = view.findViewById(R.id.checkbox_policy_model);
            // The tag is how the other methods get the model back from the checkbox.
            checkBox.setTag(policyModel);
            checkBox.setButtonTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));

            if (!TextUtils.isEmpty(policyModel.link)) {
                text.setOnClickListener(it -> openPolicyLink(policyModel, it));
            }

            // Privacy policy and terms of use rows are hidden and pre-checked, so
            // collectPolicyPermission reports them as accepted without user input.
            if (policyModel.type.equals(PolicyType.privacy_policy.name()) ||
                    policyModel.type.equals(PolicyType.term_of_use.name())) {
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(true);
            }

            // Only texts that have a link are parsed as HTML; the others are set as plain text.
            if (!TextUtils.isEmpty(policyModel.link)) {
                text.setText(Html.fromHtml(policyModel.text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                text.setText(policyModel.text);
            }

            policyListContainer.addView(view);
        }
    }

    private void openPolicyLink(PolicyModel model, View it) {
        Navigator.openWebView(this, model.link);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for request code 2019, every hosting_region box is checked and the
        // button is clicked. That click now passes hasAcceptedRequiredPolicies and goes on to the
        // splash screen.
        if (requestCode == 2019 && resultCode == RESULT_OK) {
            // Uses the same bound as hasAcceptedRequiredPolicies.
            for (int i = 0; i < policyListContainer.getChildCount(); i++) {
                CheckBox checkBox = policyListContainer.getChildAt(i).findViewById(R.id.checkbox_policy_model);
                PolicyModel model = (PolicyModel) checkBox.getTag();
                if (model.type.equals(PolicyType.hosting_region.name())) {
                    checkBox.setChecked(true);
                }
            }
            action.performClick();
        }
    }
}
