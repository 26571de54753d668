package dormerix.core;

import java.util.Vector;

/**
 * Draws text with the game's font and breaks it into lines.
 */
public final class TextRenderer {

    public static void drawText(String text, int x, int y, int anchor, int fontId) {
        Display.font.drawString(text, x, y, anchor);
    }

    /**
     * Splits the text at every breakMark, then breaks each part between words so that no line is
     * wider than width.
     */
    public static Vector wrapText(String text, String breakMark, int width, int fontId) {
        Vector lines = new Vector();
        int start = 0;
        while (true) {
            int end = text.indexOf(breakMark, start);
            String part = end < 0 ? text.substring(start) : text.substring(start, end);
            wrapPart(part.trim(), width, lines);
            if (end < 0) {
                return lines;
            }
            start = end + breakMark.length();
        }
    }

    private static void wrapPart(String part, int width, Vector lines) {
        String line = "";
        int start = 0;
        while (start <= part.length()) {
            int end = part.indexOf(' ', start);
            if (end < 0) {
                end = part.length();
            }
            String word = part.substring(start, end);
            String longer = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && Display.font.stringWidth(longer) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = longer;
            }
            start = end + 1;
        }
        lines.addElement(line);
    }
}
