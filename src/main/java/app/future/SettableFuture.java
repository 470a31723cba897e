/*
 * Completes a future at most once by compare-and-set on its value slot, which must go from null to
 * a result, to a Failure or to a pending link with another future. Each set method calls
 * AbstractFuture.complete only when its own compare-and-set wins. setFuture copies a finished
 * future's value at once. If the other future is unfinished, it installs a FutureListener as the
 * value so that later setters fail. A PositionClickListener found in the slot marks an earlier
 * cancellation, and its interrupt flag is forwarded to the other future.
 */
package app.future;

import java.util.Objects;

import listenable.ObjectWrapper;

public final class SettableFuture extends AbstractFuture {
    public final boolean setResult(Object value) {
        // Null in the slot means "not yet set", so a null result is stored as the NULL sentinel;
        // otherwise the future would stay pending.
        Object resultObject = value == null ? AbstractFuture.NULL : value;
        // Only the first setter wins; false means a value, failure, cancellation or pending link
        // is already there.
        if (!AbstractFuture.ATOMIC_HELPER.casValue(this, null, resultObject)) {
            return false;
        }
        AbstractFuture.complete(this);
        return true;
    }

    public final boolean setException(Throwable error) {
        Object failure = new Failure(Objects.requireNonNull(error));
        if (!AbstractFuture.ATOMIC_HELPER.casValue(this, null, failure)) {
            return false;
        }
        AbstractFuture.complete(this);
        return true;
    }

    public final boolean setFuture(ObjectWrapper other) {
        // Fails on a null argument before any state is read or changed.
        other.getClass();
        Object currentValue = this.value;
        if (currentValue != null) {
            if (currentValue instanceof PositionClickListener) {
                other.cancel(((PositionClickListener) currentValue).wasInterrupted);
            }
            return false;
        }

        if (other.isDone()) {
            Object result = getFutureValue(other);

            if (!AbstractFuture.ATOMIC_HELPER.casValue(this, null, result)) {
                return false;
            }
            AbstractFuture.complete(this);
            return true;
        }

        FutureListener listener = new FutureListener(this, other);

        // From here the listener occupies the slot, so this future counts as set while it waits
        // for the other future.
        if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, listener)) {
            try {
                other.addListener(listener, MoreClickListener.INSTANCE);
            } catch (Throwable error) {
                Failure errorFailure;
                try {
                    errorFailure = new Failure(error);
                } catch (Throwable nested) {
                    errorFailure = Failure.FALLBACK;
                }
                // Replaces the listener only if it is still the value; FALLBACK is used when
                // building a Failure itself throws, and true is still returned because this call
                // claimed the slot.
                AbstractFuture.ATOMIC_HELPER.casValue(this, listener, errorFailure);
            }
            return true;
        }

        // Another thread set a value first; propagate a cancellation if there was one.
        Object currentValue2 = this.value;
        if (currentValue2 instanceof PositionClickListener) {
            other.cancel(((PositionClickListener) currentValue2).wasInterrupted);
        }
        return false;
    }
}
