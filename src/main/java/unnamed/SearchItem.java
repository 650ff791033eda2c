package unnamed;

/**
 * One image search result: where its picture is fetched from.
 */
public class SearchItem {
    private final String url;

    public SearchItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
