/*
 * A callback interface whose single method receives a phone number when a call action is clicked.
 */
package done.webee.util.listener;

public interface OnPhoneCallListener {
    void onClickPhoneCall(String phoneNumber);
}
