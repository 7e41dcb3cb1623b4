// Stand-in for the YouTube stream extractor's repository (VideoInfoRepository, a Kotlin class with a
// companion getInstance) that the old com.m104.player.VideoPlayerActivity calls; no extractor
// library is served. It resolves no stream: getVideoInfo ends with an error, which the player
// handles by its failure toast.
package unnamed;

import io.reactivex.Single;

public class VideoInfoRepository {

    public static final Companion Companion = new Companion();

    private static final VideoInfoRepository INSTANCE = new VideoInfoRepository();

    public static final class Companion {
        private Companion() { }

        public VideoInfoRepository getInstance() {
            return INSTANCE;
        }
    }

    public Single<VideoInfo> getVideoInfo(String videoId) {
        return Single.error(new UnsupportedOperationException("no stream extractor for video " + videoId));
    }
}
