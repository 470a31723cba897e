/*
 * UI-thread job built with store strings that were already fetched; run rewrites the paywall's
 * monthly period and price views and keeps no state of its own.
 */
package app.premium.billing;

import java.text.DecimalFormat;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

/**
 * Shows the monthly plan's price (kind 5): the plan's offer tags as its period, and the store's
 * amount, parsed with US rules and formatted again, after its currency symbol.
 */
public final class PlanPriceRunnable implements Runnable {
    public final PremiumSubscriptionCallback callback;
    public final String currency;
    public final String tagLine;
    public final String currencySymbol;
    public final DecimalFormat format;
    public final int kind;

    public PlanPriceRunnable(PremiumSubscriptionCallback callback, String currency, String tagLine, String currencySymbol, DecimalFormat format, int kind) {
        this.callback = callback;
        this.currency = currency;
        this.tagLine = tagLine;
        this.currencySymbol = currencySymbol;
        this.format = format;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PremiumActivity activity = this.callback.activity;
        // The leading slash turns a tag line such as "Month" into " / Month" next to the price.
        activity.monthlyTextView.setText(" / " + this.tagLine.trim());
        // Spaces around the symbol are trimmed, and the DecimalFormat passed in decides the digits
        // and separators, so symbol " $ " with amount "4.99" under pattern "0.00" shows as
        // "$4.99".
        activity.monthlyPrice.setText(this.currencySymbol.trim() + this.format.format(PremiumActivity.parseLocalizedFloat(activity, this.currency)));
    }
}
