package dormerix.graphics;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Loads each image once and keeps it. Released images load again when next drawn.
 */
public final class ImageLoader
{
    private static final Hashtable images = new Hashtable();

    /** An image at the size of its art. */
    public static Image2 load(String path)
    {
        return get(path, false);
    }

    /** Board art, scaled by Camera.scale. */
    public static Image2 loadTile(String path)
    {
        return get(path, true);
    }

    private static Image2 get(String path, boolean tile)
    {
        String key = (tile ? "tile:" : "") + path;
        Image2 image = (Image2) images.get(key);
        if (image == null)
        {
            image = new Image2(path, tile);
            images.put(key, image);
        }
        else if (image.isReleased())
        {
            image.reload();
        }
        return image;
    }

    public static void release(Image2 image)
    {
        image.release();
    }

    /** Releases every image. */
    public static void clear()
    {
        for (Enumeration e = images.elements(); e.hasMoreElements();)
        {
            ((Image2) e.nextElement()).release();
        }
    }
}
