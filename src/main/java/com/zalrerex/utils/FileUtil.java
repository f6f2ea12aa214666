/*
 * Static file helpers: write one object to a path with Java serialization and read it back, delete
 * a file or a whole directory tree, and take the file name or extension out of a path. cacheToDisk
 * and readFromDisk are synchronized on the class, so within this process a read cannot overlap a
 * write. Both catch read and write failures, log them, and report failure through the return
 * value, false or null, rather than by throwing.
 */
package com.zalrerex.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtil {
    private static String TAG = FileUtil.class.getName();

    public synchronized static boolean cacheToDisk(String filePath, Object object) {
        boolean catchedResult = false;
        File catchObjectFile = null;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            catchObjectFile = new File(filePath);
            // filePath needs a parent component, because getParentFile is dereferenced here.
            if (!catchObjectFile.getParentFile().exists()) {
                catchObjectFile.getParentFile().mkdirs();
            }
            if (!catchObjectFile.exists()) {
                catchObjectFile.createNewFile();
            }
            // Opening the stream truncates any existing content, so the file holds only the latest
            // object.
            fos = new FileOutputStream(catchObjectFile);
            oos = new ObjectOutputStream(fos);
            // The object must be Serializable; otherwise the write fails with an IOException,
            // which is caught and leads to a false result.
            oos.writeObject(object);
            oos.flush();
            // Set only after both the write and the flush have succeeded.
            catchedResult = true;
        } catch (IOException e) {
            Log.d(TAG, "CACHED ERROR : " + e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return catchedResult;
    }


    /**
     * 删除文件夹以及文件
     *
     * @param f 指定要删除的文件或文件夹
     * @return true if operation succeeds; false otherwise
     */
    public static boolean deleteFoder(File f) {
        // A null argument returns false; a path that does not exist returns true, since there is
        // nothing left to delete.
        if (f == null) return false;
        if (f.exists()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                // listFiles can return null, for example on an I/O error, in which case no
                // children are deleted.
                File[] files = f.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // Children are deleted first because a directory can only be deleted once
                        // it is empty; their results are ignored and only the final state of f
                        // decides the return value.
                        deleteFoder(files[i]);
                    }

                }
            }
            // For a plain file the delete above already ran, so this second delete fails, but
            // !f.exists() still makes the result true.
            return f.delete() || !f.exists();
        }
        return true;
    }

    public static boolean deleteFoder(String pPath) {
        return deleteFoder(new File(pPath));
    }

    /**
     * 获取文件类型
     */
    /**
     * The last path segment of a path or URL, without a query or fragment; "" for an empty
     * input. For example "https://host/dir/app.apk?x=1" gives "app.apk".
     */
    public static String getFileName(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        String name = path;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        // Without a slash the whole remaining text is the name, so "a.txt#x" gives "a.txt".
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /**
     * Returns the text after the last dot, or null when there is no dot or the dot is the final
     * character. "dir/app.apk" gives "apk" and "archive." gives null; a dot only in a directory
     * name also counts, so "a.b/c" gives "b/c".
     */
    public static String getFileType(String uniquePathOriginal) {
        if (uniquePathOriginal != null && uniquePathOriginal.length() > 0) {
            int extensionSplitPos = uniquePathOriginal.lastIndexOf('.');
            if (extensionSplitPos > -1 && extensionSplitPos < uniquePathOriginal.length() - 1) {
                return uniquePathOriginal.substring(extensionSplitPos + 1);
            }
        }
        return null;
    }

    public synchronized static Object readFromDisk(String filePath) {
        File catchedObjectFile;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Object catchedObject = null;
        catchedObjectFile = new File(filePath);
        // A missing file returns null without logging; null also comes back on any read failure,
        // or when the stored object was itself null.
        if (!catchedObjectFile.exists()) return null;
        try {
            fis = new FileInputStream(catchedObjectFile);
            ois = new ObjectInputStream(fis);
            // The stored class must be loadable here; a ClassNotFoundException is caught along
            // with I/O errors by the catch below.
            catchedObject = ois.readObject();
        } catch (Exception e) {
            Log.d(TAG, "read object from disk filed :" + e.getMessage());
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return catchedObject;
    }

}
