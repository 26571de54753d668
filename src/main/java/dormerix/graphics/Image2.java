package dormerix.graphics;

import dormerix.engine.Camera;

import java.io.IOException;
import javax.microedition.lcdui.Image;

/**
 * An image of the game's resources that can be released to free memory and loaded again. A tile
 * is board art, drawn for the 480x800 layout and scaled by Camera.scale.
 */
public final class Image2
{
    public Image image = null;
    private final String path;
    private final boolean tile;
    private int width;
    private int height;

    Image2(String path, boolean tile)
    {
        this.path = path;
        this.tile = tile;
        reload();
    }

    /** The size is kept while the image is released. */
    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public boolean isReleased()
    {
        return image == null;
    }

    public void reload()
    {
        Image loaded;
        try
        {
            loaded = Image.createImage(path);
        }
        catch (IOException ex)
        {
            throw new RuntimeException("Missing image " + path);
        }
        if (tile)
        {
            loaded = Painter.scaleImage(loaded, Math.max(1, (int) (loaded.getWidth() * Camera.scale)),
                    Math.max(1, (int) (loaded.getHeight() * Camera.scale)));
        }
        image = loaded;
        width = loaded.getWidth();
        height = loaded.getHeight();
    }

    void release()
    {
        image = null;
    }
}
