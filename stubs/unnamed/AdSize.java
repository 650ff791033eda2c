// Stand-in for the ad service's banner size (stubs/); no ad is served.
package unnamed;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
