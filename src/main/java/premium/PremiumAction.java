package premium;

/**
 * What a gated action does once it may go on, and when the user gives it up. ConnectivityCheck
 * calls onProceed when a retry finds the device online and onCancel when the user cancels.
 */
public interface PremiumAction {
    void onProceed();

    void onCancel();
}
