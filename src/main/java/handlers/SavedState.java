/*
 * Saved view state that adds an enabled flag after the base state. writeToParcel writes the
 * superState parcelable and then an int, and the parcel constructor reads them back in that order.
 */
package handlers;

import android.os.Parcel;
import android.os.Parcelable;

import creators.TargetingConfig;

import state.BaseSavedState;

public final class SavedState extends BaseSavedState {

  public static final Parcelable.Creator<SavedState> CREATOR = new TargetingConfig(10);
  public boolean enabled;

  public SavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    // Any value other than 1 reads as false.
    enabled = parcel.readInt() == 1;
  }

  public SavedState(Parcelable parcelable) {
    super(parcelable);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.superState, i);
    parcel.writeInt(enabled ? 1 : 0);
  }
}
