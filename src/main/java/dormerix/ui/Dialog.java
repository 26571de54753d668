/*
 * Draws a filled, outlined box with the title centred in its first row and a TextBox body below
 * it. Each tick also passes the elapsed time to the body's scroll.
 */
package dormerix.ui;

import dormerix.core.Display;
import dormerix.graphics.Painter;

/**
 * A box with a title and a body of text; a scrollable dialog scrolls a body taller than its box.
 */
public class Dialog extends Scene {

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final TextBox body;

    public Dialog(int x, int y, int width, int height, boolean scrollable) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        int lineHeight = Display.font.getLineHeight();
        // The body starts two line heights down to leave room for the title, and is inset 4 pixels
        // at the sides and bottom. For example, a 200x150 box with 20-pixel lines gives a 192x106
        // body.
        body = new TextBox(scrollable, x + 4, y + 2 * lineHeight, width - 8, height - 2 * lineHeight - 4);
    }

    public void setBody(String text) {
        body.setText(text);
    }

    public void tick(int delta) {
        super.tick(delta);
        body.scroll(delta);
    }

    public void onShow() {
        Painter.setColor(0x1E2238);
        Painter.fillRect(x, y, width, height);
        Painter.setColor(0xFFFFFF);
        // MIDP's drawRect covers width + 1 pixels, so width - 1 keeps the outline on the filled
        // area's edge.
        Painter.drawRect(x, y, width - 1, height - 1);
        if (title != null) {
            title.draw(x + width / 2, y + Display.font.getLineHeight() / 2);
        }
        body.draw();
    }
}
