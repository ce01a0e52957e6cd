/*
 * Reads and updates the user's acceptance of policies, such as the privacy policy or terms of use.
 * Both the policy definitions and the user's permission record are persisted through
 * LocalDataManager. updatePolicyPermission loads the record, sets the one flag matching a policy's
 * type, stamps the user and hotel ids, and saves the record back. When the static
 * unSendPolicyPermission is set, it takes precedence over the stored record for the data
 * processing, hosting region and marketing checks.
 */
package done.webee.ui.account;

import android.text.TextUtils;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.PolicyPermission;
import done.webee.ui.user.gdpr.PolicyModel;
import done.webee.ui.user.gdpr.PolicyType;
import done.webee.util.HotelHelper;

import java.util.List;

public class PolicyManager {
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static PolicyManager policyManager;
    /**
     * Public static record assigned by callers. When non-null, it answers
     * isDataProcessingAccepted, isHostingRegionAccepted and isMarketingOptedIn instead of the
     * stored record.
     */
    public static PolicyPermission unSendPolicyPermission;

    public static PolicyManager getInstance() {
        if (policyManager == null) policyManager = new PolicyManager();
        return policyManager;
    }
    public PolicyPermission updatePolicyPermission(PolicyModel policyModel, boolean accept) {
        // Starts from the stored record, or from an empty one if none is stored, so flags for
        // other policies keep their saved values.
        PolicyPermission policyPermission = getInstance().getPolicyPermission();
        if (policyPermission == null)
            policyPermission = new PolicyPermission();

        // valueOf needs the exact enum name. An unknown type string throws
        // IllegalArgumentException and a null one throws NullPointerException, both before
        // anything is saved.
        PolicyType type = PolicyType.valueOf(policyModel.type);
        // Only the privacy policy and terms of use branches also store the policy's version.
        if (type == PolicyType.privacy_policy) {
            policyPermission.privacyPolicy = accept;
            policyPermission.privacyPolicyVersion = policyModel.version;
        } else if (type == PolicyType.term_of_use) {
            policyPermission.termOfUse = accept;
            policyPermission.termOfUseVersion = policyModel.version;
        } else if (type == PolicyType.data_processing) {
            policyPermission.dataProcessing = accept;
        } else if (type == PolicyType.hosting_region) {
            policyPermission.hostingRegion = accept;
        } else if (type == PolicyType.information_text) {
            policyPermission.informationText = accept;
        } else if (type == PolicyType.marketing_opt_in) {
            policyPermission.marketingOptIn = accept;
        } else if (type == PolicyType.push_notification) {
            policyPermission.pushNotification = accept;
        }

        // Each update re-stamps the record with the current Cognito user id, the saved user's
        // initial id and the current hotel id.
        policyPermission.cognitoUserId = LocalDataManager.getUserId();
        policyPermission.initialUserId = LocalDataManager.getUser().initialUserId;
        policyPermission.hotelId = HotelHelper.getHotelId();

        getInstance().savePolicyPermission(policyPermission);
        return policyPermission;
    }

    /**
     * Matches the string against enum names exactly, including case, so findPolicyModel can skip
     * types that valueOf would reject.
     */
    private static boolean isValidPolicyType(String policyType) {
        PolicyType[] policyTypes = PolicyType.values();
        for (PolicyType type : policyTypes) {
            if (type.name().equals(policyType)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Returns the first stored policy whose type names the requested one, or null if none does.
     * Empty or unrecognised types are skipped.
     */
    public PolicyModel findPolicyModel(PolicyType type) {
        List<PolicyModel> policyModels = getPolicyModels();
        for (PolicyModel policyModel : policyModels) {
            if (TextUtils.isEmpty(policyModel.type))
                continue;
            if (!isValidPolicyType(policyModel.type))
                continue;
            if (PolicyType.valueOf(policyModel.type) == type) {
                return policyModel;
            }
        }
        return null;
    }

    /**
     * Without a stored record, every policy counts as not accepted.
     */
    public boolean isPolicyAccepted(PolicyType policyType) {
        PolicyPermission policyPermission = getPolicyPermission();
        if (policyPermission != null) {
            boolean isAccepted = false;
            if (policyType == PolicyType.privacy_policy) {
                isAccepted = policyPermission.privacyPolicy;
            } else if (policyType == PolicyType.term_of_use) {
                isAccepted = policyPermission.termOfUse;
            } else if (policyType == PolicyType.data_processing) {
                isAccepted = policyPermission.dataProcessing;
            } else if (policyType == PolicyType.hosting_region) {
                isAccepted = policyPermission.hostingRegion;
            } else if (policyType == PolicyType.information_text) {
                isAccepted = policyPermission.informationText;
            } else if (policyType == PolicyType.marketing_opt_in) {
                isAccepted = policyPermission.marketingOptIn;
            } else if (policyType == PolicyType.push_notification) {
                isAccepted = policyPermission.pushNotification;
            }
            return isAccepted;
        } else return false;
    }

    public boolean isDataProcessingAccepted() {
        if (unSendPolicyPermission != null)
            return unSendPolicyPermission.dataProcessing;
        // This local variable shadows the static field, so it holds only the stored record.
        PolicyPermission unSendPolicyPermission = getInstance().getPolicyPermission();
        if (unSendPolicyPermission != null)
            return unSendPolicyPermission.dataProcessing;
        return false;
    }

    public boolean isHostingRegionAccepted() {
        if (unSendPolicyPermission != null)
            return unSendPolicyPermission.hostingRegion;
        PolicyPermission unSendPolicyPermission = getInstance().getPolicyPermission();
        if (unSendPolicyPermission != null)
            return unSendPolicyPermission.hostingRegion;
        return false;
    }

    public boolean isMarketingOptedIn() {
        if (unSendPolicyPermission != null)
            return unSendPolicyPermission.marketingOptIn;
        PolicyPermission unSendPolicyPermission = getInstance().getPolicyPermission();
        if (unSendPolicyPermission != null)
            return unSendPolicyPermission.marketingOptIn;
        return false;
    }

    public List<PolicyModel> getPolicyModels() {
        return LocalDataManager.getConfigRegisterPermission();
    }

    public PolicyPermission getPolicyPermission() {
        return LocalDataManager.getUserRegisterPermission();
    }

    public void clearPolicyData() {
        LocalDataManager.clearUserRegisterPermission();
    }

    public void savePolicyModels(List<PolicyModel> policyModels) {
        LocalDataManager.saveConfigRegisterPermission(policyModels);
    }

    public void savePolicyPermission(PolicyPermission policyPermission) {
        LocalDataManager.saveUserRegisterPermission(policyPermission);
    }
}
