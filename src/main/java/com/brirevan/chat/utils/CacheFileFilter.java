/*
 * Filters directory listings to names that begin with "cache_", whatever directory is being
 * listed.
 */
package com.brirevan.chat.utils;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String filename) {
	return filename.startsWith("cache_");
    }

}
