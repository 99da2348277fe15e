/*
 * Holds two album pages as a pair together with a flag that callers can set and read; the
 * constructor checks neither page.
 */
package com.garrorix.garrorix.presentation.editor.album.loader;

import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

public class PagePair {
    private AlbumPage first;
    private AlbumPage second;
    /**
     * False until setFlagged is called.
     */
    private boolean flagged;

    public PagePair(AlbumPage first, AlbumPage second) {
        this.first = first;
        this.second = second;
    }

    public AlbumPage getFirst() {
        return first;
    }

    public AlbumPage getSecond() {
        return second;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

}
