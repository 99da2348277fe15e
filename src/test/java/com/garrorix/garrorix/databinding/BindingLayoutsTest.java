/*
 * Robolectric tests that inflate single generated binding classes in the themed activity from
 * DataBindingLayoutsTest, hand them real or minimally built view models, set observable fields,
 * run executePendingBindings and check the views. inflate and row build bindings as the screens
 * and HeaderFooterAdapter do; shows and first search the view tree depth first for a text or a
 * view class. Each test sets its fields before executePendingBindings, since the views only change
 * when pending bindings run; LiveData fields also need a lifecycle owner.
 */
package com.garrorix.garrorix.databinding;

import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.auth.ForgotPasswordViewModel;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.countryregion.language.LanguageViewModel;
import com.garrorix.garrorix.dialog.PhotoPreviewDialogFragment;
import com.garrorix.garrorix.editor.ThemeItemViewModel;
import com.garrorix.garrorix.main.AccountViewModel;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.items.ItemListViewModel;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemViewModel;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsViewModel;
import com.garrorix.garrorix.presentation.ordering.cart.GiftWrapDesignItem;
import com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsItemViewModel;
import com.garrorix.garrorix.ui.widget.preview.themes.ThemePreviewState;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bindings written or re-based for their layouts, inflated through DataBindingUtil as their
 * screens and adapters do, with the app's view models: what a view model holds shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the app theme is set
        // before any layout goes through its inflater.
        activity = Robolectric.buildActivity(DataBindingLayoutsTest.ThemedActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    private <T extends ViewDataBinding> T inflate(int layout) {
        // A throwaway FrameLayout parent with attachToRoot false gives the root its layout params
        // without attaching it anywhere.
        return DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), false);
    }

    /** A row as HeaderFooterAdapter makes it: its descriptor is the binding's view model (BR id 24). */
    private ViewDataBinding row(HeaderFooterAdapter.ItemDescriptor<?> descriptor) {
        ViewDataBinding binding = inflate(descriptor.getLayoutId());
        // setVariable returns false when the layout has no variable with that id, so a row layout
        // that does not bind its descriptor there fails at once.
        assertTrue(binding.setVariable(24, descriptor));
        // Without a lifecycle owner LiveData fields are not observed and never reach the row's
        // views.
        binding.setLifecycleOwner(activity);
        return binding;
    }

    private static boolean shows(View view, String text) {
        // Compares the whole text exactly and returns on the first match in a depth-first walk; a
        // view group is searched even when it is itself a TextView subclass that did not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // The view itself is checked before its children, so the result is the first match in
        // pre-order, or null when the tree has none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private CartItemsViewModel cartViewModel() {
        // Only the activity is given; the tests below only set its observable fields and read its
        // lists, and those are what the null collaborators leave usable.
        return new CartItemsViewModel(null, null, null, null, activity, null, null, null);
    }

    @Test
    public void toolbarIncludesAreBoundInTheirLayouts() {
        ViewDataBinding category = inflate(R.layout.activity_category);
        // The cast fails unless activity_category's binding extends ContentBindingBase, which the
        // screen relies on for flContent.
        ContentBindingBase content = (ContentBindingBase) category;
        category.executePendingBindings();

        assertSame(category.getRoot().findViewById(R.id.fl_content), content.flContent);
        // The toolbar include is the root's first child; getBinding returns the binding attached
        // to that view, or null if the include was not bound.
        ToolbarBinding toolbar = DataBindingUtil.getBinding(((ViewGroup) category.getRoot()).getChildAt(0));
        assertSame(category.getRoot().findViewById(R.id.toolbar), toolbar.toolbar);
        // The confirm view must have a typeface once bindings have run.
        assertNotNull(toolbar.confirm.getTypeface());

        // the language screen: its toolbar include and its list of the view model's languages
        LanguageFragmentBinding language = LanguageFragmentBinding.inflate(inflater, new FrameLayout(activity), false);
        LanguageViewModel languages = new LanguageViewModel(activity, new Navigator(activity),
                component().localeManager(), component().analyticsManager());
        language.setLanguage(languages);
        language.executePendingBindings();
        assertNotNull(language.toolbar.tvTitle);
        RecyclerView list = first(language.getRoot(), RecyclerView.class);
        // assertSame: the adapter must hold the view model's filtered list itself, so a copy would
        // stop later filtering from showing.
        assertSame(languages.getFilteredLanguages(), ((HeaderFooterAdapter<?, ?, ?>) list.getAdapter()).getItems());
    }

    @Test
    public void cartScreenShowsItsViewModel() {
        FragmentCartItemsBinding binding = FragmentCartItemsBinding.inflate(inflater, new FrameLayout(activity), false);
        HeaderFooterAdapter<Void, Object, Void> adapter = new HeaderFooterAdapter<>();
        binding.list.setAdapter(adapter);
        CartItemsViewModel cart = cartViewModel();
        binding.setViewModel(cart);
        binding.setLifecycleOwner(activity);
        // itemsCountText is an observable field and totalPrice a LiveData, which is why the
        // lifecycle owner is set before either.
        cart.itemsCountText.set("2 items");
        cart.totalPrice.setValue("12.00");
        binding.executePendingBindings();
        // idle() runs the main looper's queued work, such as LiveData delivery and adapter
        // updates, before the views are checked.
        idle();

        assertTrue(shows(binding.getRoot(), "2 items"));
        assertTrue(shows(binding.getRoot(), "12.00"));
        assertSame(cart.cartItems, adapter.getItems());
    }

    @Test
    public void cartRowsShowTheirItemAndItsGiftWrap() {
        assertCartRows();
    }

    @Test
    @Config(qualifiers = "ar")
    public void rightToLeftCartRowsShowTheirItemAndItsGiftWrap() {
        assertCartRows();
    }

    private void assertCartRows() {
        CartItemsViewModel cart = cartViewModel();
        // Both row layouts are checked; their gift-wrap include sits under different fields,
        // priceLayout in one and layoutGiftWrapping in the other.
        for (int layout : new int[] {R.layout.layout_cart_item, R.layout.layout_cart_item_container}) {
            CartItemViewModel item = new CartItemViewModel(layout, cart, null, null, null, false, true, activity, null);
            ViewDataBinding binding = row(item);
            item.productName.set("Photo mug");
            item.giftWrapped.set(true);
            item.giftWrapAvailable.set(true);
            binding.executePendingBindings();

            assertTrue(shows(binding.getRoot(), "Photo mug"));
            GiftWrappingBinding giftWrap = binding instanceof LayoutCartItemBinding ? ((LayoutCartItemBinding) binding).priceLayout
                    : ((CartItemContainerBinding) binding).layoutGiftWrapping;
            assertEquals(View.VISIBLE, giftWrap.getRoot().getVisibility());
            assertEquals(View.VISIBLE, giftWrap.price.getVisibility());
            item.giftWrapAvailable.set(false);
            binding.executePendingBindings();
            // When gift wrap is not available the include goes INVISIBLE, not GONE, so the row
            // keeps its space.
            assertEquals(View.INVISIBLE, giftWrap.getRoot().getVisibility());
        }
    }

    @Test
    public void listRowsShowTheirItems() {
        OrderDetailsItemViewModel order = new OrderDetailsItemViewModel(null, activity, null);
        LayoutOrderItemItemBinding orderRow = (LayoutOrderItemItemBinding) row(order);
        order.orderNumber.set("#1001");
        orderRow.executePendingBindings();
        assertEquals("#1001", orderRow.orderNumber.getText().toString());

        ThemeItemViewModel theme = new ThemeItemViewModel((ThemeItemViewModel.Listener) null);
        ThemeItemBinding themeRow = (ThemeItemBinding) row(theme);
        themeRow.executePendingBindings();
        // The selected mark is the root's second child; it starts GONE and shows once the view
        // model's selected flag is set.
        View selectedMark = ((ViewGroup) themeRow.getRoot()).getChildAt(1);
        assertEquals(View.GONE, selectedMark.getVisibility());
        theme.getSelected().set(true);
        themeRow.executePendingBindings();
        assertEquals(View.VISIBLE, selectedMark.getVisibility());

        GiftWrapDesignItem design = new GiftWrapDesignItem(R.layout.item_gift_wrap_design, activity, null);
        GiftWrapDesignBinding designRow = (GiftWrapDesignBinding) row(design);
        ColorDrawable selected = new ColorDrawable(0xff336699);
        design.background.set(selected);
        designRow.executePendingBindings();
        // assertSame: the drawable object set on the view model becomes the root's background, not
        // a copy of its color.
        assertSame(selected, designRow.getRoot().getBackground());
    }

    @Test
    public void themePreviewPhotoFollowsTheSharedPhotoPath() {
        FrameLayout screen = new FrameLayout(activity);
        LayoutPreviewItemNewBinding item = DataBindingUtil.inflate(inflater, R.layout.layout_preview_item_new, screen, true);
        screen.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // The screen is measured and laid out at 300 by 300 pixels before the view model is set,
        // so the photo view has a size when its source is bound.
        screen.layout(0, 0, 300, 300);
        item.setViewModel(new ThemePreviewState());
        try {
            // textValue is static on ThemePreviewState and so shared by every instance and test,
            // which is why the finally block sets it back to null.
            ThemePreviewState.textValue.set("/photos/first.jpg");
            item.executePendingBindings();
            // The photo's controller description must name the file, so changing the shared path
            // has to rebind the image, as the second check shows.
            assertTrue(item.photo.getController().toString().contains("first.jpg"));
            ThemePreviewState.textValue.set("/photos/second.jpg");
            item.executePendingBindings();
            assertTrue(item.photo.getController().toString().contains("second.jpg"));
        } finally {
            ThemePreviewState.textValue.set(null);
        }
    }

    @Test
    public void accountScreensShowTheirViewModels() {
        ForgotPassSentBinding sent = inflate(R.layout.fragment_forgot_pass_sent);
        ForgotPasswordViewModel forgot = new ForgotPasswordViewModel(activity, null, new Bundle());
        sent.setViewModel(forgot);
        // Set after setViewModel and applied by executePendingBindings, the text must reach
        // messageText unchanged.
        forgot.emailDescription.set("We sent a link to ann@example.com");
        sent.executePendingBindings();
        assertEquals("We sent a link to ann@example.com", sent.messageText.getText().toString());

        FragmentProfileBinding profile = inflate(R.layout.fragment_profile);
        AccountViewModel account = new AccountViewModel(activity, component().accountRepository(),
                component().analyticsManager(), component().cartManager());
        profile.setUserInfo(account);
        account.getName().set("Ann Lee");
        account.getHasAddress().set(false);
        profile.executePendingBindings();
        assertEquals("Ann Lee", profile.labelName.getText().toString());
        // With hasAddress false the address label is GONE, not merely empty.
        assertEquals(View.GONE, profile.labelAddress.getVisibility());
    }

    @Test
    public void dialogsRunTheirCallbacks() {
        TextDesignDialogBinding textDesign = inflate(R.layout.dialog_fragment_text_design);
        AtomicBoolean closed = new AtomicBoolean();
        ((DialogFragmentTextDesignBinding) textDesign).setClickListener(v -> closed.set(true));
        textDesign.executePendingBindings();
        ((ViewGroup) textDesign.getRoot()).getChildAt(2).performClick();
        // The third child of the dialog's root is the control whose click must run the listener
        // set above.
        assertTrue(closed.get());

        // the photo preview closes on a tap (PhotoPreviewDialogFragment binds itself)
        AtomicBoolean dismissed = new AtomicBoolean();
        PhotoPreviewFragmentBinding preview = PhotoPreviewFragmentBinding.inflate(inflater, new FrameLayout(activity), false);
        // An anonymous subclass overrides requestDismiss, so the test sees the tap without showing
        // the dialog through a fragment manager.
        preview.setPhoto(new PhotoPreviewDialogFragment() {
            @Override
            public void requestDismiss() {
                dismissed.set(true);
            }
        });
        preview.executePendingBindings();
        preview.container.performClick();
        assertTrue(dismissed.get());
    }

    @Test
    public void bindingsOnlyTheMapperBuildsBindTheirViews() {
        // SpreadAdapter binds the double-page spread it inflates plainly
        View spread = inflater.inflate(R.layout.layout_double_paged_spread_view, new FrameLayout(activity), false);
        // bind builds the binding from a view tree inflated without DataBindingUtil, as the
        // spread's adapter does, and must pick up the same ImageView the tree holds.
        LayoutDoublePagedSpreadViewBinding spreadBinding = LayoutDoublePagedSpreadViewBinding.bind(spread);
        assertSame(first(spread, android.widget.ImageView.class), spreadBinding.image);

        SimpleDataBinding label = inflate(R.layout.button_facebook);
        label.executePendingBindings();
        // The button layout's text must carry a typeface once its bindings have run.
        assertNotNull(first(label.getRoot(), TextView.class).getTypeface());

        FragmentEmptyBannerItemListBinding itemList = inflate(R.layout.fragment_empty_banner_item_list);
        HeaderFooterAdapter<Void, Object, Void> adapter = new HeaderFooterAdapter<>();
        itemList.list.setAdapter(adapter);
        ItemListViewModel items = new ItemListViewModel(activity, new Navigator(activity), null,
                component().catalogRepository(), component().cartRepository(), component().priceFormatter(),
                component().analyticsManager(), component().accountRepository());
        // The list screen takes its view model under the same variable id 24 that rows use, and
        // setVariable must accept it.
        assertTrue(itemList.setVariable(24, items));
        itemList.executePendingBindings();
        assertSame(items.getItems(), adapter.getItems());
        // No bindings may remain pending after one pass, so a binding that schedules itself again
        // while executing fails here.
        assertFalse(itemList.hasPendingBindings());
    }
}
