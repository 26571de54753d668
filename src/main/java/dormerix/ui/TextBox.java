package dormerix.ui;

import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.graphics.Painter;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * Text wrapped to a box and centred in it. A scrolling box whose text is taller than the box
 * waits at the top, scrolls down slowly, waits at the bottom and starts again.
 */
public class TextBox {

    /** Milliseconds of waiting at either end, and of scrolling one pixel. */
    private static final int WAIT = 1500;
    private static final int STEP = 40;

    public int left;
    public int top;
    public int width;
    public int height;
    private final boolean scrolling;
    private Vector lines = new Vector();
    private int offset = 0;
    private int timer = 0;

    public TextBox(boolean scrolling, int left, int top, int width, int height) {
        this.scrolling = scrolling;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public void setText(String text) {
        lines = TextRenderer.wrapText(text, "+", width, 0);
        offset = 0;
        timer = 0;
    }

    /** How much taller the text is than the box. */
    private int overflow() {
        return lines.size() * Display.font.getLineHeight() - height;
    }

    public void scroll(int delta) {
        int max = overflow();
        if (!scrolling || max <= 0) {
            return;
        }
        timer += delta;
        offset = Math.max(0, Math.min(max, (timer - WAIT) / STEP));
        if (timer > 2 * WAIT + max * STEP) {
            timer = 0;
        }
    }

    public boolean getScrollTop() {
        return offset <= 0;
    }

    public boolean getScrollBottom() {
        return offset >= overflow();
    }

    public void draw() {
        int lineHeight = Display.font.getLineHeight();
        // Text shorter than the box is centred in it.
        int y = top - offset - Math.min(0, overflow()) / 2;
        Painter.setClip(left, top, width, height);
        for (int i = 0; i < lines.size(); i++) {
            TextRenderer.drawText((String) lines.elementAt(i), left + width / 2, y + i * lineHeight,
                    Graphics.HCENTER | Graphics.TOP, 0);
        }
        Painter.setClip(0, 0, Display.width, Display.height);
    }
}
