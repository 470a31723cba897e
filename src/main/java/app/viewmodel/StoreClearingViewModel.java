/*
 * Holds a ValueList store. The b override empties it by nulling each of the first size slots of
 * its backing array, then sets size to zero, so no old values stay referenced.
 */
package app.viewmodel;

import androidx.lifecycle.q0_2;

import app.ads.bridge.IntCallback;

import collection.ValueList;

public final class StoreClearingViewModel extends q0_2 {
    public static final IntCallback Companion = new IntCallback(2);
    public final ValueList store = new ValueList();

    @Override
    public final void b() {
        ValueList store = this.store;
        int size = store.size;
        Object[] values = store.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.size = 0;
    }
}
