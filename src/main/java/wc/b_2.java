/*
 * Attaches exception to cause as a suppressed exception, using the platform call when the SDK
 * level is 19 or higher or unknown, and otherwise the parent's version.
 */
package wc;

public class b_2 extends vc.b_2 {
    @Override
    public final void a(Throwable cause, Throwable exception) {
        x8.a_2.h("cause", cause);
        x8.a_2.h("exception", exception);

        Integer sdkInt = a_2.a;

        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }
}
