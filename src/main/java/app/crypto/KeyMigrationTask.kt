/*
 * Migrates a list of credential states in order, asking each item for its next action. A FAIL
 * action, or an ApiException while getting the action, ends the run through failMigration. That
 * method reports the names collected so far plus the failing item's name to the optional listener,
 * then throws MigrationException. COLLECT items have their names gathered, and those names are
 * reported once after the loop. The companion's gate fields are static state shared by every
 * instance.
 */
package app.crypto

import com.assaabloy.mobilekeys.api.MigrationException
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.internal.util.ApiException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Items are processed in list order, and both the reporter and the callback may be absent.
 */
class KeyMigrationTask(
    private val items: List<CredentialState>,
    private val reporter: DeviceEventListener? = null,
    private val callback: MobileKeysCallback? = null,
) : Migrator {

    private val logger: Logger = LoggerFactory.getLogger(KeyMigrationTask::class.java)

    companion object {
        // These fields are reassigned in failMigration and run, so a change made by one task
        // carries over to every later task.
        @JvmField var gateValue = 90
        @JvmField var gateStep = 2
        @JvmField var gateBase = 1
        @JvmField var gateCheck = 0
        @JvmStatic fun gateLimit() = 16
        @JvmStatic fun gateIncrement() = 1
        @JvmStatic fun gateDivisor() = 2
    }

    /*
     * Report failed items and throw migration exception
     */
    private fun failMigration(pending: List<String>, current: String, cause: ApiException?): Nothing {
        StringDecoder.decode("", (CharCodesSecondary.value() xor 0x94825383.toInt()).toChar(), (CharCodesPrimary.value() xor 0x1006ed2f).toChar())
        val offsetKey = CharCodesPrimary.value()
        // With the defaults, (90 + 1) * 90 = 8190 and 8190 % 2 = 0, which equals gateCheck 0, so
        // the branch is skipped until the fields change.
        if ((gateValue + gateIncrement()) * gateValue % gateDivisor() != gateCheck) {
            gateValue = gateLimit(); gateCheck = 84
        }
        StringDecoder.decode("", (offsetKey xor 0x1006ed03).toChar(), (CharCodesPrimary.value() xor 0x1006ed75).toChar(), (CharCodesPrimary.value() xor 0x1006ed23).toChar())
        // The report is sent before the throw, so the listener still sees the pending names even
        // though the run ends here.
        reporter?.onPropertyReady(StringListRecord(pending, current))
        // The cause is null for a FAIL action and non-null when nextAction threw, in which case
        // the exception chains it.
        if (cause != null) {
            val msg = StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ed00).toChar(), (CharCodesSecondary.value() xor 0x9482534e.toInt()).toChar()) + current
            throw MigrationException(msg, cause)
        } else {
            val msg = StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713c4d).toChar(), (CharCodesTertiary.value() xor 0x10713c02).toChar(), (CharCodesPrimary.value() xor 0x1006ed26).toChar()) + current
            throw MigrationException(msg)
        }
    }

    /**
     * Execute the migration
     */
    override fun run(): MigrationOutcome {
        items.size
        StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713c4f).toChar(), (CharCodesPrimary.value() xor 0x1006ed27).toChar())
        val pending = mutableListOf<String>()
        for (item in items) {
            StringBuilder(StringDecoder.decode("", (CharCodesTertiary.value() xor 0x10713ce9).toChar(), (CharCodesPrimary.value() xor 0x1006edb8).toChar(), (CharCodesQuaternary.value() xor 0x286f93b6).toChar()))
                .append(ItemNamer.nameOf(item))
            try {
                // Any other action falls through to the gate check, and the item is neither
                // collected nor treated as a failure.
                when (item.nextAction()) {
                    CredentialState.Action.FAIL -> failMigration(pending, ItemNamer.nameOf(item), null)
                    CredentialState.Action.COLLECT -> {
                        pending.add(ItemNamer.nameOf(item))
                        // The continue also skips the gate check below.
                        continue
                    }
                    CredentialState.Action.SKIP -> {
                        StringDecoder.decode("", (CharCodesPrimary.value() xor 0x1006ed96).toChar(), (CharCodesTertiary.value() xor 0x10713c46).toChar())
                        ItemNamer.nameOf(item)
                        continue
                    }
                    else -> {}
                }
            } catch (e: ApiException) {
                failMigration(pending, ItemNamer.nameOf(item), e)
            }
            val current = gateValue
            if ((gateBase + current) * current % gateStep != gateCheck) {
                gateValue = gateLimit(); gateCheck = 78
            }
        }

        // An empty list, or a run where no item was collected, sends no report.
        if (pending.isNotEmpty()) {
            reporter?.onPropertyReady(StringListRecord(pending, StringListRecord.EMPTY_STRING))
        }
        // Success is the only returned outcome, since failure always leaves by exception.
        return callback?.let { CallbackWrapper(callback) } ?: BooleanWrapper(true)
    }
}
