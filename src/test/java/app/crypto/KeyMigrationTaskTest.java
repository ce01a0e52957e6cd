package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.assaabloy.mobilekeys.api.MigrationException;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** KeyMigrationTask over migration steps, and its failure path. */
public class KeyMigrationTaskTest {
    private final List<PropertyDefinitions> reported = new ArrayList<>();
    private final DeviceEventListener reporter = new DeviceEventListener() {
        public void onPropertyReset() { }
        public void onPropertyKind(PropertyDefinitions.PropertyKind kind) { }
        public void onPropertyError(String message, int code) { }
        public void onPropertyReady(PropertyDefinitions properties) { reported.add(properties); }
        public void onPropertyValueChanged(String property) { }
    };

    static class Collected implements CredentialState {
        int runs;
        public Action nextAction() { runs++; return Action.COLLECT; }
    }

    static class Skipped implements CredentialState {
        public Action nextAction() { return Action.SKIP; }
    }

    static class Broken implements CredentialState {
        public Action nextAction() { return Action.FAIL; }
    }

    static class Throwing implements CredentialState {
        public Action nextAction() { throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED); }
    }

    @Test
    public void migratedStepsAreReportedAndTheCallbackHandedBack() {
        MobileKeysCallback callback = new MobileKeysCallback() {
            public void handleMobileKeysTransactionCompleted() { }
            public void handleMobileKeysTransactionFailed(MobileKeysException e) { }
        };
        Collected collected = new Collected();
        MigrationOutcome outcome = new KeyMigrationTask(Arrays.asList(new Skipped(), collected), reporter, callback).run();
        assertSame(callback, ((CallbackWrapper) outcome).callback);
        assertEquals(1, collected.runs);
        assertEquals(1, reported.size());
        assertEquals(PropertyDefinitions.PropertyKind.LIST_TYPE, reported.get(0).payload());

        reported.clear();
        assertTrue(new KeyMigrationTask(Collections.singletonList(new Skipped()), reporter, null).run() instanceof BooleanWrapper);
        assertTrue(reported.isEmpty());
    }

    @Test
    public void failingOrThrowingStepStopsTheMigration() {
        Collected after = new Collected();
        try {
            new KeyMigrationTask(Arrays.asList(new Collected(), new Broken(), after), reporter, null).run();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof MigrationException);
            assertTrue(e.getMessage().endsWith("Broken"));
        }
        assertEquals(0, after.runs);
        assertEquals(PropertyDefinitions.PropertyKind.LIST_TYPE, reported.get(0).payload());
        try {
            new KeyMigrationTask(Collections.singletonList(new Throwing()), reporter, null).run();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof MigrationException);
            assertTrue(e.getCause() instanceof ApiException);
            assertTrue(e.getMessage().endsWith("Throwing"));
        }
        assertEquals(2, reported.size());
    }
}
