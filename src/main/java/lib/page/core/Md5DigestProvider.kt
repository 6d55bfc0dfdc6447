/*
 * Supplies a new MD5 MessageDigest on each call. If MD5 is unavailable, it reports an
 * IllegalStateException to the storage's error reporter and returns null.
 */
package lib.page.core

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Md5DigestProvider(val storage: TemplateStorage) :
    NoArgCallback<MessageDigest?> {
    override fun invoke(): MessageDigest? {
        return try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            storage.errorReporter.onError(IllegalStateException("Storage cannot work with templates!", e))

            null
        }
    }
}
