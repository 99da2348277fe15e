/*
 * Mutable holder for album rendering data: the pages, a bitmap cache keyed by string, a page count
 * and the margins flag. The constructor starts with an empty map and list, so the getters return
 * non-null until a setter replaces them. pageCount is set separately and is not derived from the
 * page list.
 */
package com.garrorix.garrorix.presentation.editor.album.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumRenderState {

    private List<AlbumPage> pages;
    private Map<String, Bitmap> bitmapCache;
    private int pageCount;
    private boolean hasMargins;

    public AlbumRenderState() {
        bitmapCache = new HashMap<>();
        pages = new ArrayList<>();
    }

    public Map<String, Bitmap> getBitmapCache() {
        return bitmapCache;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<AlbumPage> getPages() {
        return pages;
    }

    public boolean isHasMargins() {
        return hasMargins;
    }

    public void setBitmapCache(Map<String, Bitmap> bitmapCache) {
        this.bitmapCache = bitmapCache;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setHasMargins(boolean hasMargins) {
        this.hasMargins = hasMargins;
    }

    public void setPages(List<AlbumPage> pages) {
        this.pages = pages;
    }
}
