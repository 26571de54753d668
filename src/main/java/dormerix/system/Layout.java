package dormerix.system;

import dormerix.core.Display;

/**
 * Where the dialogs sit: a margin of a twelfth of the width on each side, from a fifth of the
 * height down, half the height tall.
 */
public final class Layout {

    public static final int menuX = Display.width / 12;
    public static final int menuY = Display.height / 5;
    public static final int menuHeight = Display.height / 2;
}
