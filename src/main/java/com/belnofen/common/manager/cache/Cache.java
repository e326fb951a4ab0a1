/*
 * Base for a file cache addressed by string keys; subclasses supply the directory and the per-key
 * operations, and clear deletes that whole directory via FileUtil.
 */
package com.belnofen.common.manager.cache;

import com.imnjh.imagepicker.util.FileUtil;

import java.io.File;

public abstract class Cache {

    public abstract File getDirectory();

    public abstract boolean exist(String key);

    public abstract String getAbsolutePath(String key);

    public abstract boolean deleteCacheItem(String key);

    public void clear() {
        FileUtil.deleteDirectory(getDirectory());
    }

}
