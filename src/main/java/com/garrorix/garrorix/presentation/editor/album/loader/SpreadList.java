/*
 * Groups a flat list of album pages into spreads of two, flags the spread holding the selected
 * page, lets spreads be reordered, and flattens them back with renumbered pages. For pages p0 to
 * p3 with selectedPage 3, the spreads are (p0, p1) and (p2, p3), and the second one is flagged.
 */
package com.garrorix.garrorix.presentation.editor.album.loader;

import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import java.util.ArrayList;
import java.util.List;

public class SpreadList {

    private List<PagePair> spreads = new ArrayList<>();
    private boolean selectable;

    /**
     * The page list needs an even size, because each step reads i + 1; an odd count throws
     * IndexOutOfBoundsException on the last page. A selectedPage outside the list flags nothing.
     */
    public SpreadList(List<AlbumPage> pageList, int selectedPage) {
        for (int i = 0; i < pageList.size(); i += 2) {
            final PagePair spread = new PagePair(
                    pageList.get(i),
                    pageList.get(i + 1)
            );
            if (i == selectedPage || i + 1 == selectedPage) {
                spread.setFlagged(true);
            }
            spreads.add(spread);
        }
    }

    /**
     * Returns the index of the first flagged spread, or -1 when none is flagged.
     */
    private int indexOfSelected() {
        for (int i = 0; i < spreads.size(); i++) {
            if (spreads.get(i).isFlagged()) {
                return i;
            }
        }
        return -1;
    }

    public int getSpreadCount() {
        return spreads.size();
    }

    public PagePair getSpread(int index) {
        if (index < 0 || index >= getSpreadCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }
        return spreads.get(index);
    }

    /**
     * Numbers pages from 1 in the current spread order and writes each number into its page
     * object, so after the second spread moves to the front, its pages become 1 and 2.
     */
    public List<AlbumPage> renumberedPages() {
        final List<AlbumPage> list = new ArrayList<>();
        int pageNumber = 0;
        for (PagePair spread : spreads) {
            final AlbumPage firstPage = spread.getFirst();
            firstPage.setPageNum(++pageNumber);
            list.add(firstPage);
            final AlbumPage secondPage = spread.getSecond();
            secondPage.setPageNum(++pageNumber);
            list.add(secondPage);
        }
        return list;
    }

    public TemplateConfiguration.PageType getSpreadType(int position) {
        return spreads.get(position).getFirst().getTemplate().getType();
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void moveSpread(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) return;
        // The flag is cleared and then set again at the same index, so after the move it marks
        // whichever spread now sits at that position.
        final int selected = indexOfSelected();
        if (selected != -1) {
            spreads.get(selected).setFlagged(false);
        }
        final PagePair spread = spreads.remove(fromPosition);
        spreads.add(toPosition, spread);
        if (selected != -1) {
            spreads.get(selected).setFlagged(true);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
