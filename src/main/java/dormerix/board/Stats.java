/*
 * Keeps star counts per level for both boards in two arrays and persists them in the UserCareer
 * record store. load resets to defaults and then overlays the stored record; save writes the same
 * layout back but does nothing until load has run. The accessors pick the array by selector; for
 * any other selector get returns -1, set ignores the write, total gives 0 and firstFree gives 49.
 */
package dormerix.board;

import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Stars per level for 50 levels of each board. Selector 5 is the 5x5 board and 6 the 6x6 board; -1
 * marks a locked level.
 */
public final class Stats
{
    private static int[] smallBoardStars;
    private static int[] largeBoardStars;
    /**
     * True after the first load; save checks it so it never writes arrays that were not loaded.
     */
    private static boolean loaded;

    static
    {
        loaded = false;
    }

    public static void reset()
    {
        // The arrays exist only after reset or load, so get, set, total and firstFree need one of
        // them called first.
        smallBoardStars = new int[50];
        largeBoardStars = new int[50];
        for (int i = 0; i < 50; ++i)
        {
            smallBoardStars[i] = -1;
            largeBoardStars[i] = -1;
        }
        // The first 5x5 level starts unlocked while the first 6x6 level stays locked. So after reset
        // firstFree(5) gives 0, but firstFree(6) gives -1.
        smallBoardStars[0] = 0;
    }

    /**
     * slot must be 0 to 49, since the arrays are indexed directly.
     */
    public static int get(int which, int slot)
    {
        if (which == 5)
        {
            return smallBoardStars[slot];
        }
        if (which == 6)
        {
            return largeBoardStars[slot];
        }
        return -1;
    }

    public static void set(int which, int slot, int value)
    {
        if (which == 5)
        {
            smallBoardStars[slot] = value;
        }
        else if (which == 6)
        {
            largeBoardStars[slot] = value;
        }
    }

    public static int total(int which)
    {
        int total = 0;
        if (which == 5)
        {
            for (int i = 0; i < 50; ++i)
            {
                // Only positive counts are added, so locked -1 entries do not subtract. Example:
                // 3, 0, -1 sums to 3.
                if (smallBoardStars[i] > 0)
                {
                    total += smallBoardStars[i];
                }
            }
        }
        else if (which == 6)
        {
            for (int i = 0; i < 50; ++i)
            {
                if (largeBoardStars[i] > 0)
                {
                    total += largeBoardStars[i];
                }
            }
        }
        return total;
    }

    public static int firstFree(int which)
    {
        if (which == 5)
        {
            for (int i = 0; i < 50; ++i)
            {
                // Returns the slot before the first locked one. Example: 2, 1, 0, -1 gives 2; a
                // board with no locked slot gives 49.
                if (smallBoardStars[i] < 0)
                {
                    return i - 1;
                }
            }
        }
        else if (which == 6)
        {
            for (int i = 0; i < 50; ++i)
            {
                if (largeBoardStars[i] < 0)
                {
                    return i - 1;
                }
            }
        }
        return 49;
    }

    public static void load()
    {
        reset();
        loaded = true;

        RecordStore rms = RecordStore.openForRead("UserCareer");
        if (rms == null)
        {
            return;
        }
        try
        {
            DataInputStream dis = rms.getInputStream();
            // An empty record leaves the defaults from reset in place.
            if (dis != null && dis.available() > 0)
            {
                // The record is 50 interleaved int pairs, 5x5 then 6x6, 400 bytes in all.
                for (int i = 0; i < 50; ++i)
                {
                    smallBoardStars[i] = dis.readInt();
                    largeBoardStars[i] = dis.readInt();
                }
            }
            rms.close();
            return;
        }
        catch (Exception ex)
        {
            // A read failure drops any partly read values back to defaults and closes the store.
            reset();
            try
            {
                rms.close();
            }
            catch (Exception closed)
            {
            }
            return;
        }
    }

    public static void save()
    {
        if (!loaded)
        {
            return;
        }
        RecordStore rms = RecordStore.openForWrite("UserCareer");
        if (rms == null)
        {
            return;
        }
        try
        {
            DataOutputStream dos = rms.getOutputStream();
            // Same interleaved order that load reads: the 5x5 value, then the 6x6 value, for each
            // slot.
            for (int i = 0; i < 50; ++i)
            {
                dos.writeInt(smallBoardStars[i]);
                dos.writeInt(largeBoardStars[i]);
            }
            rms.close();
            return;
        }
        catch (Exception ex)
        {
        }
    }
}
