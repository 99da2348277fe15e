/*
 * Keeps the list of selected gallery photos and the minimum and maximum counts, and hands
 * selecting and validity to a strategy object. reset installs a no-op strategy that ignores every
 * tap and reports invalid, so setLimits or loadCategoryLimits must run before selections count.
 * setLimits chooses a strategy at once, while loadCategoryLimits looks up the item's category on
 * an IO thread and sets limits and strategy later on the main thread. The strategies are inner
 * classes that change the manager's list and full flag directly.
 */
package com.garrorix.garrorix.gallery;

import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import timber.log.Timber;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class PhotoSelectionManager {
    private SelectionStrategy strategy;
    private CatalogRepository repository;
    private ArrayList<GalleryPhoto> selectedPhotos;
    private int maxSelectable;
    private int minSelectable;
    /**
     * Set only by the range strategy when a pick is refused at the maximum; the next removal or
     * successful add clears it.
     */
    private boolean selectionFull;

    @Inject
    public PhotoSelectionManager(CatalogRepository repository) {
        this.repository = repository;
        reset();
    }

    public void select(GalleryPhoto photo, InsertPosition position) {
        strategy.handleSelection(photo, position);
    }

    public boolean isSelectionValid() {
        return strategy.isValid();
    }

    public int getMaxSelectable() {
        return maxSelectable;
    }

    public int getMinSelectable() {
        return minSelectable;
    }

    public ArrayList<GalleryPhoto> getSelectedPhotos() {
        return selectedPhotos;
    }

    public int getSelectedCount() {
        return selectedPhotos.size();
    }

    /**
     * Resets first, so any selection is dropped. Single selection is chosen only when min is 1 and
     * max is at most 1: (1,1) gives single selection, while (2,2), (1,5) and (0,0) use the range
     * strategy.
     */
    public void setLimits(int minNumPhotosToSelect, int maxNumPhotosToSelect) {
        Timber.d("init minNumPhotosToSelect=%d, maxNumPhotosToSelect=%d", minNumPhotosToSelect, maxNumPhotosToSelect);
        reset();
        minSelectable = minNumPhotosToSelect;
        maxSelectable = maxNumPhotosToSelect;
        // exactly one photo required: single selection
        if (minNumPhotosToSelect != 0 && maxNumPhotosToSelect <= minNumPhotosToSelect && minNumPhotosToSelect <= 1) {
            strategy = new SingleSelectionStrategy();
        } else {
            strategy = new RangeSelectionStrategy();
        }
    }

    public void loadCategoryLimits(Item item) {
        Timber.d("init %s", item);
        // Until the lookup finishes, the no-op strategy is active, so taps in that gap are
        // ignored. If no category matches, the filter drops the null and the limits stay at zero.
        reset();
        repository.fetchCategories()
                .map(categories -> {
                    for (Category c : categories) {
                        if (c.getId() == item.getCategoryId()) {
                            return c;
                        }

                    }
                    return null;
                })
                .filter(currentCategory -> currentCategory != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Category>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "loadCategoryLimits failed for %s", item);
                    }

                    @Override
                    public void onNext(Category category) {
                        switch (category.getUIType()) {
                            // UI type 1 uses range selection. Example: a max photo size of 20
                            // gives min 20 for a photobook or 10 otherwise (integer halving) and
                            // max 80; a size of 40 gives 160, capped to 120.
                            case 1:
                                int photosMinCountToShow = item.getMaxPhotoSize();
                                minSelectable = item.isPhotobook() ? photosMinCountToShow : photosMinCountToShow / 2;
                                int maxTemp = photosMinCountToShow * 4;
                                maxSelectable = maxTemp >= 120 ? 120 : maxTemp;
                                strategy = new RangeSelectionStrategy();
                                break;
                            // Types 8 and 132 use single selection, with max set from the item's
                            // photo size.
                            case 8:
                            case 132:
                                minSelectable = 1;
                                maxSelectable = item.getMaxPhotoSize();
                                strategy = new SingleSelectionStrategy();
                                break;
                            // Other types keep the reset state, so nothing can be selected.
                            default:
                                break;
                        }
                    }
                });

    }

    public boolean isSelectionFull() {
        return selectionFull;
    }

    public boolean isSelected(GalleryPhoto photo) {
        return selectedPhotos.contains(photo);
    }

    public void reset() {
        // A new list, so references handed out earlier by getSelectedPhotos no longer track the
        // selection.
        selectedPhotos = new ArrayList<>();
        maxSelectable = 0;
        minSelectable = 0;
        selectionFull = false;
        strategy = new NoOpSelectionStrategy();
    }

    /**
     * Stores the caller's list itself, with no limit check and no change to the full flag.
     */
    public void setSelectedPhotos(ArrayList<GalleryPhoto> items) {
        selectedPhotos = items;
    }

    public enum InsertPosition {
        AddToEnd, AddToStart
    }

    private interface SelectionStrategy {
        boolean isValid();

        void handleSelection(GalleryPhoto photo, InsertPosition position);
    }

    private abstract class BaseSelectionStrategy implements SelectionStrategy {
        protected void addPhoto(GalleryPhoto photo, InsertPosition position) {
            // AddToStart inserts at 0, so successive picks appear newest first.
            int index = position == InsertPosition.AddToEnd ? selectedPhotos.size() : 0;
            selectedPhotos.add(index, photo);
        }
    }

    private class SingleSelectionStrategy extends BaseSelectionStrategy {
        private SingleSelectionStrategy() {
        }

        @Override
        public boolean isValid() {
            return getSelectedCount() == 1;
        }

        @Override
        public void handleSelection(GalleryPhoto photo, InsertPosition position) {
            if (isSelected(photo)) {
                selectedPhotos.clear();
            } else {
                selectedPhotos.clear();
                addPhoto(photo, position);
            }
        }
    }

    private class RangeSelectionStrategy extends BaseSelectionStrategy {

        private RangeSelectionStrategy() {
        }

        @Override
        public boolean isValid() {
            return getSelectedCount() >= minSelectable && getSelectedCount() <= maxSelectable;
        }

        /**
         * Example with max 3 and three selected: a fourth photo is not added and marks the
         * selection full, while tapping a selected one removes it and clears the flag. A list
         * already above the max, which setSelectedPhotos allows, accepts no new photo and leaves
         * the flag as it is.
         */
        @Override
        public void handleSelection(GalleryPhoto photo, InsertPosition position) {
            if (isSelected(photo)) {
                selectedPhotos.remove(photo);
                selectionFull = false;
            } else if (selectedPhotos.size() < maxSelectable) {
                addPhoto(photo, position);
                selectionFull = false;
            } else if (selectedPhotos.size() == maxSelectable) {
                selectionFull = true;
            }
        }
    }

    private class NoOpSelectionStrategy implements SelectionStrategy {
        @Override
        public boolean isValid() {
            // Always invalid, so selectionValid stays false until a real strategy is installed.
            return false;
        }

        @Override
        public void handleSelection(GalleryPhoto photo, InsertPosition position) {
            // no-op
        }
    }

}
