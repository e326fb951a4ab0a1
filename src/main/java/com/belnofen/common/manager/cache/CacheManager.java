package com.belnofen.common.manager.cache;

import com.belnofen.common.CommonApp;

import java.io.File;

/**
 * 缓存目录管理
 */
public class CacheManager {

    /**
     * Created eagerly when the class loads. Every caller shares the same cache objects.
     */
    private static final CacheManager INSTANCE = new CacheManager();

    private Cache mImageInnerCache;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Images kept in the "image" folder of the app's cache directory.
     */
    public synchronized Cache getImageInnerCache() {
        // The method is synchronized, so only one DirCache is ever built. CommonApp must already
        // exist on the first call.
        if (mImageInnerCache == null) {
            mImageInnerCache = new DirCache(new File(CommonApp.getInstance().getCacheDir(), "image"));
        }
        return mImageInnerCache;
    }

    /**
     * A key is a file name inside the directory; getDirectory and getAbsolutePath create the directory when missing.
     */
    static class DirCache extends Cache {

        private final File mDir;

        DirCache(File dir) {
            mDir = dir;
        }

        @Override
        public File getDirectory() {
            // The folder is recreated on every access, so a cleared cache folder comes back. The
            // mkdirs result is ignored because it is false when the folder already exists.
            mDir.mkdirs();
            return mDir;
        }

        @Override
        public boolean exist(String key) {
            // exist and deleteCacheItem use mDir directly and do not create the folder. With the
            // folder missing, both return false.
            return new File(mDir, key).exists();
        }

        @Override
        public String getAbsolutePath(String key) {
            return new File(getDirectory(), key).getAbsolutePath();
        }

        @Override
        public boolean deleteCacheItem(String key) {
            return new File(mDir, key).delete();
        }
    }
}
