/*
 * Reports free and total byte counts for the internal data partition and for external storage,
 * each computed through StatFs as a block count times the block size. The external queries return
 * -1 when external storage is not mounted, so callers must treat a negative result as unavailable.
 * UpdateNotifier reuses isExternalStorageMounted to choose where downloads are saved.
 */
package app.update;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    public static long getAvailableInternalSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both factors are held as long, so the product does not wrap at int range; for example,
        // 1000 free blocks of 4096 bytes gives 4,096,000 bytes.
        return availableBlocks * blockSize;
    }

    public static long getTotalInternalSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        // Despite its name, this variable holds the total block count, so the result is the
        // partition's full capacity rather than its free space.
        long availableBlocks = stat.getBlockCount();
        return availableBlocks * blockSize;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getAvailableExternalSize() {
        // -1 is the sentinel returned when the mount check fails.
        long a = -1;
        
        if(isExternalStorageMounted())
        {
        	File externalFilesDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(externalFilesDir.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            a = availableBlocks * blockSize;
        }
        
        return a;
    }

    public static long getTotalExternalSize() {
        long a = -1;
        
        if(isExternalStorageMounted())
        {
	        File externalFilesDir = Environment.getExternalStorageDirectory();
	        StatFs stat = new StatFs(externalFilesDir.getPath());
	        long blockSize = stat.getBlockSize();
	        long availableBlocks = stat.getBlockCount();
	        a = availableBlocks * blockSize;
        }
        
        return a;
    }
}
