/*
 * Activity that shows one category screen as a fragment picked from the launching intent.
 * FRAGMENT_ID_KEY selects the fragment, and the nested INTENT_ARGS_KEY bundle carries the category
 * id, UI type, subcategory flag and subcategory id. onCreate applies the theme, inflates the
 * layout, places the fragment in fl_content, then sets up the toolbar.
 */
package com.garrorix.garrorix.presentation.items;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.category.detail.CategoryFragment;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import timber.log.Timber;

import javax.inject.Inject;

public class ItemListActivity extends ToolbarActivity {


    @Inject ItemListViewModel viewModel;

    /**
     * 1 gives a CategoryFragment for the category id and 2 a CategoryItemsFragment. Any other id,
     * including the -1 default from getFragmentId, gives null.
     */
    private BaseFragment createFragment(int id) {

        Timber.d("fragmentId = %d", id);

        switch(id){
            case 1:
                return CategoryFragment.newInstance(getCategoryId());
            case 2:
                return createSubcategoryFragment();
            default: return null;
        }
    }

    private int getCategoryId(){
        // Reads from the nested args bundle; getInt returns 0 when the key is absent.
        Bundle intentArgs = getIntent().getBundleExtra("INTENT_ARGS_KEY");

        return intentArgs.getInt("CATEGORY_ID_KEY");
    }

    private int getCategoryUiType(){
        Bundle intentArgs = getIntent().getBundleExtra("INTENT_ARGS_KEY");
        return intentArgs.getInt("CATEGORY_UI_TYPE");
    }

    private BaseFragment createSubcategoryFragment() {
        // With HAS_SUBCATEGORIES_KEY true, the fragment also gets the subcategory id, which is -1
        // when absent.
        return hasSubCategories() ?  CategoryItemsFragment.newInstanceWithSubCategory(getCategoryId(),getCategoryUiType(), getSubCategoryId()) :
                CategoryItemsFragment.newInstance(getCategoryId(), getCategoryUiType());
    }

    private int getSubCategoryId() {
        Bundle intentArgs = getIntent().getBundleExtra("INTENT_ARGS_KEY");
        return intentArgs.getInt("SUBCATEGORY_ID_KEY", -1);
    }

    private boolean hasSubCategories() {
        Bundle intentArgs = getIntent().getBundleExtra("INTENT_ARGS_KEY");
        return intentArgs.getBoolean("HAS_SUBCATEGORIES_KEY");
    }

    /**
     * get current fragment id to display
     *
     * @return fragment id
     */
    protected int getFragmentId(){ return getIntent().getIntExtra("FRAGMENT_ID_KEY", -1);}

    /**
     * initialize the activity with its dependencies
     */
    @Override protected void initialize() {
        getComponent().injectItemListActivity( this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int fragmentId = getFragmentId();
        int theme = getThemeId(fragmentId);

        // The theme must be set before super.onCreate so that views inflated afterwards use it.
        setTheme(theme);

        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_category);


        BaseFragment fragment = createFragment(fragmentId);
        // A null fragment skips the transaction and leaves fl_content empty.
        if (fragment != null && getSupportFragmentManager() != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_content,fragment)
                    .commit();
        }

        setupToolbar();
    }

    @Override
    @SuppressLint("RtlHardcoded")
    protected void setupToolbar() {
        super.setupToolbar();
        // The title aligns right for right-to-left locales and left otherwise.
        setTitleGravity(LocaleUtils.isRtl(this) ? Gravity.RIGHT : Gravity.LEFT);
        enableHomeAsUp(getLayoutId(getFragmentId()));
    }

    /**
     * Returns the back-arrow drawable whatever fragmentId is.
     */
    private int getLayoutId(int fragmentId){
        return R.drawable.ic_home_as_up_back;
    }

    /**
     * Returns the same theme for every fragmentId.
     */
    private int getThemeId(int fragmentId) {
        return R.style.ThemeMainActionBar;
    }
}
