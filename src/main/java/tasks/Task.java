/*
 * Abstract task API: listener registration and continuations each take an Executor and return
 * TaskImpl. Completion state, result, exception and cancellation are read through the accessors.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Task {

    public abstract TaskImpl addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener);

    public abstract TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener);

    public abstract TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    public abstract TaskImpl continueWith(Executor executor, ContinuationFunction continuationFunction);

    public abstract TaskImpl continueWithTask(Executor executor, ContinuationFunction continuationFunction);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

}
