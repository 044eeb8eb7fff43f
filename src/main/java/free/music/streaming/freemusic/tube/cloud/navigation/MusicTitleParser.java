package free.music.streaming.freemusic.tube.cloud.navigation;

/**
 * Splits video titles of the form "Artist - Title (Official Video)"; part 0 is the artist,
 * part 1 the title. Titles without a dash give "".
 */
public class MusicTitleParser {

    public static String parseTitle(String title, int part) {
        return split(title, part).replaceAll("\\s*[(\\[][^)\\]]*[)\\]]", "").trim();
    }

    public static String parseArtist(String title, int part) {
        return split(title, part);
    }

    private static String split(String title, int part) {
        String[] parts = title == null ? new String[0] : title.split("\\s+[-\u2013\u2014|]\\s+", 2);
        return parts.length == 2 ? parts[part].trim() : "";
    }
}
