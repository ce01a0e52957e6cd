/*
 * Reads the OTP counter and the formatted OTP value of a mobile key. Each read builds session
 * parameters that select the key's ADF by its OID, with privacy keys disabled on key 0. It then
 * opens its own session through the SeosElementAccessor, runs one get-object command and checks
 * the result. A result without response data raises a SecureElementException that names the key.
 * The session is closed in a finally block whether the read succeeds or fails. Apart from the
 * injected accessor and key, the two reads share no state.
 */
package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementException;
import com.assaabloy.seos.access.Select;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.auth.DisabledPrivacyKeyset;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.commands.Commands;
import com.assaabloy.seos.access.commands.SeosObjects;
import com.assaabloy.seos.access.domain.KeyNumber;
import com.assaabloy.seos.access.domain.OtpCounter;
import com.assaabloy.seos.access.domain.OtpValue;

/**
 * Reads the OTP counter and the OTP value of a mobile key through a secure element session.
 */
public class OtpReader {

    private final SeosElementAccessor sessionFactory;
    private final MobileKey mobileKey;

    public OtpReader(SeosElementAccessor sessionFactory, MobileKey mobileKey) {
        this.sessionFactory = sessionFactory;
        this.mobileKey = mobileKey;
    }

    /**
     * Read the current OTP counter value.
     *
     * @return current OTP counter value.
     */
    public long readOtpCounter() {
        // The session stays null until openSession succeeds, so the finally block only closes a
        // session that was really opened.
        Session session = null;
        try {
            // Selection uses the extended ADF select with this key's OID, and the privacy keyset
            // is disabled on key number 0, so the session runs without a privacy key.
            SessionParameters.Builder sessionParametersBuilder = new SessionParameters.Builder()
                    .setSelection(Select.extendedSelectAdf(mobileKey.getIdentifier().oid()))
                    .setPrivacyKeyset(new DisabledPrivacyKeyset(KeyNumber.KEY_0));

            session = sessionFactory.openSession(sessionParametersBuilder.build());

            CommandResult<?> commandResult = session.execute(Commands.getSeosObject(SeosObjects.OTP_COUNTER_VALUE));

            // CommandResultChecker.checkResult checks the command status before any response data
            // is read.
            CommandResultChecker.checkResult(commandResult, StringDecoder.decode("",
                    (char) (CharCodesSecondary.value() ^ 0x94825322),
                    (char) (CharCodesPrimary.value() ^ 0x1006ed63),
                    (char) (CharCodesPrimary.value() ^ 0x1006ed26)));
            // A result can pass the check yet carry no data, and that case becomes a
            // SecureElementException with the mobile key appended to its message.
            if (!commandResult.hasResponseData()) {
                throw new SecureElementException(StringDecoder.decode("",
                        (char) (CharCodesTertiary.value() ^ 0x10713c59),
                        (char) (CharCodesPrimary.value() ^ 0x1006ed0b),
                        (char) (CharCodesTertiary.value() ^ 0x10713c41)) + mobileKey);
            }

            // The cast to OtpCounter depends on having requested OTP_COUNTER_VALUE, so the command
            // and the cast must change together.
            return ((OtpCounter) commandResult.responseData()).counter();
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    /**
     * Read the current OTP value.
     *
     * @return current OTP value.
     */
    public String readOtpValue() {
        // Follows the same session flow as readOtpCounter and differs only in the requested object
        // and the type of the response.
        Session session = null;
        try {
            SessionParameters.Builder sessionParametersBuilder = new SessionParameters.Builder()
                    .setSelection(Select.extendedSelectAdf(mobileKey.getIdentifier().oid()))
                    .setPrivacyKeyset(new DisabledPrivacyKeyset(KeyNumber.KEY_0));

            session = sessionFactory.openSession(sessionParametersBuilder.build());

            CommandResult<?> commandResult = session.execute(Commands.getSeosObject(SeosObjects.OTP_VALUE));

            CommandResultChecker.checkResult(commandResult, StringDecoder.decode("",
                    (char) (CharCodesTertiary.value() ^ 0x10713ccf),
                    (char) (CharCodesPrimary.value() ^ 0x1006ed26)));
            if (!commandResult.hasResponseData()) {
                throw new SecureElementException(StringDecoder.decode("",
                        (char) (CharCodesQuaternary.value() ^ 0x286f933a),
                        (char) (CharCodesQuaternary.value() ^ 0x286f93b1)) + mobileKey);
            }

            // The cast to OtpValue matches the OTP_VALUE request, and the caller gets the text
            // from formatted() rather than the object itself.
            return ((OtpValue) commandResult.responseData()).formatted();
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
