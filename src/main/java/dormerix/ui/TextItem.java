package dormerix.ui;

import dormerix.core.TextRenderer;

import javax.microedition.lcdui.Graphics;

/**
 * One line of text, such as a title.
 */
public class TextItem {

    public final String text;

    public TextItem(String text) {
        this.text = text;
    }

    /** Draws the text centred on x, from y down. */
    public void draw(int x, int y) {
        TextRenderer.drawText(text, x, y, Graphics.HCENTER | Graphics.TOP, 0);
    }
}
