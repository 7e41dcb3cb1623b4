// Stand-in for the YouTube stream extractor's stream entry (VideoStream) that the old
// com.m104.player.VideoPlayerActivity reads; no extractor library is served. One playable URL.
package unnamed;

public class VideoStream {
    private final String url;

    public VideoStream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
