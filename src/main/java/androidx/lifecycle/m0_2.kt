/*
 * Runs one of several zero-argument actions chosen by d, and casts the single stored value g to
 * the type that case expects, so a mismatch between d and g fails with ClassCastException only
 * when invoked. Case 0 fetches SavedStateHandlesVM from an owner's ViewModelStore, case 1 asks a
 * ComponentHost for a value, and case 2 builds a database open helper from a config. Any other d
 * goes to b, which returns g as a list, the list that g produces, or the X509 peer certificates of
 * a TLS connection's handshake.
 */
package androidx.lifecycle

import android.os.Build
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.bridge.IntCallback
import app.db.DatabaseConfig
import app.db.DatabaseOpenHelper
import app.host.ComponentHost
import app.net.TlsConnection
import app.support.MultiTypeHolder
import app.wrapper.TaggedHolder
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

class m0_2(val d: Int, val g: Any) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (d) {
            0 -> {
                val owner = g as ViewModelStoreOwner
                val factory = IntCallback(1)
                val store = owner.viewModelStore
                // Owners that offer no default factory get empty creation extras rather than null.
                val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val provider = TaggedHolder(store, factory, extras)
                provider.getOrCreateViewModel(SavedStateHandlesVM::class, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
            }
            1 -> (g as ComponentHost).createValue()
            2 -> {
                val config = g as DatabaseConfig
                val helper: DatabaseOpenHelper
                // Named databases go to the no-backup directory when requested and supported.
                if (Build.VERSION.SDK_INT < 23 || config.name == null || !config.useNoBackupDirectory) {
                    // A null name reaches the helper unchanged, as it does on older SDKs or when
                    // the no-backup directory is not requested.
                    helper = DatabaseOpenHelper(config.context, config.name, MultiTypeHolder(11, null), config.factory, config.multiInstanceInvalidation)
                } else {
                    val context = config.context
                    val noBackupFilesDir = context.noBackupFilesDir
                    val file = File(noBackupFilesDir, config.name)
                    val path = file.absolutePath
                    helper = DatabaseOpenHelper(config.context, path, MultiTypeHolder(11, null), config.factory, config.multiInstanceInvalidation)
                }
                // This applies after either constructor branch, so the write-ahead setting holds
                // whichever path was used.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging)
                helper
            }
            3 -> b()
            4 -> b()
            else -> b()
        }
    }
    fun b(): List<*> {
        return when (d) {
            3 -> g as List<*>
            4 -> {
                try {
                    // Only SSLPeerUnverifiedException becomes an empty list, and any other failure
                    // from the producer propagates.
                    return (g as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    return emptyList<Any?>()
                }
            }
            else -> {
                val handshake = (g as TlsConnection).handshake
                // A missing handshake throws instead of returning an empty list, unlike case 4.
                if (handshake == null) throw NullPointerException()
                val iterable = handshake.peerCertificates() as Iterable<*>
                val list = ArrayList<Certificate>(pc.k_2.f0(iterable))
                for (certificate in iterable as Iterable<Certificate?>) {
                    // A null entry aborts the whole list, and a non-X509 certificate fails on the
                    // cast below.
                    if (certificate == null) throw oc.h_2("null cannot be cast to non-null type java.security.cert.X509Certificate")
                    list.add(certificate as X509Certificate)
                }
                list
            }
        }
    }
}
