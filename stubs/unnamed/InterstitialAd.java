// Stand-in for the ad service's interstitial (stubs/): it reaches no network, so no ad ever loads,
// shows or closes.
package unnamed;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdCloseListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
