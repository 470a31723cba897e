/*
 * Provides small static helpers under the JVM class name ViewInflater. They cover layout inflation
 * through a view group's context, StringBuilder concatenation, storing two values in a HashMap,
 * and checks that throw ClassCastException for any non-null argument.
 */
@file:JvmName("ViewInflater")

package app.util

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.HashMap

fun inflate(view: ViewGroup, layoutId: Int, root: ViewGroup, attachToRoot: Boolean): View {
    // The first view only supplies the context, while root and attachToRoot go to LayoutInflater
    // unchanged.
    return LayoutInflater.from(view.context).inflate(layoutId, root, attachToRoot)
}

fun concatInt(s: String, i: Int): String =
    StringBuilder(s).append(i).toString()

fun concat(s: String, s1: String): String =
    StringBuilder(s).append(s1).toString()

fun buildFileName(s: String, s1: String, s2: String): String =
    StringBuilder(s).append(s1).append(s2).toString()

fun buildConcat(s: String, s1: String, s2: String): StringBuilder =
    StringBuilder(s).append(s1).append(s2)

/**
 * The first int goes under s and i2 under s1, so if the keys are equal the second put overwrites
 * the first.
 */
fun putTwoInts(i: Int, map: HashMap<String, Any?>, s: String, i2: Int, s1: String) {
    map.put(s, i)
    map.put(s1, Integer.valueOf(i2))
}

fun assertNullParcelable(parcelable: Parcelable?) {
    if (parcelable != null) throw ClassCastException()
    else return
}

fun assertNullObject(o: Any?) {
    if (o != null) throw ClassCastException()
    else return
}

/**
 * A null integer is stored as a null value under s.
 */
fun putTwoValues(map: HashMap<String, Any?>, s: String, integer: Int?, i: Int, s1: String) {
    map.put(s, integer)
    map.put(s1, Integer.valueOf(i))
}
