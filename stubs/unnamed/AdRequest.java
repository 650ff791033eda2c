// Stand-in for the ad service's request (stubs/): it carries nothing, and no ad is served.
package unnamed;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
