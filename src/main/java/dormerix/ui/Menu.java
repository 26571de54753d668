/*
 * Keeps parallel vectors of item texts and their horizontal anchors, and lays the rows out as a
 * block centred vertically. It draws them with the selected row highlighted. A touch picks a row:
 * the press selects it and reports onButton(1000 + index, true), and the later release reports the
 * same id with false. Items must be added before layout, because layout reads itemCount.
 */
package dormerix.ui;

import dormerix.core.Display;
import dormerix.core.PointerEvent;
import dormerix.core.TextRenderer;
import dormerix.graphics.Painter;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * A list of text items under a title, one row each, centred on the screen. Items are added aligned
 * left, centred or right. A touched item reports as button 1000 + its index.
 */
public class Menu extends Scene {

    private final Vector items = new Vector();
    private final Vector anchors = new Vector();
    private int top = 0;
    private int rowHeight = 0;
    private int pressedItem = -1;

    public void addItem(String text) {
        add(text, Graphics.LEFT);
    }

    public void addAltItem(String text) {
        add(text, Graphics.HCENTER);
    }

    public void addLastItem(String text) {
        add(text, Graphics.RIGHT);
    }

    private void add(String text, int anchor) {
        items.addElement(text);
        anchors.addElement(new Integer(anchor));
        // itemCount is Scene's field, so UP and DOWN in Scene.handleKey cycle through these items.
        itemCount = items.size();
    }

    /** Places the rows in the middle of the screen, leaving a row above them for the title. */
    public void layout() {
        rowHeight = Display.font.getLineHeight() * 3 / 2;
        // Rows are one and a half lines tall. For example, 20-pixel lines give 30-pixel rows, and
        // 3 items on an 800-high screen give top = (800 - 90) / 2 + 15 = 370.
        top = (Display.height - itemCount * rowHeight) / 2 + rowHeight / 2;
    }

    private int itemAt(int y) {
        // Maps a screen y to a row, allowing for scrollY, and gives -1 above the first row or
        // below the last. With top 370 and 30-pixel rows, y 405 is row 1.
        int row = y - top - scrollY;
        return row >= 0 && row < itemCount * rowHeight ? row / rowHeight : -1;
    }

    public void onShow() {
        int y = top + scrollY;
        if (title != null) {
            // The title sits one and a half rows above the first row.
            title.draw(Display.width / 2, y - rowHeight * 3 / 2);
        }
        int margin = Display.width / 6;
        for (int i = 0; i < itemCount; i++) {
            if (i == selectedIndex) {
                Painter.setColor(0x5A6496);
                Painter.fillRect(0, y + i * rowHeight, Display.width, rowHeight);
            }
            int anchor = ((Integer) anchors.elementAt(i)).intValue();
            // Left items start a sixth of the width in, right items end a sixth from the right
            // edge, and centred ones sit in the middle.
            int x = anchor == Graphics.LEFT ? margin : anchor == Graphics.RIGHT ? Display.width - margin : Display.width / 2;
            TextRenderer.drawText((String) items.elementAt(i), x, y + i * rowHeight + rowHeight / 2,
                    anchor | Graphics.VCENTER, 0);
        }
    }

    public boolean handlePointer(PointerEvent pointer) {
        // Soft keys and widgets come first, and a touch they take never reaches the rows.
        if (super.handlePointer(pointer)) {
            return true;
        }
        int item = itemAt(pointer.y);
        if (pointer.type == PointerEvent.PRESS && item >= 0) {
            pressedItem = selectedIndex = item;
            return onButton(1000 + item, true);
        }
        if (pointer.type == PointerEvent.RELEASE && pressedItem >= 0) {
            // The release reports the row that was pressed, not the one under the finger, and
            // clears pressedItem so a stray release reports nothing.
            item = pressedItem;
            pressedItem = -1;
            return onButton(1000 + item, false);
        }
        return false;
    }
}
