package app.util

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.ads.bridge.IntCallback
import app.viewmodel.StoreClearingViewModel
import com.google.android.gms.internal.ads.dg1
import com.google.android.gms.internal.ads.es
import com.google.android.gms.internal.ads.fg1
import com.google.android.gms.internal.ads.fr
import com.google.android.gms.internal.ads.ix
import com.google.android.gms.internal.ads.l70
import com.google.android.gms.internal.ads.m40
import com.google.android.gms.internal.ads.ob1
import com.google.android.gms.internal.ads.pq
import com.google.android.gms.internal.ads.ua1
import com.google.android.gms.internal.ads.yf1
import com.google.android.gms.internal.ads.za0
import com.google.android.gms.internal.measurement.x6_2
import java.util.HashMap
import kotlin.reflect.KClass
import org.xml.sax.Attributes

// The assertNull* helpers throw as soon as any non-null value is passed.
fun assertNullHandle(handle: sc.h_2?) {
    // Any non-null handle throws, whatever its value.
    if (handle != null) throw ClassCastException()
    else return
}

/**
 * Int addition wraps silently on overflow.
 */
fun sumPlayBillingInts(i: Int, i2: Int, i3: Int): Int =
    com.google.android.gms.internal.play_billing.g0_2.v0(i) + i2 + i3

fun toFutureFromDg(source: dg1, i: Int): fg1<*> =
    yf1.b(m40(source, i))

fun createViewModel(factory: ViewModelProvider.Factory, modelClass: Class<*>, extras: CreationExtras): ViewModel {
    // The factory must be an IntCallback or this cast throws ClassCastException. Its kind picks
    // the model: 0 gives f1.l0_2(true), other kinds above 1 give StoreClearingViewModel.
    return when ((factory as IntCallback).kind) {
        0 -> f1.l0_2(true)
        // createViewModelFromKClass answers kind 1 itself, so this branch is reached only by a
        // direct call with a kind-1 factory.
        1 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        else -> StoreClearingViewModel()
    }
}

fun createViewModelFromKClass(factory: ViewModelProvider.Factory, kClass: KClass<*>, extras: CreationExtras): ViewModel {
    return when ((factory as IntCallback).kind) {
        0 -> {
            val c = createViewModel(factory, kClass.java, extras)
            c
        }
        1 -> {
            // m0_2 asks for SavedStateHandlesVM through a provider built with IntCallback(1),
            // which lands here.
            SavedStateHandlesVM()
        }
        else -> {
            val c = createViewModel(factory, kClass.java, extras)
            c
        }
    }
}

fun sumInts(i: Int, i2: Int, i3: Int): Int =
    ua1.t(i) + i2 + i3

/**
 * The enum ordinal is returned, so reordering the constants of e5.a3_2 changes every result.
 */
fun getEnumFromAttribute(attributes: Attributes, i: Int): Int =
    e5.a3_2.fromString(attributes.getLocalName(i)).ordinal

fun runWithBundle(service: com.google.android.gms.internal.measurement.i1_2, bundleSource: com.google.android.gms.internal.measurement.u0_2, index: Int, timeout: Long): Bundle {
    service.f(com.google.android.gms.internal.measurement.p1_2(service, bundleSource, index))
    return bundleSource.Y(timeout)
}

/**
 * The RemoteException carries neither s nor e; only es.e sees them. It is returned, not thrown, so
 * the caller must throw it.
 */
fun newRemoteException(s: String, e: Throwable): RemoteException {
    es.e(s, e)
    return RemoteException()
}

/**
 * Only view supplies the context. With attachToRoot true, LayoutInflater returns root, not the
 * inflated view.
 */
fun inflateView(view: RecyclerView, layoutId: Int, root: RecyclerView, attachToRoot: Boolean): View {
    return LayoutInflater.from(view.context).inflate(layoutId, root, attachToRoot)
}

fun toFutureWithIndex(source: dg1, i: Int): fg1<*> =
    yf1.b(ix(source, i))

fun toFutureFromFuture(provider: fg1<*>, i: Int): fg1<*> =
    yf1.b(ix(provider, i))

fun toFutureWithCallback(provider: fg1<*>, callback: za0, i: Int): fg1<*> =
    yf1.b(l70(provider, callback, i))

fun toFutureChained(provider: fg1<*>, callback: za0, other: fg1<*>, i: Int): fg1<*> =
    yf1.b(pq(provider, callback, other, i))

fun toFutureCombined(provider: fg1<*>, other: fg1<*>, i: Int): fg1<*> =
    yf1.b(fr(provider, other, i))

fun newDiffPair(first: f1.j0_2, second: f1.j0_2): f1.a_2 =
    f1.a_2(second)

fun concatInt(s: String, i: Int): String =
    StringBuilder(s).append(i).toString()

fun concatWithObject(s: String, item: f1.r_2, s1: String): String =
    StringBuilder(s).append(item).append(s1).toString()

fun concatTwo(s: String, s1: String): String =
    StringBuilder(s).append(s1).toString()

fun concatThree(s: String, s1: String, s2: String): String =
    StringBuilder(s).append(s1).append(s2).toString()

fun buildConcat(s: String, s1: String, s2: String): StringBuilder =
    StringBuilder(s).append(s1).append(s2)

/**
 * The parcel is recycled here, so the caller must not touch it afterwards.
 */
fun readBinderInterface(parcel: Parcel): x6.a_2 {
    val result = x6.b_2.Y(parcel.readStrongBinder())
    parcel.recycle()
    return result
}

/**
 * If s equals s1, the second put overwrites the first. An existing key is replaced.
 */
fun putTwoInts(i: Int, map: HashMap<String, Any?>, s: String, i2: Int, s1: String) {
    map.put(s, i)
    map.put(s1, Integer.valueOf(i2))
}

fun assertNullParcelable(parcelable: Parcelable?) {
    if (parcelable != null) throw ClassCastException()
    else return
}

fun assertNullOb(value: ob1?) {
    if (value != null) throw ClassCastException()
    else return
}

fun assertNullX6(instance: x6_2?) {
    if (instance != null) throw ClassCastException()
    else return
}

fun assertNullPlayBilling(value: com.google.android.gms.internal.play_billing.w0_2?) {
    if (value != null) throw ClassCastException()
    else return
}

fun assertNullObject(o: Any?) {
    if (o != null) throw ClassCastException()
    else return
}

/**
 * A null integer is stored as a null value under s, not skipped.
 */
fun putTwoValues(map: HashMap<String, Any?>, s: String, integer: Int?, i: Int, s1: String) {
    map.put(s, integer)
    map.put(s1, Integer.valueOf(i))
}
