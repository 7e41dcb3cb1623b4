// Stand-in for the YouTube stream extractor's URL parser (YoutubeUrlParser) that the old
// com.m104.player.VideoPlayerActivity calls; no extractor library is served. getVideoId takes the
// video id out of the usual link forms (watch?v=, youtu.be/, embed/, v/, shorts/) and gives null
// when the link holds none.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeUrlParser {

    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:[?&]v=|youtu\\.be/|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})");

    public static String getVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
