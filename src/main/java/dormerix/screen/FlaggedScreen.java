/*
 * BaseScreen subclass adding flags that its subclasses clear, with drawBackground fixed as
 * BaseScreen's version.
 */
package dormerix.screen;

public class FlaggedScreen extends BaseScreen {

    protected boolean flagT = false;
    protected boolean flagU = false;
    protected boolean flagV = false;
    private boolean flagW = false;

    public final void drawBackground() {
        super.drawBackground();
    }
}
