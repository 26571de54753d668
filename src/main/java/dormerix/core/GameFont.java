package dormerix.core;

import dormerix.graphics.Painter;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's font: the phone's bold proportional font, drawn in white.
 */
public final class GameFont {

    private final Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    public int getLineHeight() {
        return font.getHeight();
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    /**
     * The phone's font draws every character, so the text is kept as it is.
     */
    public String encode(String text) {
        return text;
    }

    /**
     * MIDP refuses VCENTER for text, so a vertically centred line is moved up by half its height
     * and drawn from its top.
     */
    public void drawString(String text, int x, int y, int anchor) {
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= font.getHeight() / 2;
            anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
        }
        Painter.setColor(0xFFFFFF);
        Painter.drawString(font, text, x, y, anchor);
    }
}
