package dormerix.core;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The game's texts in every language. The text file names a key on a line of its own, "@KEY",
 * followed by one line a language, "en Text", in the order of LANGUAGES.
 */
public final class TextLoader {

    public static final String[] LANGUAGES = {"en", "de", "fr", "it", "es", "pt", "br", "tr"};

    private final Hashtable table = new Hashtable();

    /**
     * Reads every language of the file, so lookup serves the asked locale and any other.
     */
    public static TextLoader load(String path, int locale) {
        TextLoader loader = new TextLoader();
        try {
            InputStream in = TextLoader.class.getResourceAsStream(path);
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer line = new StringBuffer();
            String[] texts = null;
            int c;
            do {
                c = reader.read();
                if (c == '\n' || c == -1) {
                    texts = loader.addLine(line.toString().trim(), texts);
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            } while (c != -1);
            reader.close();
        } catch (Exception e) {
            Logger.error(1, "Cannot read texts " + path);
        }
        return loader;
    }

    private String[] addLine(String line, String[] texts) {
        if (line.startsWith("@")) {
            texts = new String[LANGUAGES.length];
            table.put(line.substring(1), texts);
        } else if (texts != null && line.length() > 3) {
            for (int i = 0; i < LANGUAGES.length; i++) {
                if (line.startsWith(LANGUAGES[i] + " ")) {
                    texts[i] = line.substring(3);
                }
            }
        }
        return texts;
    }

    /**
     * Gives the key itself when the language has no text for it.
     */
    public String lookup(int language, String key) {
        String[] texts = (String[]) table.get(key);
        if (texts == null || texts[language] == null) {
            return key;
        }
        return texts[language];
    }
}
