// Stand-in for com.imnjh.imagepicker.util.FileUtil (SImagePicker library, served by no registry).
package com.imnjh.imagepicker.util;

import java.io.File;

public class FileUtil {

    /** Deletes dir and everything in it. */
    public static boolean deleteDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDirectory(f);
            }
        }
        return dir.delete();
    }
}
