/*
 * Two notification hooks the rating dialog calls; neither passes any data.
 */
package app.callbacks;

/**
 * Told by the rating dialog when the Play review cannot be shown, and when the review flow has
 * ended and the dialog is closed.
 */
public interface RateCallback {
    void onReviewUnavailable();

    void onClosed();
}
