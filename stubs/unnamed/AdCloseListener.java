// Stand-in for the ad service's listener (stubs/): told when an interstitial closes.
package unnamed;

public interface AdCloseListener {
    void onAdClosed();
}
