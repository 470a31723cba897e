package app.premium.billing;

import android.view.View;

import com.google.android.gms.internal.play_billing.m0_2;

import gd.r_2;

import p8.p_2;

import sc.k_2;

import xe.x_2;

// Runs one of several tasks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public Object payload;
    public final Object extra;

    public DispatchRunnable(Object extra, int kind, Object payload) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    public DispatchRunnable(Exception extra, x_2 payload) {
        this.kind = 3;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                PremiumBillingListener listener = (PremiumBillingListener) extra;
                listener.activity.lifetimeTextView.
                        setText(" / Lifetime");
                listener.activity.lifetimeDiscountPrice.
                        setVisibility(View.GONE);
                listener.activity.lifetimeDiscountPercent.
                        setVisibility(View.GONE);
                listener.activity.lifetimePrice.setText((String) payload);
                break;
            case 1: {
                // Runs queued tasks; after 16 of them, hands itself back to the dispatcher if it asks for that.
                int i = 0;
                kd.i_2 tasks;
                r_2 dispatcher;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e2) {
                        x8.a_2.C(k_2.a, e2);
                    }
                    tasks = (kd.i_2) extra;
                    Runnable task = tasks.T();
                    if (task == null) {
                        return;
                    }
                    payload = task;
                    if (++i < 16) {
                        continue;
                    }
                    dispatcher = tasks.g;
                    if (dispatcher.c()) {
                        break;
                    }
                }
                dispatcher.a(tasks, this);
                break;
            }
            case 2:
                try {
                    ((wd.e_2) extra).e(payload, ((wd.e_2) extra).a);
                } catch (pd.b_2 e) {
                    ((wd.e_2) extra).c.shutdown();
                    return;
                } catch (Throwable e) {
                    ((wd.e_2) extra).c.shutdown();
                    throw e;
                }
                ((wd.e_2) extra).c.shutdown();
                break;
            default:
                p_2.B((sc.e_2) payload).e(m0_2.h((Exception) extra));
                break;
        }
    }
}
