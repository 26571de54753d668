package dormerix.board;

import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Per-slot career data for 50 slots. Selector 5 means scores and 6 means levels; -1 marks an empty
 * slot.
 */
public final class Stats
{
    private static int[] slotScores;
    private static int[] slotLevels;
    private static boolean loaded;

    static
    {
        new String("");
        loaded = false;
    }

    public static void reset()
    {
        slotScores = new int[50];
        slotLevels = new int[50];
        for (int i = 0; i < 50; ++i)
        {
            slotScores[i] = -1;
            slotLevels[i] = -1;
        }
        // Slot 0 score starts at 0 while slot 0 level stays -1. So after reset firstFree(5) gives
        // 0, but firstFree(6) gives -1.
        slotScores[0] = 0;
    }

    /**
     * Any other selector returns -1. A slot outside 0 to 49 throws, and so does any call before
     * reset or load.
     */
    public static int get(int which, int slot)
    {
        if (which == 5)
        {
            return slotScores[slot];
        }
        if (which == 6)
        {
            return slotLevels[slot];
        }
        return -1;
    }

    public static void set(int which, int slot, int value)
    {
        if (which == 5)
        {
            slotScores[slot] = value;
        }
        else if (which == 6)
        {
            slotLevels[slot] = value;
        }
    }

    public static int total(int which)
    {
        int total;
        total = 0;
        if (which == 5)
        {
            for (int i = 0; i < 50; ++i)
            {
                // Only positive entries count, so empty slots (-1) and zeros add nothing.
                if (slotScores[i] > 0)
                {
                    total += slotScores[i];
                }
            }
        }
        else if (which == 6)
        {
            for (int i = 0; i < 50; ++i)
            {
                if (slotLevels[i] > 0)
                {
                    total += slotLevels[i];
                }
            }
        }
        return total;
    }

    /**
     * Returns the slot before the first empty one, that is the last filled slot. Example: scores
     * 0, 120, -1 give 1. It gives 49 when all are filled.
     */
    public static int firstFree(int which)
    {
        if (which == 5)
        {
            for (int i = 0; i < 50; ++i)
            {
                if (slotScores[i] < 0)
                {
                    return i - 1;
                }
            }
        }
        else if (which == 6)
        {
            for (int i = 0; i < 50; ++i)
            {
                if (slotLevels[i] < 0)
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
        // Set even if the store is missing, so a later save still writes defaults.
        loaded = true;

        RecordStore rms;
        if ((rms = RecordStore.openForRead("UserCareer")) == null)
        {
            return;
        }
        try
        {
            DataInputStream dis;
            if ((dis = rms.getInputStream()) != null && dis.available() > 0)
            {
                // The record is 50 interleaved int pairs, score then level, 400 bytes in all.
                for (int i = 0; i < 50; ++i)
                {
                    slotScores[i] = dis.readInt();
                    slotLevels[i] = dis.readInt();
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
        // Saving before load would overwrite stored data with nothing read, so it is skipped.
        if (!loaded)
        {
            return;
        }
        RecordStore rms;
        if ((rms = RecordStore.openForWrite("UserCareer")) == null)
        {
            return;
        }
        try
        {
            DataOutputStream dos = rms.getOutputStream();
            for (int i = 0; i < 50; ++i)
            {
                dos.writeInt(slotScores[i]);
                dos.writeInt(slotLevels[i]);
            }
            rms.close();
            return;
        }
        catch (Exception ex)
        {
        }
    }
}
