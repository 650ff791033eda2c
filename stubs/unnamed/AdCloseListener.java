// Stand-in for the ad service's listener (stubs/): told when an interstitial has loaded.
package unnamed;

public interface AdCloseListener {
    void onAdLoaded();
}
