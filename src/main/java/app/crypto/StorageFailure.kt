package app.crypto

/**
 * Event: stored data could not be encrypted or decrypted.
 */
class StorageFailure @JvmOverloads constructor(val kind: Kind, val error: Exception? = null) :
    PropertyDefinitions(PropertyKind.STORAGE_FAILURE) {

    enum class Kind { ENCRYPT_FAILED, DECRYPT_FAILED }
}
