/*
 * Merges one page of a child's albums into the albums list held by the service. On success it may
 * cache page 1 to a file, clears the list for page 1 and tags each album with the child's name. It
 * then adds the albums not already present and re-sorts the whole list with AlbumsComparator. The
 * wrapped listener then receives the response and the raw page data.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.AlbumsComparator;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.Collections;
import java.util.List;

class ChildAlbumsListener implements JSONParserCompleteListener {
    final String albumKey;
    final boolean bCacheToFile;
    final String childName;
    final JSONParserCompleteListener listener;
    final int page;
    final AlbumsDataService service;

    ChildAlbumsListener(AlbumsDataService service, int page, boolean bCacheToFile, String albumKey, String childName, JSONParserCompleteListener listener) {
        this.service = service;
        this.page = page;
        this.bCacheToFile = bCacheToFile;
        this.albumKey = albumKey;
        this.childName = childName;
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List<Tb_Albums> list = (List) data;
            // The file cache is written only for a non-empty first page, and only when the caller
            // asked for it through bCacheToFile.
            if (this.page == 1 && this.bCacheToFile && list.size() > 0) {
                AlbumsDataService.saveChildAlbumsToFile(this.albumKey, list);
            }
            // A first page (a refresh, or the other kind of albums) replaces the albums held.
            if (this.page == 1) {
                this.service.albums.clear();
            }
            for (Tb_Albums item : list) {
                // Every album of the page gets the tag, including ones already held, because the
                // tag is set before the duplicate check.
                item.setChildname(this.childName);
                // contains uses Tb_Albums equals, so an album already held from an earlier page is
                // skipped and the held copy stays.
                if (!this.service.albums.contains(item)) {
                    this.service.albums.add(item);
                }
            }
            // The list is sorted after every page, so the merged list stays ordered whatever order
            // the server returns.
            Collections.sort(this.service.albums, new AlbumsComparator());
        }
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}
