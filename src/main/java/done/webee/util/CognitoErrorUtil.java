/*
 * Converts exceptions raised by AWS Cognito user-pool calls into user-facing text taken from the
 * app's string resources. A single method tests the exception against a chain of instanceof checks
 * and returns the string for the first type that matches. Several server-side failures share the
 * generic error message. One validation case can pass the server's own message straight through.
 * Anything not recognised falls back to either a no-network or a generic message.
 */
package done.webee.util;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException;
import com.amazonaws.services.cognitoidentityprovider.model.CodeDeliveryFailureException;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InternalErrorException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidEmailRoleAccessPolicyException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidLambdaResponseException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidSmsRoleAccessPolicyException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidSmsRoleTrustRelationshipException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException;
import com.amazonaws.services.cognitoidentityprovider.model.ResourceNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.TooManyFailedAttemptsException;
import com.amazonaws.services.cognitoidentityprovider.model.TooManyRequestsException;
import com.amazonaws.services.cognitoidentityprovider.model.UnexpectedLambdaException;
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import done.webee.R;

public class CognitoErrorUtil {
    /**
     * Used only to resolve string resources, so any Context that can read the app's resources
     * works here.
     */
    private final Context context;

    public CognitoErrorUtil(Context context) {
        this.context = context;
    }

    /**
     * Always returns a non-null message from resources, except in the
     * UserLambdaValidationException case, which may return the server text itself. The order of
     * the branches matters because the first matching instanceof wins.
     */
    public String getErrorMessage(Exception e) {
        String errorMessage;

        // A null argument fails every instanceof test and ends in the final else, so it yields the
        // generic error message.
        if (e instanceof InternalErrorException) {
            errorMessage = context.getString(R.string.message_generic_error);
        } else if (e instanceof InvalidParameterException) {
            errorMessage = context.getString(R.string.error_cognito_invalid_parameter_exception);
        } else if (e instanceof NotAuthorizedException) {
            errorMessage = context.getString(R.string.error_cognito_user_not_authorized_exception);
        } else if (e instanceof PasswordResetRequiredException) {
            errorMessage = context.getString(R.string.error_cognito_password_reset_required_exception);
        } else if (e instanceof ResourceNotFoundException) {
            errorMessage = context.getString(R.string.message_generic_error);
        } else if (e instanceof TooManyRequestsException) {
            errorMessage = context.getString(R.string.error_cognito_too_many_request_exception);
        } else if (e instanceof UserNotConfirmedException) {
            errorMessage = context.getString(R.string.error_cognito_user_not_confirmed_exception);
        } else if (e instanceof UserNotFoundException) {
            errorMessage = context.getString(R.string.error_cognito_user_not_found_exception);
        } else if (e instanceof AliasExistsException) {
            errorMessage = context.getString(R.string.error_cognito_alias_exists_exception);
        } else if (e instanceof UnexpectedLambdaException) {
            errorMessage = context.getString(R.string.message_generic_error);
        } else if (e instanceof UserLambdaValidationException) {
            // Check if the returned error code is 435
            String cognitoError = ((UserLambdaValidationException) e).getErrorMessage();
            // This is a substring test on the whole server message, so any message containing
            // those three digits anywhere picks the dedicated string.
            if (cognitoError.contains("435")) {
                errorMessage = context.getString(R.string.error_cognito_unexpected_lambda_for_onzone_435_exception);
            } else {
                // Every other lambda validation failure shows the server's message unchanged, so
                // its wording and language come from the server, not from resources.
                errorMessage = ((UserLambdaValidationException) e).getErrorMessage();
            }
        } else if (e instanceof CodeDeliveryFailureException) {
            errorMessage = context.getString(R.string.error_cognito_code_delivery_failure_exception);
        } else if (e instanceof InvalidEmailRoleAccessPolicyException) {
            errorMessage = context.getString(R.string.error_cognito_invalid_email_role_access_policy_exception);
        } else if (e instanceof InvalidLambdaResponseException) {
            errorMessage = context.getString(R.string.error_cognito_invalid_lambda_response_exception);
        } else if (e instanceof InvalidPasswordException) {
            errorMessage = context.getString(R.string.error_cognito_invalid_password_exception);
        } else if (e instanceof InvalidSmsRoleAccessPolicyException) {
            errorMessage = context.getString(R.string.error_cognito_invalid_sms_role_access_policy_exception);
        } else if (e instanceof InvalidSmsRoleTrustRelationshipException) {
            errorMessage = context.getString(R.string.error_cognito_invalid_sms_role_trust_relationship_exception);
        } else if (e instanceof UsernameExistsException) {
            errorMessage = context.getString(R.string.error_cognito_username_exists_exception);
        } else if (e instanceof CodeMismatchException) {
            errorMessage = context.getString(R.string.error_cognito_code_mismatch_exception);
        } else if (e instanceof ExpiredCodeException) {
            errorMessage = context.getString(R.string.error_cognito_expired_code_exception);
        } else if (e instanceof LimitExceededException) {
            errorMessage = context.getString(R.string.error_cognito_limit_exceeded_exception);
        } else if (e instanceof TooManyFailedAttemptsException) {
            errorMessage = context.getString(R.string.error_cognito_too_many_failed_attempts_exception);
        } else if (e instanceof AmazonClientException) {
            // A client-side wrapper whose cause is a missing user still gets the user-not-found
            // text rather than the network message.
            if (e.getCause() instanceof UserNotFoundException) {
                errorMessage = context.getString(R.string.error_cognito_user_not_found_exception);
            } else {
                // Any other client-side SDK failure that is not a Cognito service error is
                // reported as a lost connection.
                errorMessage = context.getString(R.string.message_no_network_connection);
            }
        } else {
            // Exceptions from outside the AWS SDK end up here.
            errorMessage = context.getString(R.string.message_generic_error);
        }
        return errorMessage;
    }
}
