// Stand-in for the YouTube stream extractor's result (VideoInfo) that the old
// com.m104.player.VideoPlayerActivity reads; no extractor library is served. It holds the streams
// found for one video, first the one to play.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    private final List<VideoStream> streams;

    public VideoInfo(List<VideoStream> streams) {
        this.streams = streams != null ? streams : new ArrayList<VideoStream>();
    }

    public List<VideoStream> getStreams() {
        return streams;
    }
}
