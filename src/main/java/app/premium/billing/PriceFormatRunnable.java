/*
 * UI-thread job for the lifetime plan's period and price views, built from the store's amount and
 * symbol. As in PlanPriceRunnable, the DecimalFormat supplied by the caller decides how the parsed
 * amount is written.
 */
package app.premium.billing;

import java.text.DecimalFormat;

import gkds.skd.brabelio.main.subscription.PremiumActivity;

/**
 * Shows the lifetime plan's price (kind 16): the store's amount, parsed with US rules and
 * formatted again, after its currency symbol.
 */
public final class PriceFormatRunnable implements Runnable {
    public final PremiumBillingListener listener;
    public final String currency;
    public final String currencySymbol;
    public final DecimalFormat format;
    public final int kind;

    public PriceFormatRunnable(PremiumBillingListener listener, String currency, String currencySymbol, DecimalFormat format, int kind) {
        this.listener = listener;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.format = format;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PremiumActivity activity = this.listener.activity;
        activity.lifetimeTextView.setText(" / Lifetime");
        // trim drops the spaces around the symbol so it sits directly against the number.
        activity.lifetimePrice.setText(this.currencySymbol.trim() + this.format.format(PremiumActivity.parseLocalizedFloat(activity, this.currency)));
    }
}
