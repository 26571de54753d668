package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One record kept under a name in the phone's record store: read it whole, or write it whole
 * and store it on close.
 */
public final class RecordStore {

    private final javax.microedition.rms.RecordStore store;
    private ByteArrayOutputStream written = null;

    private RecordStore(javax.microedition.rms.RecordStore store) {
        this.store = store;
    }

    /** Null when no store of that name exists. */
    public static RecordStore openForRead(String name) {
        try {
            return new RecordStore(javax.microedition.rms.RecordStore.openRecordStore(name, false));
        } catch (Exception e) {
            return null;
        }
    }

    public static RecordStore openForWrite(String name) {
        try {
            return new RecordStore(javax.microedition.rms.RecordStore.openRecordStore(name, true));
        } catch (Exception e) {
            return null;
        }
    }

    /** The record, or null when the store holds none. */
    public DataInputStream getInputStream() {
        try {
            return new DataInputStream(new ByteArrayInputStream(store.getRecord(firstRecord())));
        } catch (Exception e) {
            return null;
        }
    }

    public DataOutputStream getOutputStream() {
        written = new ByteArrayOutputStream();
        return new DataOutputStream(written);
    }

    private int firstRecord() throws Exception {
        return store.enumerateRecords(null, null, false).nextRecordId();
    }

    /** Stores what was written, then closes the store. */
    public void close() throws Exception {
        try {
            if (written != null) {
                byte[] data = written.toByteArray();
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, 0, data.length);
                } else {
                    store.setRecord(firstRecord(), data, 0, data.length);
                }
            }
        } finally {
            store.closeRecordStore();
        }
    }
}
