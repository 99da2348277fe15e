/*
 * Maps Android layout resource ids and root-view tags to the data binding classes that wrap
 * inflated views in this app. A static table turns each R.layout id into a gapless local code from
 * 1 to 140. getDataBinder uses that code to pick one of three switch methods, each covering up to
 * fifty codes, which check the view's tag and construct the matching binding. A second
 * getDataBinder handles the layouts whose binding is built over an array of root views.
 * getLayoutId and convertBrIdToString answer reverse lookups from two lazily built nested tables,
 * and collectDependencies hands the runtime one further mapper to consult.
 */
package com.garrorix.garrorix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.databinding.FragmentForgotPassSentBinding;
import com.garrorix.garrorix.databinding.OrderDetailsBinding;
import com.garrorix.garrorix.databinding.FragmentProductDescriptionBindingImpl;
import com.garrorix.garrorix.databinding.GeneralDialogBindingImpl;
import com.garrorix.garrorix.databinding.CartItemBinding;
import com.garrorix.garrorix.databinding.DoorHangerSideBinding;
import com.garrorix.garrorix.databinding.InLoveHeatMugBinding;
import com.garrorix.garrorix.databinding.LayoutPreviewItemNewBindingImpl;
import com.garrorix.garrorix.databinding.FragmentCartBinding;
import com.garrorix.garrorix.databinding.LayoutCartItemBindingLdrtlImpl;
import com.garrorix.garrorix.databinding.PageSpreadBinding;
import com.garrorix.garrorix.databinding.FragmentGalleryBindingImpl;
import com.garrorix.garrorix.databinding.FragmentOrderListBindingImpl;
import com.garrorix.garrorix.databinding.FragmentProfileBindingImpl;
import com.garrorix.garrorix.databinding.ItemAboutPageBinding;
import com.garrorix.garrorix.databinding.LayoutDoublePagedSpreadViewBindingImpl;
import com.garrorix.garrorix.databinding.ProductItemBinding;
import com.garrorix.garrorix.databinding.AutoFitEditTextBindingImpl;
import com.garrorix.garrorix.databinding.FragmentCartSublistBindingImpl;
import com.garrorix.garrorix.databinding.CartItemContainerBindingImpl;
import com.garrorix.garrorix.databinding.SubcategoryBindingImpl;
import com.garrorix.garrorix.databinding.NavDrawerBinding;
import com.garrorix.garrorix.databinding.GalleryContainerBindingImpl;
import com.garrorix.garrorix.databinding.FragmentOrderSummaryBinding;
import com.garrorix.garrorix.databinding.RearrangePagesBindingImpl;
import com.garrorix.garrorix.databinding.ItemBannerBindingImpl;
import com.garrorix.garrorix.databinding.CartItemContainerBindingLdrtlImpl;
import com.garrorix.garrorix.databinding.LayoutDropboxFolderItemBinding;
import com.garrorix.garrorix.databinding.LayoutItemVariationBinding;
import com.garrorix.garrorix.databinding.LayoutPrintBinding;
import com.garrorix.garrorix.databinding.FragmentCategoryListBindingImpl;
import com.garrorix.garrorix.databinding.ProductCardBinding;
import com.garrorix.garrorix.databinding.SplashScreenBinding;
import com.garrorix.garrorix.databinding.FilesEmptyBinding;
import com.garrorix.garrorix.databinding.OrderBindingImpl;
import com.garrorix.garrorix.databinding.FragmentCountrySearchBindingImpl;
import com.garrorix.garrorix.databinding.GiftWrapDesignBindingImpl;
import com.garrorix.garrorix.databinding.CartItemSwipeButtonsBindingImpl;
import com.garrorix.garrorix.databinding.SquareTileBindingImpl;
import com.garrorix.garrorix.databinding.KeychainPreviewBindingImpl;
import com.garrorix.garrorix.databinding.StrikeThroughPriceBindingImpl;
import com.garrorix.garrorix.databinding.CheckoutBindingImpl;
import com.garrorix.garrorix.databinding.TemplateItemBinding;
import com.garrorix.garrorix.databinding.WebPageBinding;
import com.garrorix.garrorix.databinding.GalleryTabBindingImpl;
import com.garrorix.garrorix.databinding.PasswordRecoveryBindingImpl;
import com.garrorix.garrorix.databinding.SavedItemsBindingImpl;
import com.garrorix.garrorix.databinding.NotificationItemBindingImpl;
import com.garrorix.garrorix.databinding.ProductPreviewBindingImpl;
import com.garrorix.garrorix.databinding.ContextMenuItemBindingImpl;
import com.garrorix.garrorix.databinding.LabelSpecialBindingImpl;
import com.garrorix.garrorix.databinding.PrintsPreviewBindingImpl;
import com.garrorix.garrorix.databinding.ChooseArrangeVariantBindingImpl;
import com.garrorix.garrorix.databinding.ThemeItemBindingImpl;
import com.garrorix.garrorix.databinding.FontLabelBindingImpl;
import com.garrorix.garrorix.databinding.FragmentGalleryTabInstagramBindingImpl;
import com.garrorix.garrorix.databinding.FragmentPaymentBindingImpl;
import com.garrorix.garrorix.databinding.FragmentShippingAddressBindingImpl;
import com.garrorix.garrorix.databinding.ShippingAutoCompleteBindingImpl;
import com.garrorix.garrorix.databinding.ThemePagePreviewBindingImpl;
import com.garrorix.garrorix.databinding.AutoResizeTextBindingImpl;
import com.garrorix.garrorix.databinding.LanguageItemBindingImpl;
import com.garrorix.garrorix.databinding.PagePreviewBindingImpl;
import com.garrorix.garrorix.databinding.CasesEditorTabBindingImpl;
import com.garrorix.garrorix.databinding.FragmentChooseVariationBindingImpl;
import com.garrorix.garrorix.databinding.ThemePreviewBindingImpl;
import com.garrorix.garrorix.databinding.FragmentItemHighlightsBindingImpl;
import com.garrorix.garrorix.databinding.FragmentPaymentMethodBindingImpl;
import com.garrorix.garrorix.databinding.SideMenuBinding;
import com.garrorix.garrorix.databinding.AlbumPageBindingImpl;
import com.garrorix.garrorix.databinding.ColorItemBindingImpl;
import com.garrorix.garrorix.databinding.FeaturedItemBindingImpl;
import com.garrorix.garrorix.databinding.SideMenuItemBindingImpl;
import com.garrorix.garrorix.databinding.AspectRatioBindingImpl;
import com.garrorix.garrorix.databinding.DialogFragmentDesignBindingImpl;
import com.garrorix.garrorix.databinding.ContactUsBindingImpl;
import com.garrorix.garrorix.databinding.LayoutThumbnailBindingImpl;
import com.garrorix.garrorix.databinding.FragmentItemInfoBindingImpl;
import com.garrorix.garrorix.databinding.FragmentPhotoBufferBindingImpl;
import com.garrorix.garrorix.databinding.FragmentSignInBindingImpl;
import com.garrorix.garrorix.databinding.LayoutAlbumPreviewTabBinding;
import com.garrorix.garrorix.databinding.LayoutCommonCasePreviewBinding;
import com.garrorix.garrorix.databinding.LayoutGaleryPhotoFolderItemBinding;
import com.garrorix.garrorix.databinding.LayoutMugPreviewBinding;
import com.garrorix.garrorix.databinding.LayoutQualityAverageBinding;
import com.garrorix.garrorix.databinding.GiftNotesDialogBindingImpl;
import com.garrorix.garrorix.databinding.ContextMenuBindingImpl;
import com.garrorix.garrorix.databinding.TitledCategoryBindingImpl;
import com.garrorix.garrorix.databinding.ItemListBinding;
import com.garrorix.garrorix.databinding.FragmentPhotoBufferNewBindingImpl;
import com.garrorix.garrorix.databinding.SignUpFragmentBinding;
import com.garrorix.garrorix.databinding.BottleSideBinding;
import com.garrorix.garrorix.databinding.LayoutCommonGiftPreviewBindingImpl;
import com.garrorix.garrorix.databinding.PhotoItemBinding;
import com.garrorix.garrorix.databinding.LayoutOrderItemBindingImpl;
import com.garrorix.garrorix.databinding.QualityPoorBindingImpl;
import com.garrorix.garrorix.databinding.DialogFragmentTextDesignBinding;
import com.garrorix.garrorix.databinding.EditProfileBindingImpl;
import com.garrorix.garrorix.databinding.ToolbarBindingImpl;
import com.garrorix.garrorix.databinding.LanguageFragmentBindingImpl;
import com.garrorix.garrorix.databinding.PhotoPreviewFragmentBindingImpl;
import com.garrorix.garrorix.databinding.SubcategoriesListBindingImpl;
import com.garrorix.garrorix.databinding.CanvasPreviewItemBindingImpl;
import com.garrorix.garrorix.databinding.CounterLayoutBindingImpl;
import com.garrorix.garrorix.databinding.GiftWrappingBindingImpl;
import com.garrorix.garrorix.databinding.LayoutOrderItemItemBindingImpl;
import com.garrorix.garrorix.databinding.RectangleBagTagPreviewBindingImpl;
import com.garrorix.garrorix.databinding.PaymentMethodDialogBindingImpl;
import com.garrorix.garrorix.databinding.EditorFragmentBindingImpl;
import com.garrorix.garrorix.databinding.EditorFragmentBindingLandImpl;
import com.garrorix.garrorix.databinding.FragmentLocaleBindingImpl;
import com.garrorix.garrorix.databinding.FragmentPhotoProcessingBindingImpl;
import com.garrorix.garrorix.databinding.FragmentSubcategoryListBindingImpl;
import com.garrorix.garrorix.databinding.LayoutCanvasPreviewTabBindingImpl;
import com.garrorix.garrorix.databinding.FlagItemBindingImpl;
import com.garrorix.garrorix.databinding.LayoutGiftsPreviewTabBindingImpl;
import com.garrorix.garrorix.databinding.PriceItemBindingImpl;
import com.garrorix.garrorix.databinding.ItemSwipeBindingImpl;
import com.garrorix.garrorix.databinding.FragmentAboutUsBindingImpl;
import com.garrorix.garrorix.databinding.ItemSwipeBindingLdrtlImpl;
import com.garrorix.garrorix.databinding.PrivacyPolicyDialogBindingImpl;
import com.garrorix.garrorix.databinding.EditorTabBindingImpl;
import com.garrorix.garrorix.databinding.LowResolutionBindingImpl;
import com.garrorix.garrorix.databinding.PreviewTabBindingImpl;
import com.garrorix.garrorix.databinding.TabPagerBindingImpl;
import com.garrorix.garrorix.databinding.CarouselItemBindingImpl;
import com.garrorix.garrorix.databinding.CouponBinding;
import com.garrorix.garrorix.databinding.HeatMugBinding;
import com.garrorix.garrorix.databinding.PaymentMethodBindingImpl;
import com.garrorix.garrorix.databinding.AcceptPolicyBindingImpl;
import com.garrorix.garrorix.databinding.SelfFullCategoryBindingImpl;
import com.garrorix.garrorix.databinding.ToastGreyBindingImpl;
import com.garrorix.garrorix.databinding.FragmentEmptyBannerItemListBindingImpl;
import com.garrorix.garrorix.databinding.NotificationsPageBindingImpl;
import com.garrorix.garrorix.databinding.ProductFragmentBindingImpl;
import com.garrorix.garrorix.databinding.UploadFragmentBindingImpl;
import com.garrorix.garrorix.databinding.CarouselMainPageCategoryBindingImpl;
import com.garrorix.garrorix.databinding.SpotlightBindingImpl;
import com.garrorix.garrorix.databinding.HeroBannerBinding;
import com.garrorix.garrorix.databinding.PlaceholderBinding;
import com.garrorix.garrorix.databinding.FragmentAlbumSelectorBindingImpl;
import com.garrorix.garrorix.databinding.DraweeImageBindingImpl;
import com.garrorix.garrorix.databinding.ToolbarContentBinding;
import com.garrorix.garrorix.databinding.VariationListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers every lookup for this module's layouts from tables and switches alone. It keeps no
 * per-call state, and all its tables are static and filled once when their class initializes, so
 * one instance can serve any number of calls. The three private bind methods are reached only
 * through the single-view getDataBinder, which has already checked that the local code is positive
 * and the tag is non-null before handing both on. Adding a layout means keeping four places in
 * step: a constant, a layoutCodes entry, a case in the right bind method, and a key in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants give each layout a local code that runs without gaps from 1 here up to
   * 140, numbered in alphabetical order of the layout names. Zero is never used as a code because
   * SparseIntArray.get returns 0 for a key it lacks, and getDataBinder treats that 0 as a layout
   * this mapper does not know. The gapless numbering is what lets getDataBinder route by plain
   * integer division into blocks of fifty instead of one switch over all 140 codes.
   */
  private static final int LAYOUT_ACTIVITYCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_BUTTONFACEBOOK = 5;

  private static final int LAYOUT_CASESFRAGMENTEDITORTAB = 6;

  private static final int LAYOUT_DIALOGFRAGMENTDESIGN = 7;

  private static final int LAYOUT_DIALOGFRAGMENTGIFTNOTES = 8;

  private static final int LAYOUT_DIALOGFRAGMENTTEXTDESIGN = 9;

  private static final int LAYOUT_DIALOGPAYMENTMETHOD = 10;

  private static final int LAYOUT_FRAGMENTABOUTUS = 11;

  private static final int LAYOUT_FRAGMENTACCEPTPOLICY = 12;

  private static final int LAYOUT_FRAGMENTALBUMSELECTOR = 13;

  private static final int LAYOUT_FRAGMENTCART = 14;

  private static final int LAYOUT_FRAGMENTCARTSUBLIST = 15;

  private static final int LAYOUT_FRAGMENTCATEGORYLIST = 16;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 17;

  private static final int LAYOUT_FRAGMENTCHOOSEARRANGEVARIANT = 18;

  private static final int LAYOUT_FRAGMENTCHOOSEVARIATION = 19;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 20;

  private static final int LAYOUT_FRAGMENTCONTEXTMENU = 21;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 22;

  private static final int LAYOUT_FRAGMENTEDITOR = 23;

  private static final int LAYOUT_FRAGMENTEDITORTAB = 24;

  private static final int LAYOUT_FRAGMENTEMPTYBANNERITEMLIST = 25;

  private static final int LAYOUT_FRAGMENTFORGOTPASSSENT = 26;

  private static final int LAYOUT_FRAGMENTGALLERY = 27;

  private static final int LAYOUT_FRAGMENTGALLERYCONTAINER = 28;

  private static final int LAYOUT_FRAGMENTGALLERYTABDROPBOX = 29;

  private static final int LAYOUT_FRAGMENTGALLERYTABFACEBOOKNEW = 30;

  private static final int LAYOUT_FRAGMENTGALLERYTABINSTAGRAMNEW = 31;

  private static final int LAYOUT_FRAGMENTITEMHIGHLIGHTS = 32;

  private static final int LAYOUT_FRAGMENTITEMINFO = 33;

  private static final int LAYOUT_FRAGMENTITEMLIST = 34;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 35;

  private static final int LAYOUT_FRAGMENTLOCALE = 36;

  private static final int LAYOUT_FRAGMENTLOWRESOLUTION = 37;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSPAGE = 38;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 39;

  private static final int LAYOUT_FRAGMENTORDERLIST = 40;

  private static final int LAYOUT_FRAGMENTORDERRESULT = 41;

  private static final int LAYOUT_FRAGMENTORDERRESULTNEW = 42;

  private static final int LAYOUT_FRAGMENTPASSWORDRECOVERY = 43;

  private static final int LAYOUT_FRAGMENTPAYMENT = 44;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 45;

  private static final int LAYOUT_FRAGMENTPHOTOBUFFER = 46;

  private static final int LAYOUT_FRAGMENTPHOTOBUFFERNEW = 47;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 48;

  private static final int LAYOUT_FRAGMENTPHOTOPROCESSING = 49;

  /**
   * Code 50 is the last code of the first block: (50 - 1) / 50 = 0, so it is served by
   * bindFirstGroup, whose switch ends with this case. Renumbering around this boundary needs the
   * matching case moved between bind methods as well, or the lookup reaches a method with no case
   * for it and returns null.
   */
  private static final int LAYOUT_FRAGMENTPREVIEWTAB = 50;

  /**
   * Code 51 opens the second block: (51 - 1) / 50 = 1 sends it to bindSecondGroup, whose first
   * case is this one. Code 50 just above still gives 49 / 50 = 0 and stays with bindFirstGroup.
   */
  private static final int LAYOUT_FRAGMENTPRODUCT = 51;

  private static final int LAYOUT_FRAGMENTPRODUCTDESCRIPTION = 52;

  private static final int LAYOUT_FRAGMENTPROFILE = 53;

  private static final int LAYOUT_FRAGMENTREARRANGEPAGES = 54;

  private static final int LAYOUT_FRAGMENTREGION = 55;

  private static final int LAYOUT_FRAGMENTSAVEDITEMSLIST = 56;

  private static final int LAYOUT_FRAGMENTSHIPPINGADDRESS = 57;

  private static final int LAYOUT_FRAGMENTSIDEMENU = 58;

  private static final int LAYOUT_FRAGMENTSIGNIN = 59;

  private static final int LAYOUT_FRAGMENTSIGNUP = 60;

  private static final int LAYOUT_FRAGMENTSUBCATEGORIESLIST = 61;

  private static final int LAYOUT_FRAGMENTSUBCATEGORYLIST = 62;

  private static final int LAYOUT_FRAGMENTTABBEDITEMLIST = 63;

  private static final int LAYOUT_FRAGMENTUPLOAD = 64;

  private static final int LAYOUT_GENERALDIALOG = 65;

  private static final int LAYOUT_ITEMABOUTPAGE = 66;

  private static final int LAYOUT_ITEMBANNER = 67;

  private static final int LAYOUT_ITEMGIFTWRAPDESIGN = 68;

  private static final int LAYOUT_ITEMLISTNOTIFICATIONPAGE = 69;

  private static final int LAYOUT_LAYOUTADDRESSFIELD = 70;

  private static final int LAYOUT_LAYOUTALBUMPAGE = 71;

  private static final int LAYOUT_LAYOUTALBUMPREVIEWTAB = 72;

  private static final int LAYOUT_LAYOUTBOTTLEPREVIEW = 73;

  private static final int LAYOUT_LAYOUTCANVASPREVIEWITEM = 74;

  private static final int LAYOUT_LAYOUTCANVASPREVIEWTAB = 75;

  private static final int LAYOUT_LAYOUTCAROUSELITEM = 76;

  private static final int LAYOUT_LAYOUTCAROUSELMAINPAGECATEGORY = 77;

  private static final int LAYOUT_LAYOUTCARTITEM = 78;

  private static final int LAYOUT_LAYOUTCARTITEMCONTAINER = 79;

  private static final int LAYOUT_LAYOUTCARTITEMSWIPEBUTTONS = 80;

  private static final int LAYOUT_LAYOUTCASESPREVIEWTAB = 81;

  private static final int LAYOUT_LAYOUTCASESPRODUCTPAGE = 82;

  private static final int LAYOUT_LAYOUTCOLOR = 83;

  private static final int LAYOUT_LAYOUTCOMMONCASEPREVIEW = 84;

  private static final int LAYOUT_LAYOUTCOMMONGIFTPREVIEW = 85;

  private static final int LAYOUT_LAYOUTCOUNTER = 86;

  private static final int LAYOUT_LAYOUTCOUNTRY = 87;

  private static final int LAYOUT_LAYOUTCOUPONITEM = 88;

  private static final int LAYOUT_LAYOUTDESIGNSPOTLIGHT = 89;

  private static final int LAYOUT_LAYOUTDOORHANGERPREVIEW = 90;

  private static final int LAYOUT_LAYOUTDOUBLEPAGEDSPREADVIEW = 91;

  private static final int LAYOUT_LAYOUTDROPBOXFOLDERITEM = 92;

  private static final int LAYOUT_LAYOUTDROPBOXGALERYPHOTOITEM = 93;

  private static final int LAYOUT_LAYOUTEDITCONTEXTMENUITEM = 94;

  private static final int LAYOUT_LAYOUTEDITORTABBTN = 95;

  private static final int LAYOUT_LAYOUTFEATUREDITEM = 96;

  private static final int LAYOUT_LAYOUTGALERYPHOTOFOLDERITEM = 97;

  private static final int LAYOUT_LAYOUTGALERYPHOTOITEM = 98;

  private static final int LAYOUT_LAYOUTGIFTWRAPPING = 99;

  /**
   * Code 100 closes the second block, since (100 - 1) / 50 still gives 1; bindSecondGroup ends
   * with this case.
   */
  private static final int LAYOUT_LAYOUTGIFTSPREVIEWTAB = 100;

  /**
   * Code 101 opens the third block: (101 - 1) / 50 = 2, the last group index getDataBinder has a
   * case for, so bindThirdGroup begins here.
   */
  private static final int LAYOUT_LAYOUTHEATMUGPREVIEW = 101;

  private static final int LAYOUT_LAYOUTHEROBANNERCATEGORY = 102;

  private static final int LAYOUT_LAYOUTINLOVEMUGPREVIEW = 103;

  private static final int LAYOUT_LAYOUTITEM = 104;

  private static final int LAYOUT_LAYOUTITEMVARIATION = 105;

  private static final int LAYOUT_LAYOUTKEYCHAINPREVIEW = 106;

  private static final int LAYOUT_LAYOUTLABELSPECIAL = 107;

  private static final int LAYOUT_LAYOUTLANGUAGE = 108;

  private static final int LAYOUT_LAYOUTMENUITEM = 109;

  private static final int LAYOUT_LAYOUTMUGPREVIEW = 110;

  private static final int LAYOUT_LAYOUTORDERITEM = 111;

  private static final int LAYOUT_LAYOUTORDERITEMITEM = 112;

  private static final int LAYOUT_LAYOUTPASSPORTITEM = 113;

  private static final int LAYOUT_LAYOUTPAYMENTMETHODITEM = 114;

  private static final int LAYOUT_LAYOUTPILLOWPREVIEW = 115;

  private static final int LAYOUT_LAYOUTPREVIEWITEMNEW = 116;

  private static final int LAYOUT_LAYOUTPREVIEWTEXT = 117;

  private static final int LAYOUT_LAYOUTPRINT = 118;

  private static final int LAYOUT_LAYOUTPRINTITEM = 119;

  private static final int LAYOUT_LAYOUTPRINTSPREVIEWTAB = 120;

  private static final int LAYOUT_LAYOUTPRODUCTPAGE = 121;

  private static final int LAYOUT_LAYOUTPRODUCTPREVIEW = 122;

  private static final int LAYOUT_LAYOUTQUALITYAVERAGE = 123;

  private static final int LAYOUT_LAYOUTQUALITYPOOR = 124;

  private static final int LAYOUT_LAYOUTRECTANGLEBAGTAGPREVIEW = 125;

  private static final int LAYOUT_LAYOUTSAVEDITEM = 126;

  private static final int LAYOUT_LAYOUTSELFFULLCATEGORY = 127;

  private static final int LAYOUT_LAYOUTSHOPBYCATEGORYITEM = 128;

  private static final int LAYOUT_LAYOUTSPREAD = 129;

  private static final int LAYOUT_LAYOUTSUBCATEGORY = 130;

  private static final int LAYOUT_LAYOUTSUBCATEGORYITEM = 131;

  private static final int LAYOUT_LAYOUTTEMPLATE = 132;

  private static final int LAYOUT_LAYOUTTHEME = 133;

  private static final int LAYOUT_LAYOUTTHEMEPREVIEW = 134;

  private static final int LAYOUT_LAYOUTTHUMBNAIL = 135;

  private static final int LAYOUT_LAYOUTTITLEDCATEGORY = 136;

  private static final int LAYOUT_LAYOUTTOOLBAR = 137;

  private static final int LAYOUT_LAYOUTVARIATIONLISTITEM = 138;

  private static final int LAYOUT_PRIVACYPOLICYDIALOG = 139;

  /**
   * Code 140 is the highest in use; (140 - 1) / 50 = 2 keeps it in bindThirdGroup. A new code 141
   * would still land in that group, while a code of 151 or more would give group index 3, for
   * which getDataBinder has no case and returns null.
   */
  private static final int LAYOUT_TOASTGREY = 140;

  /**
   * Keyed by R.layout resource id, with the local code as value. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so a lookup among these 140 entries takes at most
   * about eight comparisons and boxes nothing. The requested capacity of 140 matches the number of
   * puts in the static block below, so filling the table needs no regrowth.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(140);

  static {
    // The static block runs once when the class is first initialized, before any method can read
    // layoutCodes, so every lookup sees the full table. Each line pairs one layout resource with
    // its constant. A layout left out here gets 0 from get and is answered with null by both
    // getDataBinder overloads, even if a case for it exists in a bind method.
    layoutCodes.put(com.garrorix.garrorix.R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(com.garrorix.garrorix.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(com.garrorix.garrorix.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.button_facebook, LAYOUT_BUTTONFACEBOOK);
    layoutCodes.put(com.garrorix.garrorix.R.layout.cases_fragment_editor_tab, LAYOUT_CASESFRAGMENTEDITORTAB);
    layoutCodes.put(com.garrorix.garrorix.R.layout.dialog_fragment_design, LAYOUT_DIALOGFRAGMENTDESIGN);
    layoutCodes.put(com.garrorix.garrorix.R.layout.dialog_fragment_gift_notes, LAYOUT_DIALOGFRAGMENTGIFTNOTES);
    layoutCodes.put(com.garrorix.garrorix.R.layout.dialog_fragment_text_design, LAYOUT_DIALOGFRAGMENTTEXTDESIGN);
    layoutCodes.put(com.garrorix.garrorix.R.layout.dialog_payment_method, LAYOUT_DIALOGPAYMENTMETHOD);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_accept_policy, LAYOUT_FRAGMENTACCEPTPOLICY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_album_selector, LAYOUT_FRAGMENTALBUMSELECTOR);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_cart_sublist, LAYOUT_FRAGMENTCARTSUBLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_category_list, LAYOUT_FRAGMENTCATEGORYLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_choose_arrange_variant, LAYOUT_FRAGMENTCHOOSEARRANGEVARIANT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_choose_variation, LAYOUT_FRAGMENTCHOOSEVARIATION);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_context_menu, LAYOUT_FRAGMENTCONTEXTMENU);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    // fragment_editor has one resource id but two variants, landscape and default; both share this
    // single entry, and bindFirstGroup later chooses the binding class from the view's tag, not
    // from the id.
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_editor_tab, LAYOUT_FRAGMENTEDITORTAB);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_empty_banner_item_list, LAYOUT_FRAGMENTEMPTYBANNERITEMLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_forgot_pass_sent, LAYOUT_FRAGMENTFORGOTPASSSENT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_gallery_container, LAYOUT_FRAGMENTGALLERYCONTAINER);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_gallery_tab_dropbox, LAYOUT_FRAGMENTGALLERYTABDROPBOX);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_gallery_tab_facebook_new, LAYOUT_FRAGMENTGALLERYTABFACEBOOKNEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_gallery_tab_instagram_new, LAYOUT_FRAGMENTGALLERYTABINSTAGRAMNEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_item_highlights, LAYOUT_FRAGMENTITEMHIGHLIGHTS);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_item_info, LAYOUT_FRAGMENTITEMINFO);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_item_list, LAYOUT_FRAGMENTITEMLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_locale, LAYOUT_FRAGMENTLOCALE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_low_resolution, LAYOUT_FRAGMENTLOWRESOLUTION);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_notifications_page, LAYOUT_FRAGMENTNOTIFICATIONSPAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_order_result, LAYOUT_FRAGMENTORDERRESULT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_order_result_new, LAYOUT_FRAGMENTORDERRESULTNEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_password_recovery, LAYOUT_FRAGMENTPASSWORDRECOVERY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_photo_buffer, LAYOUT_FRAGMENTPHOTOBUFFER);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_photo_buffer_new, LAYOUT_FRAGMENTPHOTOBUFFERNEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_photo_processing, LAYOUT_FRAGMENTPHOTOPROCESSING);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_preview_tab, LAYOUT_FRAGMENTPREVIEWTAB);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_product_description, LAYOUT_FRAGMENTPRODUCTDESCRIPTION);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_rearrange_pages, LAYOUT_FRAGMENTREARRANGEPAGES);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_region, LAYOUT_FRAGMENTREGION);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_saved_items_list, LAYOUT_FRAGMENTSAVEDITEMSLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_shipping_address, LAYOUT_FRAGMENTSHIPPINGADDRESS);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_side_menu, LAYOUT_FRAGMENTSIDEMENU);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_subcategories_list, LAYOUT_FRAGMENTSUBCATEGORIESLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_subcategory_list, LAYOUT_FRAGMENTSUBCATEGORYLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_tabbed_item_list, LAYOUT_FRAGMENTTABBEDITEMLIST);
    layoutCodes.put(com.garrorix.garrorix.R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
    layoutCodes.put(com.garrorix.garrorix.R.layout.general_dialog, LAYOUT_GENERALDIALOG);
    layoutCodes.put(com.garrorix.garrorix.R.layout.item_about_page, LAYOUT_ITEMABOUTPAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.item_banner, LAYOUT_ITEMBANNER);
    layoutCodes.put(com.garrorix.garrorix.R.layout.item_gift_wrap_design, LAYOUT_ITEMGIFTWRAPDESIGN);
    layoutCodes.put(com.garrorix.garrorix.R.layout.item_list_notification_page, LAYOUT_ITEMLISTNOTIFICATIONPAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_address_field, LAYOUT_LAYOUTADDRESSFIELD);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_album_page, LAYOUT_LAYOUTALBUMPAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_album_preview_tab, LAYOUT_LAYOUTALBUMPREVIEWTAB);
    // layout_bottle_preview is one of nine layouts whose binding constructor takes an array of
    // root views; the same code also drives the View[] overload of getDataBinder, which keeps its
    // own case for it.
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_bottle_preview, LAYOUT_LAYOUTBOTTLEPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_canvas_preview_item, LAYOUT_LAYOUTCANVASPREVIEWITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_canvas_preview_tab, LAYOUT_LAYOUTCANVASPREVIEWTAB);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_carousel_item, LAYOUT_LAYOUTCAROUSELITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_carousel_main_page_category, LAYOUT_LAYOUTCAROUSELMAINPAGECATEGORY);
    // layout_cart_item, like layout_cart_item_container and layout_saved_item, has a right-to-left
    // variant under the layout-ldrtl folder that shares this one id; the tag alone decides which
    // binding class is built.
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_cart_item, LAYOUT_LAYOUTCARTITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_cart_item_container, LAYOUT_LAYOUTCARTITEMCONTAINER);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_cart_item_swipe_buttons, LAYOUT_LAYOUTCARTITEMSWIPEBUTTONS);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_cases_preview_tab, LAYOUT_LAYOUTCASESPREVIEWTAB);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_cases_product_page, LAYOUT_LAYOUTCASESPRODUCTPAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_color, LAYOUT_LAYOUTCOLOR);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_common_case_preview, LAYOUT_LAYOUTCOMMONCASEPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_common_gift_preview, LAYOUT_LAYOUTCOMMONGIFTPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_counter, LAYOUT_LAYOUTCOUNTER);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_country, LAYOUT_LAYOUTCOUNTRY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_coupon_item, LAYOUT_LAYOUTCOUPONITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_design_spotlight, LAYOUT_LAYOUTDESIGNSPOTLIGHT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_door_hanger_preview, LAYOUT_LAYOUTDOORHANGERPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_double_paged_spread_view, LAYOUT_LAYOUTDOUBLEPAGEDSPREADVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_dropbox_folder_item, LAYOUT_LAYOUTDROPBOXFOLDERITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_dropbox_galery_photo_item, LAYOUT_LAYOUTDROPBOXGALERYPHOTOITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_edit_context_menu_item, LAYOUT_LAYOUTEDITCONTEXTMENUITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_editor_tab_btn, LAYOUT_LAYOUTEDITORTABBTN);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_featured_item, LAYOUT_LAYOUTFEATUREDITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_galery_photo_folder_item, LAYOUT_LAYOUTGALERYPHOTOFOLDERITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_galery_photo_item, LAYOUT_LAYOUTGALERYPHOTOITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_gift_wrapping, LAYOUT_LAYOUTGIFTWRAPPING);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_gifts_preview_tab, LAYOUT_LAYOUTGIFTSPREVIEWTAB);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_heat_mug_preview, LAYOUT_LAYOUTHEATMUGPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_hero_banner_category, LAYOUT_LAYOUTHEROBANNERCATEGORY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_in_love_mug_preview, LAYOUT_LAYOUTINLOVEMUGPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_item, LAYOUT_LAYOUTITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_item_variation, LAYOUT_LAYOUTITEMVARIATION);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_keychain_preview, LAYOUT_LAYOUTKEYCHAINPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_label_special, LAYOUT_LAYOUTLABELSPECIAL);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_language, LAYOUT_LAYOUTLANGUAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_menu_item, LAYOUT_LAYOUTMENUITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_mug_preview, LAYOUT_LAYOUTMUGPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_order_item, LAYOUT_LAYOUTORDERITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_order_item_item, LAYOUT_LAYOUTORDERITEMITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_passport_item, LAYOUT_LAYOUTPASSPORTITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_payment_method_item, LAYOUT_LAYOUTPAYMENTMETHODITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_pillow_preview, LAYOUT_LAYOUTPILLOWPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_preview_item_new, LAYOUT_LAYOUTPREVIEWITEMNEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_preview_text, LAYOUT_LAYOUTPREVIEWTEXT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_print, LAYOUT_LAYOUTPRINT);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_print_item, LAYOUT_LAYOUTPRINTITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_prints_preview_tab, LAYOUT_LAYOUTPRINTSPREVIEWTAB);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_product_page, LAYOUT_LAYOUTPRODUCTPAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_product_preview, LAYOUT_LAYOUTPRODUCTPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_quality_average, LAYOUT_LAYOUTQUALITYAVERAGE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_quality_poor, LAYOUT_LAYOUTQUALITYPOOR);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_rectangle_bagtag_preview, LAYOUT_LAYOUTRECTANGLEBAGTAGPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_saved_item, LAYOUT_LAYOUTSAVEDITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_self_full_category, LAYOUT_LAYOUTSELFFULLCATEGORY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_shop_by_category_item, LAYOUT_LAYOUTSHOPBYCATEGORYITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_spread, LAYOUT_LAYOUTSPREAD);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_subcategory, LAYOUT_LAYOUTSUBCATEGORY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_subcategory_item, LAYOUT_LAYOUTSUBCATEGORYITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_template, LAYOUT_LAYOUTTEMPLATE);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_theme, LAYOUT_LAYOUTTHEME);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_theme_preview, LAYOUT_LAYOUTTHEMEPREVIEW);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_thumbnail, LAYOUT_LAYOUTTHUMBNAIL);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_titled_category, LAYOUT_LAYOUTTITLEDCATEGORY);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    layoutCodes.put(com.garrorix.garrorix.R.layout.layout_variation_list_item, LAYOUT_LAYOUTVARIATIONLISTITEM);
    layoutCodes.put(com.garrorix.garrorix.R.layout.privacy_policy_dialog, LAYOUT_PRIVACYPOLICYDIALOG);
    // With this entry the table holds all 140 codes, each constant used exactly once and each
    // layout id appearing once as a key.
    layoutCodes.put(com.garrorix.garrorix.R.layout.toast_grey, LAYOUT_TOASTGREY);
  }

  /**
   * Returns a one-element list holding a new instance of the base-adapters mapper from the data
   * binding library, which the runtime can also consult for ids this class does not know. Nothing
   * is cached, so each call builds a fresh list and a fresh mapper object.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout that has one root view. It turns layoutId into a local code,
   * returns null for ids not in layoutCodes, then requires a non-null tag on the view and routes
   * by block to a bind method. Those methods return a new binding, throw IllegalArgumentException
   * when the tag names another layout, or return null when no case exists. For example,
   * fragment_product gives code 51, group (51 - 1) / 50 = 1, and bindSecondGroup returns a
   * ProductFragmentBindingImpl once the tag equals "layout/fragment_product_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0 from SparseIntArray.get, which the next test treats as
    // unknown.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive codes belong to this mapper. The tag is not read for unknown ids, so an
    // untagged view from some other layout does not throw here and the caller simply receives
    // null.
    if(localizedLayoutId > 0) {
      // The root view's tag is what tells apart the variants of one layout, such as the landscape
      // or right-to-left versions, which all share a single layout id and so cannot be separated
      // by layoutId.
      final Object tag = view.getTag();
      // A missing tag is treated as an error rather than a miss: the id is one this mapper knows,
      // but without a tag no variant can be chosen, so a RuntimeException stops the binding from
      // being built.
      if(tag == null) {
        // This message names no layout; the tag-mismatch exceptions in the bind methods are the
        // ones that quote a layout name and the tag received.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Subtracting 1 maps codes 1 to 50 onto group 0, 51 to 100 onto group 1 and 101 to 150 onto
      // group 2; with codes ending at 140 the third group is only partly filled. Each bind
      // method's switch therefore holds at most fifty cases.
      switch(groupIndex) {
        // Codes 1 to 50, from activity_category through fragment_preview_tab.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Codes 51 to 100, from fragment_product through layout_gifts_preview_tab.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Codes 101 to 140, from layout_heat_mug_preview through toast_grey.
        case 2: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the code is 0 or its group index is not 0, 1 or 2; a null from a bind method is
    // returned directly by its case instead of arriving here.
    return null;
  }

  /**
   * Builds the binding for codes 1 to 50. Each case compares the tag, which the caller has already
   * checked is non-null, with the exact string for its layout and constructs the binding over the
   * single root view. A mismatch throws IllegalArgumentException naming the layout and quoting the
   * tag received. A code outside this block finds no case and yields null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case is a braced block that ends in either a return or a throw, so no case can fall
    // through into the next.
    switch(localizedLayoutId) {
      // The tag string is the resource folder, a slash, the layout name and the suffix _0. equals
      // is called on the literal, so it cannot throw even for an unexpected tag type, and the
      // comparison is exact: a tag for the right layout but from another folder still fails.
      case  LAYOUT_ACTIVITYCATEGORY: {
        if ("layout/activity_category_0".equals(tag)) {
          return new ToolbarContentBinding(component, view);
        }
        // Throwing here, rather than returning null, separates a view whose tag belongs to a
        // different layout from an id this mapper does not know. For example, passing the id of
        // activity_category with a view tagged "layout/activity_main_0" fails here with that tag
        // in the message.
        throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new NavDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // As in many cases, the binding class returned has a name unrelated to the layout's; the
      // pairing of layout and class is fixed only by the case, so renaming either side has to keep
      // this case and the matching import in step.
      case  LAYOUT_BUTTONFACEBOOK: {
        if ("layout/button_facebook_0".equals(tag)) {
          return new FontLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_facebook is invalid. Received: " + tag);
      }
      case  LAYOUT_CASESFRAGMENTEDITORTAB: {
        if ("layout/cases_fragment_editor_tab_0".equals(tag)) {
          return new CasesEditorTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cases_fragment_editor_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTDESIGN: {
        if ("layout/dialog_fragment_design_0".equals(tag)) {
          return new DialogFragmentDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_design is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTGIFTNOTES: {
        if ("layout/dialog_fragment_gift_notes_0".equals(tag)) {
          return new GiftNotesDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_gift_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTEXTDESIGN: {
        if ("layout/dialog_fragment_text_design_0".equals(tag)) {
          return new DialogFragmentTextDesignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_text_design is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTMETHOD: {
        if ("layout/dialog_payment_method_0".equals(tag)) {
          return new PaymentMethodDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCEPTPOLICY: {
        if ("layout/fragment_accept_policy_0".equals(tag)) {
          return new AcceptPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accept_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUMSELECTOR: {
        if ("layout/fragment_album_selector_0".equals(tag)) {
          return new FragmentAlbumSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new FragmentCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTSUBLIST: {
        if ("layout/fragment_cart_sublist_0".equals(tag)) {
          return new FragmentCartSublistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_sublist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYLIST: {
        if ("layout/fragment_category_list_0".equals(tag)) {
          return new FragmentCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          return new CheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEARRANGEVARIANT: {
        if ("layout/fragment_choose_arrange_variant_0".equals(tag)) {
          return new ChooseArrangeVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_arrange_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEVARIATION: {
        if ("layout/fragment_choose_variation_0".equals(tag)) {
          return new FragmentChooseVariationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_variation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new ContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTEXTMENU: {
        if ("layout/fragment_context_menu_0".equals(tag)) {
          return new ContextMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_context_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      // fragment_editor is the one layout in this block with two variants. Both tags map to the
      // same code, and each builds its own class: EditorFragmentBindingLandImpl for the tag from
      // the layout-land folder, EditorFragmentBindingImpl for the default folder.
      case  LAYOUT_FRAGMENTEDITOR: {
        // Since equals is exact, testing the landscape tag before the default one does not change
        // which test matches; a tag equals at most one of the two strings.
        if ("layout-land/fragment_editor_0".equals(tag)) {
          return new EditorFragmentBindingLandImpl(component, view);
        }
        if ("layout/fragment_editor_0".equals(tag)) {
          return new EditorFragmentBindingImpl(component, view);
        }
        // Only a tag matching neither variant reaches this throw.
        throw new IllegalArgumentException("The tag for fragment_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITORTAB: {
        if ("layout/fragment_editor_tab_0".equals(tag)) {
          return new EditorTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_editor_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTYBANNERITEMLIST: {
        if ("layout/fragment_empty_banner_item_list_0".equals(tag)) {
          return new FragmentEmptyBannerItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_banner_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSSENT: {
        if ("layout/fragment_forgot_pass_sent_0".equals(tag)) {
          return new FragmentForgotPassSentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_pass_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYCONTAINER: {
        if ("layout/fragment_gallery_container_0".equals(tag)) {
          return new GalleryContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYTABDROPBOX: {
        if ("layout/fragment_gallery_tab_dropbox_0".equals(tag)) {
          return new FilesEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_tab_dropbox is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYTABFACEBOOKNEW: {
        if ("layout/fragment_gallery_tab_facebook_new_0".equals(tag)) {
          return new GalleryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_tab_facebook_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYTABINSTAGRAMNEW: {
        if ("layout/fragment_gallery_tab_instagram_new_0".equals(tag)) {
          return new FragmentGalleryTabInstagramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_tab_instagram_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMHIGHLIGHTS: {
        if ("layout/fragment_item_highlights_0".equals(tag)) {
          return new FragmentItemHighlightsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_highlights is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMINFO: {
        if ("layout/fragment_item_info_0".equals(tag)) {
          return new FragmentItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMLIST: {
        if ("layout/fragment_item_list_0".equals(tag)) {
          return new ItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new LanguageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALE: {
        if ("layout/fragment_locale_0".equals(tag)) {
          return new FragmentLocaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_locale is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOWRESOLUTION: {
        if ("layout/fragment_low_resolution_0".equals(tag)) {
          return new LowResolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_low_resolution is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSPAGE: {
        if ("layout/fragment_notifications_page_0".equals(tag)) {
          return new NotificationsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERRESULT: {
        if ("layout/fragment_order_result_0".equals(tag)) {
          return new FragmentOrderSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERRESULTNEW: {
        if ("layout/fragment_order_result_new_0".equals(tag)) {
          return new OrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_result_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDRECOVERY: {
        if ("layout/fragment_password_recovery_0".equals(tag)) {
          return new PasswordRecoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOBUFFER: {
        if ("layout/fragment_photo_buffer_0".equals(tag)) {
          return new FragmentPhotoBufferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_buffer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOBUFFERNEW: {
        if ("layout/fragment_photo_buffer_new_0".equals(tag)) {
          return new FragmentPhotoBufferNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_buffer_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
        if ("layout/fragment_photo_preview_0".equals(tag)) {
          return new PhotoPreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOPROCESSING: {
        if ("layout/fragment_photo_processing_0".equals(tag)) {
          return new FragmentPhotoProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_processing is invalid. Received: " + tag);
      }
      // The last case of the first block, code 50; bindSecondGroup takes over from code 51.
      case  LAYOUT_FRAGMENTPREVIEWTAB: {
        if ("layout/fragment_preview_tab_0".equals(tag)) {
          return new PreviewTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_tab is invalid. Received: " + tag);
      }
    }
    // Reached only when a code that has no case in this switch is passed in.
    return null;
  }

  /**
   * Builds the binding for codes 51 to 100 in the same way as bindFirstGroup: exact tag match,
   * then a new binding or IllegalArgumentException. Two cases here, layout_bottle_preview and
   * layout_door_hanger_preview, build bindings whose constructor takes an array of views, so the
   * single root is wrapped in a one-element array. Two others, layout_cart_item and
   * layout_cart_item_container, accept a second tag for their right-to-left variant.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 51, the first in this block.
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new ProductFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDESCRIPTION: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new FragmentProductDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREARRANGEPAGES: {
        if ("layout/fragment_rearrange_pages_0".equals(tag)) {
          return new RearrangePagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rearrange_pages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGION: {
        if ("layout/fragment_region_0".equals(tag)) {
          return new FragmentCountrySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVEDITEMSLIST: {
        if ("layout/fragment_saved_items_list_0".equals(tag)) {
          return new SavedItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_items_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIPPINGADDRESS: {
        if ("layout/fragment_shipping_address_0".equals(tag)) {
          return new FragmentShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIDEMENU: {
        if ("layout/fragment_side_menu_0".equals(tag)) {
          return new SideMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new SignUpFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBCATEGORIESLIST: {
        if ("layout/fragment_subcategories_list_0".equals(tag)) {
          return new SubcategoriesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subcategories_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBCATEGORYLIST: {
        if ("layout/fragment_subcategory_list_0".equals(tag)) {
          return new FragmentSubcategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subcategory_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABBEDITEMLIST: {
        if ("layout/fragment_tabbed_item_list_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabbed_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOAD: {
        if ("layout/fragment_upload_0".equals(tag)) {
          return new UploadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERALDIALOG: {
        if ("layout/general_dialog_0".equals(tag)) {
          return new GeneralDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTPAGE: {
        if ("layout/item_about_page_0".equals(tag)) {
          return new ItemAboutPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTWRAPDESIGN: {
        if ("layout/item_gift_wrap_design_0".equals(tag)) {
          return new GiftWrapDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_wrap_design is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTNOTIFICATIONPAGE: {
        if ("layout/item_list_notification_page_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_notification_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDRESSFIELD: {
        if ("layout/layout_address_field_0".equals(tag)) {
          return new ShippingAutoCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_address_field is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALBUMPAGE: {
        if ("layout/layout_album_page_0".equals(tag)) {
          return new AlbumPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_album_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALBUMPREVIEWTAB: {
        if ("layout/layout_album_preview_tab_0".equals(tag)) {
          return new LayoutAlbumPreviewTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_album_preview_tab is invalid. Received: " + tag);
      }
      // This binding's constructor takes View[]; the lone root view is wrapped as a one-element
      // array, so the same class serves both this path and the array path in the other
      // getDataBinder, where several roots may be passed.
      case  LAYOUT_LAYOUTBOTTLEPREVIEW: {
        if ("layout/layout_bottle_preview_0".equals(tag)) {
          // A new array is built on every call; BottleSideBinding receives it with length 1.
          return new BottleSideBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_bottle_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCANVASPREVIEWITEM: {
        if ("layout/layout_canvas_preview_item_0".equals(tag)) {
          return new CanvasPreviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_canvas_preview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCANVASPREVIEWTAB: {
        if ("layout/layout_canvas_preview_tab_0".equals(tag)) {
          return new LayoutCanvasPreviewTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_canvas_preview_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAROUSELITEM: {
        if ("layout/layout_carousel_item_0".equals(tag)) {
          return new CarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_carousel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAROUSELMAINPAGECATEGORY: {
        if ("layout/layout_carousel_main_page_category_0".equals(tag)) {
          return new CarouselMainPageCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_carousel_main_page_category is invalid. Received: " + tag);
      }
      // Two variants share this code: the tag from the layout-ldrtl folder builds
      // LayoutCartItemBindingLdrtlImpl and the default tag builds CartItemBinding. Because the
      // match is exact, testing the ldrtl tag first makes no difference to the outcome.
      case  LAYOUT_LAYOUTCARTITEM: {
        if ("layout-ldrtl/layout_cart_item_0".equals(tag)) {
          return new LayoutCartItemBindingLdrtlImpl(component, view);
        }
        if ("layout/layout_cart_item_0".equals(tag)) {
          return new CartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cart_item is invalid. Received: " + tag);
      }
      // Here the default tag is tested before the ldrtl one, the reverse of the case above; with
      // exact equals the order is immaterial, and either tag yields its own class.
      case  LAYOUT_LAYOUTCARTITEMCONTAINER: {
        if ("layout/layout_cart_item_container_0".equals(tag)) {
          return new CartItemContainerBindingImpl(component, view);
        }
        if ("layout-ldrtl/layout_cart_item_container_0".equals(tag)) {
          return new CartItemContainerBindingLdrtlImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cart_item_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARTITEMSWIPEBUTTONS: {
        if ("layout/layout_cart_item_swipe_buttons_0".equals(tag)) {
          return new CartItemSwipeButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cart_item_swipe_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCASESPREVIEWTAB: {
        if ("layout/layout_cases_preview_tab_0".equals(tag)) {
          return new ProductPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cases_preview_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCASESPRODUCTPAGE: {
        if ("layout/layout_cases_product_page_0".equals(tag)) {
          return new ThemePagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cases_product_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOLOR: {
        if ("layout/layout_color_0".equals(tag)) {
          return new ColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_color is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONCASEPREVIEW: {
        if ("layout/layout_common_case_preview_0".equals(tag)) {
          return new LayoutCommonCasePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_case_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONGIFTPREVIEW: {
        if ("layout/layout_common_gift_preview_0".equals(tag)) {
          return new LayoutCommonGiftPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_gift_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUNTER: {
        if ("layout/layout_counter_0".equals(tag)) {
          return new CounterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUNTRY: {
        if ("layout/layout_country_0".equals(tag)) {
          return new FlagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_country is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPONITEM: {
        if ("layout/layout_coupon_item_0".equals(tag)) {
          return new CouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDESIGNSPOTLIGHT: {
        if ("layout/layout_design_spotlight_0".equals(tag)) {
          return new SpotlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_design_spotlight is invalid. Received: " + tag);
      }
      // Another array-constructor binding; wrapping the single root here keeps this path
      // consistent with the View[] overload's case for the same layout.
      case  LAYOUT_LAYOUTDOORHANGERPREVIEW: {
        if ("layout/layout_door_hanger_preview_0".equals(tag)) {
          return new DoorHangerSideBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_door_hanger_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOUBLEPAGEDSPREADVIEW: {
        if ("layout/layout_double_paged_spread_view_0".equals(tag)) {
          return new LayoutDoublePagedSpreadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_double_paged_spread_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDROPBOXFOLDERITEM: {
        if ("layout/layout_dropbox_folder_item_0".equals(tag)) {
          return new LayoutDropboxFolderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dropbox_folder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDROPBOXGALERYPHOTOITEM: {
        if ("layout/layout_dropbox_galery_photo_item_0".equals(tag)) {
          return new SquareTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dropbox_galery_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITCONTEXTMENUITEM: {
        if ("layout/layout_edit_context_menu_item_0".equals(tag)) {
          return new ContextMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_context_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORTABBTN: {
        if ("layout/layout_editor_tab_btn_0".equals(tag)) {
          return new AutoResizeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_editor_tab_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEATUREDITEM: {
        if ("layout/layout_featured_item_0".equals(tag)) {
          return new FeaturedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_featured_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALERYPHOTOFOLDERITEM: {
        if ("layout/layout_galery_photo_folder_item_0".equals(tag)) {
          return new LayoutGaleryPhotoFolderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_galery_photo_folder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGALERYPHOTOITEM: {
        if ("layout/layout_galery_photo_item_0".equals(tag)) {
          return new PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_galery_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGIFTWRAPPING: {
        if ("layout/layout_gift_wrapping_0".equals(tag)) {
          return new GiftWrappingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_wrapping is invalid. Received: " + tag);
      }
      // Code 100, the last case of the second block.
      case  LAYOUT_LAYOUTGIFTSPREVIEWTAB: {
        if ("layout/layout_gifts_preview_tab_0".equals(tag)) {
          return new LayoutGiftsPreviewTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gifts_preview_tab is invalid. Received: " + tag);
      }
    }
    // Reached only when a code that has no case in this switch is passed in.
    return null;
  }

  /**
   * Builds the binding for codes 101 to 140 in the same pattern. Seven cases here wrap the root
   * view in a one-element array because their binding constructors take View[]: the heat mug,
   * in-love mug, keychain, label special, mug, product preview and rectangle bag tag layouts.
   * layout_saved_item is the only layout in this block with two variants.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 101, first of this block; like the other View[] cases, the single root is passed
      // inside a new one-element array.
      case  LAYOUT_LAYOUTHEATMUGPREVIEW: {
        if ("layout/layout_heat_mug_preview_0".equals(tag)) {
          return new HeatMugBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_heat_mug_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEROBANNERCATEGORY: {
        if ("layout/layout_hero_banner_category_0".equals(tag)) {
          return new HeroBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hero_banner_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINLOVEMUGPREVIEW: {
        if ("layout/layout_in_love_mug_preview_0".equals(tag)) {
          return new InLoveHeatMugBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_in_love_mug_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEM: {
        if ("layout/layout_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMVARIATION: {
        if ("layout/layout_item_variation_0".equals(tag)) {
          return new LayoutItemVariationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_variation is invalid. Received: " + tag);
      }
      // KeychainPreviewBindingImpl is one of the classes built over an array; the View[] overload
      // constructs it from the caller's whole array instead.
      case  LAYOUT_LAYOUTKEYCHAINPREVIEW: {
        if ("layout/layout_keychain_preview_0".equals(tag)) {
          return new KeychainPreviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_keychain_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLABELSPECIAL: {
        if ("layout/layout_label_special_0".equals(tag)) {
          return new LabelSpecialBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_label_special is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLANGUAGE: {
        if ("layout/layout_language_0".equals(tag)) {
          return new LanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_language is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUITEM: {
        if ("layout/layout_menu_item_0".equals(tag)) {
          return new SideMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMUGPREVIEW: {
        if ("layout/layout_mug_preview_0".equals(tag)) {
          return new LayoutMugPreviewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_mug_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERITEM: {
        if ("layout/layout_order_item_0".equals(tag)) {
          return new LayoutOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERITEMITEM: {
        if ("layout/layout_order_item_item_0".equals(tag)) {
          return new LayoutOrderItemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_item_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPASSPORTITEM: {
        if ("layout/layout_passport_item_0".equals(tag)) {
          return new PriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_passport_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTMETHODITEM: {
        if ("layout/layout_payment_method_item_0".equals(tag)) {
          return new PaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_method_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPILLOWPREVIEW: {
        if ("layout/layout_pillow_preview_0".equals(tag)) {
          return new PlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pillow_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWITEMNEW: {
        if ("layout/layout_preview_item_new_0".equals(tag)) {
          return new LayoutPreviewItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWTEXT: {
        if ("layout/layout_preview_text_0".equals(tag)) {
          return new AutoFitEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRINT: {
        if ("layout/layout_print_0".equals(tag)) {
          return new LayoutPrintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_print is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRINTITEM: {
        if ("layout/layout_print_item_0".equals(tag)) {
          return new StrikeThroughPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_print_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRINTSPREVIEWTAB: {
        if ("layout/layout_prints_preview_tab_0".equals(tag)) {
          return new PrintsPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_prints_preview_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTPAGE: {
        if ("layout/layout_product_page_0".equals(tag)) {
          return new PagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_page is invalid. Received: " + tag);
      }
      // AspectRatioBindingImpl also appears in the View[] overload; both paths construct it the
      // same way and differ only in whether one root or several are supplied.
      case  LAYOUT_LAYOUTPRODUCTPREVIEW: {
        if ("layout/layout_product_preview_0".equals(tag)) {
          return new AspectRatioBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_product_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUALITYAVERAGE: {
        if ("layout/layout_quality_average_0".equals(tag)) {
          return new LayoutQualityAverageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quality_average is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUALITYPOOR: {
        if ("layout/layout_quality_poor_0".equals(tag)) {
          return new QualityPoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quality_poor is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECTANGLEBAGTAGPREVIEW: {
        if ("layout/layout_rectangle_bagtag_preview_0".equals(tag)) {
          return new RectangleBagTagPreviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_rectangle_bagtag_preview is invalid. Received: " + tag);
      }
      // layout_saved_item has a right-to-left variant: the tag from layout-ldrtl builds
      // ItemSwipeBindingLdrtlImpl and the default tag builds ItemSwipeBindingImpl, both under one
      // code.
      case  LAYOUT_LAYOUTSAVEDITEM: {
        if ("layout-ldrtl/layout_saved_item_0".equals(tag)) {
          return new ItemSwipeBindingLdrtlImpl(component, view);
        }
        if ("layout/layout_saved_item_0".equals(tag)) {
          return new ItemSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saved_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELFFULLCATEGORY: {
        if ("layout/layout_self_full_category_0".equals(tag)) {
          return new SelfFullCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_self_full_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPBYCATEGORYITEM: {
        if ("layout/layout_shop_by_category_item_0".equals(tag)) {
          return new DraweeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_by_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPREAD: {
        if ("layout/layout_spread_0".equals(tag)) {
          return new PageSpreadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spread is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBCATEGORY: {
        if ("layout/layout_subcategory_0".equals(tag)) {
          return new SubcategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subcategory is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBCATEGORYITEM: {
        if ("layout/layout_subcategory_item_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subcategory_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEMPLATE: {
        if ("layout/layout_template_0".equals(tag)) {
          return new TemplateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_template is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHEME: {
        if ("layout/layout_theme_0".equals(tag)) {
          return new ThemeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHEMEPREVIEW: {
        if ("layout/layout_theme_preview_0".equals(tag)) {
          return new ThemePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_theme_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHUMBNAIL: {
        if ("layout/layout_thumbnail_0".equals(tag)) {
          return new LayoutThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEDCATEGORY: {
        if ("layout/layout_titled_category_0".equals(tag)) {
          return new TitledCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_titled_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVARIATIONLISTITEM: {
        if ("layout/layout_variation_list_item_0".equals(tag)) {
          return new VariationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_variation_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYPOLICYDIALOG: {
        if ("layout/privacy_policy_dialog_0".equals(tag)) {
          return new PrivacyPolicyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_policy_dialog is invalid. Received: " + tag);
      }
      // Code 140, the last case; a later code added to this block needs its own case here as well
      // as a constant and a layoutCodes entry.
      case  LAYOUT_TOASTGREY: {
        if ("layout/toast_grey_0".equals(tag)) {
          return new ToastGreyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_grey is invalid. Received: " + tag);
      }
    }
    // Reached only when a code that has no case in this switch is passed in.
    return null;
  }

  /**
   * Builds a binding for a layout inflated as an array of root views. Only the nine layouts whose
   * bindings take View[] have cases here; for any other known layout the switch finds nothing and
   * null is returned rather than an exception. The tag is read from views[0] alone, so the first
   * root decides the match, and the whole array is then handed to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, before views[0] is read, so neither input can
    // raise an index or null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload; an unknown id gives 0 and ends in null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the tags of later roots are not looked at here.
      final Object tag = views[0].getTag();
      // As in the single-view path, a known layout whose first root has no tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No blocking by group is used here, since only nine cases exist; they are listed by layout,
      // not in code order. Each still throws IllegalArgumentException when the first root's tag
      // names a different layout.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBOTTLEPREVIEW: {
          if ("layout/layout_bottle_preview_0".equals(tag)) {
            // Unlike the single-view path, the caller's array is passed as received rather than a
            // new one-element array.
            return new BottleSideBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_bottle_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOORHANGERPREVIEW: {
          if ("layout/layout_door_hanger_preview_0".equals(tag)) {
            return new DoorHangerSideBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_door_hanger_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEATMUGPREVIEW: {
          if ("layout/layout_heat_mug_preview_0".equals(tag)) {
            return new HeatMugBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_heat_mug_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINLOVEMUGPREVIEW: {
          if ("layout/layout_in_love_mug_preview_0".equals(tag)) {
            return new InLoveHeatMugBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_in_love_mug_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMUGPREVIEW: {
          if ("layout/layout_mug_preview_0".equals(tag)) {
            return new LayoutMugPreviewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_mug_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTPREVIEW: {
          if ("layout/layout_product_preview_0".equals(tag)) {
            return new AspectRatioBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_product_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECTANGLEBAGTAGPREVIEW: {
          if ("layout/layout_rectangle_bagtag_preview_0".equals(tag)) {
            return new RectangleBagTagPreviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_rectangle_bagtag_preview is invalid. Received: " + tag);
        }
        // Keychain and label special come after rectangle bag tag here though their codes are
        // lower; a switch matches by value, so case order does not matter.
        case  LAYOUT_LAYOUTKEYCHAINPREVIEW: {
          if ("layout/layout_keychain_preview_0".equals(tag)) {
            return new KeychainPreviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_keychain_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLABELSPECIAL: {
          if ("layout/layout_label_special_0".equals(tag)) {
            return new LabelSpecialBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_label_special is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for known layouts outside the nine array-based ones.
    return null;
  }

  /**
   * Turns a root-view tag back into its R.layout id through InnerLayoutIdLookup. Null or
   * unrecognized tags give 0. Variant tags resolve to the shared id of their layout: both
   * "layout-land/fragment_editor_0" and "layout/fragment_editor_0" return
   * R.layout.fragment_editor.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is read, so a null tag returns 0 without forcing InnerLayoutIdLookup
    // to initialize.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
    // so its 144-entry map is built on the first call with a non-null tag and reused afterwards. A
    // tag not among those keys gets null from HashMap.get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing: returning tmpVal directly when it is null would
    // throw NullPointerException, so a miss is turned into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a numeric id in InnerBrLookup. Ids 0 to 24 give names; any
   * other id, negative ones included, gives null from SparseArray.get, and that null is passed
   * back unchanged. For example, id 9 returns "item" and id 24 returns "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup, building its table once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table from numeric ids to variable names used by convertBrIdToString. As a nested
   * static class it is initialized on first use rather than with the outer class, so calls that
   * only map layouts never build it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 25 matches the keys 0 to 24 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Key 0 maps to "_all"; keys 1 to 24 follow in alphabetical order of their names, from
      // "activity" to "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "androidView");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "controller");
      sKeys.put(5, "description");
      sKeys.put(6, "foreground");
      sKeys.put(7, "handler");
      sKeys.put(8, "imageRes");
      sKeys.put(9, "item");
      sKeys.put(10, "layoutManagerFactory");
      sKeys.put(11, "margin");
      sKeys.put(12, "onClickListener");
      sKeys.put(13, "photoList");
      sKeys.put(14, "recyclerViewItemDecorationFactory");
      sKeys.put(15, "showPassword");
      sKeys.put(16, "tablayout");
      sKeys.put(17, "templateConfiguration");
      sKeys.put(18, "textControls");
      sKeys.put(19, "theme");
      sKeys.put(20, "title");
      sKeys.put(21, "topMargin");
      sKeys.put(22, "variantsArray");
      sKeys.put(23, "view");
      // Key 24 is the highest; convertBrIdToString returns null for 25 and above.
      sKeys.put(24, "viewModel");
    }
  }

  /**
   * Holds the reverse table from root-view tag to R.layout id used by getLayoutId. Like
   * InnerBrLookup it is a nested static class, built only on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It receives 144 entries: one default tag for each of the 140 layouts plus four extra variant
     * tags. HashMap rounds the requested capacity of 144 up to 256 buckets, giving a resize
     * threshold of 256 × 0.75 = 192, so all 144 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(144);

    static {
      // Each key is the exact tag string the bind methods compare against, and each value is that
      // layout's resource id; the two have to agree for getLayoutId and getDataBinder to describe
      // the same layouts.
      sKeys.put("layout/activity_category_0", com.garrorix.garrorix.R.layout.activity_category);
      sKeys.put("layout/activity_main_0", com.garrorix.garrorix.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.garrorix.garrorix.R.layout.activity_splash);
      sKeys.put("layout/activity_web_view_0", com.garrorix.garrorix.R.layout.activity_web_view);
      sKeys.put("layout/button_facebook_0", com.garrorix.garrorix.R.layout.button_facebook);
      sKeys.put("layout/cases_fragment_editor_tab_0", com.garrorix.garrorix.R.layout.cases_fragment_editor_tab);
      sKeys.put("layout/dialog_fragment_design_0", com.garrorix.garrorix.R.layout.dialog_fragment_design);
      sKeys.put("layout/dialog_fragment_gift_notes_0", com.garrorix.garrorix.R.layout.dialog_fragment_gift_notes);
      sKeys.put("layout/dialog_fragment_text_design_0", com.garrorix.garrorix.R.layout.dialog_fragment_text_design);
      sKeys.put("layout/dialog_payment_method_0", com.garrorix.garrorix.R.layout.dialog_payment_method);
      sKeys.put("layout/fragment_about_us_0", com.garrorix.garrorix.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_accept_policy_0", com.garrorix.garrorix.R.layout.fragment_accept_policy);
      sKeys.put("layout/fragment_album_selector_0", com.garrorix.garrorix.R.layout.fragment_album_selector);
      sKeys.put("layout/fragment_cart_0", com.garrorix.garrorix.R.layout.fragment_cart);
      sKeys.put("layout/fragment_cart_sublist_0", com.garrorix.garrorix.R.layout.fragment_cart_sublist);
      sKeys.put("layout/fragment_category_list_0", com.garrorix.garrorix.R.layout.fragment_category_list);
      sKeys.put("layout/fragment_checkout_0", com.garrorix.garrorix.R.layout.fragment_checkout);
      sKeys.put("layout/fragment_choose_arrange_variant_0", com.garrorix.garrorix.R.layout.fragment_choose_arrange_variant);
      sKeys.put("layout/fragment_choose_variation_0", com.garrorix.garrorix.R.layout.fragment_choose_variation);
      sKeys.put("layout/fragment_contact_us_0", com.garrorix.garrorix.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_context_menu_0", com.garrorix.garrorix.R.layout.fragment_context_menu);
      sKeys.put("layout/fragment_edit_profile_0", com.garrorix.garrorix.R.layout.fragment_edit_profile);
      // The landscape and default tags of fragment_editor both map to the one id, so getLayoutId
      // cannot tell the variants apart; only the bind methods separate them.
      sKeys.put("layout-land/fragment_editor_0", com.garrorix.garrorix.R.layout.fragment_editor);
      sKeys.put("layout/fragment_editor_0", com.garrorix.garrorix.R.layout.fragment_editor);
      sKeys.put("layout/fragment_editor_tab_0", com.garrorix.garrorix.R.layout.fragment_editor_tab);
      sKeys.put("layout/fragment_empty_banner_item_list_0", com.garrorix.garrorix.R.layout.fragment_empty_banner_item_list);
      sKeys.put("layout/fragment_forgot_pass_sent_0", com.garrorix.garrorix.R.layout.fragment_forgot_pass_sent);
      sKeys.put("layout/fragment_gallery_0", com.garrorix.garrorix.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallery_container_0", com.garrorix.garrorix.R.layout.fragment_gallery_container);
      sKeys.put("layout/fragment_gallery_tab_dropbox_0", com.garrorix.garrorix.R.layout.fragment_gallery_tab_dropbox);
      sKeys.put("layout/fragment_gallery_tab_facebook_new_0", com.garrorix.garrorix.R.layout.fragment_gallery_tab_facebook_new);
      sKeys.put("layout/fragment_gallery_tab_instagram_new_0", com.garrorix.garrorix.R.layout.fragment_gallery_tab_instagram_new);
      sKeys.put("layout/fragment_item_highlights_0", com.garrorix.garrorix.R.layout.fragment_item_highlights);
      sKeys.put("layout/fragment_item_info_0", com.garrorix.garrorix.R.layout.fragment_item_info);
      sKeys.put("layout/fragment_item_list_0", com.garrorix.garrorix.R.layout.fragment_item_list);
      sKeys.put("layout/fragment_language_0", com.garrorix.garrorix.R.layout.fragment_language);
      sKeys.put("layout/fragment_locale_0", com.garrorix.garrorix.R.layout.fragment_locale);
      sKeys.put("layout/fragment_low_resolution_0", com.garrorix.garrorix.R.layout.fragment_low_resolution);
      sKeys.put("layout/fragment_notifications_page_0", com.garrorix.garrorix.R.layout.fragment_notifications_page);
      sKeys.put("layout/fragment_order_details_0", com.garrorix.garrorix.R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_list_0", com.garrorix.garrorix.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_order_result_0", com.garrorix.garrorix.R.layout.fragment_order_result);
      sKeys.put("layout/fragment_order_result_new_0", com.garrorix.garrorix.R.layout.fragment_order_result_new);
      sKeys.put("layout/fragment_password_recovery_0", com.garrorix.garrorix.R.layout.fragment_password_recovery);
      sKeys.put("layout/fragment_payment_0", com.garrorix.garrorix.R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_method_0", com.garrorix.garrorix.R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_photo_buffer_0", com.garrorix.garrorix.R.layout.fragment_photo_buffer);
      sKeys.put("layout/fragment_photo_buffer_new_0", com.garrorix.garrorix.R.layout.fragment_photo_buffer_new);
      sKeys.put("layout/fragment_photo_preview_0", com.garrorix.garrorix.R.layout.fragment_photo_preview);
      sKeys.put("layout/fragment_photo_processing_0", com.garrorix.garrorix.R.layout.fragment_photo_processing);
      sKeys.put("layout/fragment_preview_tab_0", com.garrorix.garrorix.R.layout.fragment_preview_tab);
      sKeys.put("layout/fragment_product_0", com.garrorix.garrorix.R.layout.fragment_product);
      sKeys.put("layout/fragment_product_description_0", com.garrorix.garrorix.R.layout.fragment_product_description);
      sKeys.put("layout/fragment_profile_0", com.garrorix.garrorix.R.layout.fragment_profile);
      sKeys.put("layout/fragment_rearrange_pages_0", com.garrorix.garrorix.R.layout.fragment_rearrange_pages);
      sKeys.put("layout/fragment_region_0", com.garrorix.garrorix.R.layout.fragment_region);
      sKeys.put("layout/fragment_saved_items_list_0", com.garrorix.garrorix.R.layout.fragment_saved_items_list);
      sKeys.put("layout/fragment_shipping_address_0", com.garrorix.garrorix.R.layout.fragment_shipping_address);
      sKeys.put("layout/fragment_side_menu_0", com.garrorix.garrorix.R.layout.fragment_side_menu);
      sKeys.put("layout/fragment_sign_in_0", com.garrorix.garrorix.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", com.garrorix.garrorix.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_subcategories_list_0", com.garrorix.garrorix.R.layout.fragment_subcategories_list);
      sKeys.put("layout/fragment_subcategory_list_0", com.garrorix.garrorix.R.layout.fragment_subcategory_list);
      sKeys.put("layout/fragment_tabbed_item_list_0", com.garrorix.garrorix.R.layout.fragment_tabbed_item_list);
      sKeys.put("layout/fragment_upload_0", com.garrorix.garrorix.R.layout.fragment_upload);
      sKeys.put("layout/general_dialog_0", com.garrorix.garrorix.R.layout.general_dialog);
      sKeys.put("layout/item_about_page_0", com.garrorix.garrorix.R.layout.item_about_page);
      sKeys.put("layout/item_banner_0", com.garrorix.garrorix.R.layout.item_banner);
      sKeys.put("layout/item_gift_wrap_design_0", com.garrorix.garrorix.R.layout.item_gift_wrap_design);
      sKeys.put("layout/item_list_notification_page_0", com.garrorix.garrorix.R.layout.item_list_notification_page);
      sKeys.put("layout/layout_address_field_0", com.garrorix.garrorix.R.layout.layout_address_field);
      sKeys.put("layout/layout_album_page_0", com.garrorix.garrorix.R.layout.layout_album_page);
      sKeys.put("layout/layout_album_preview_tab_0", com.garrorix.garrorix.R.layout.layout_album_preview_tab);
      sKeys.put("layout/layout_bottle_preview_0", com.garrorix.garrorix.R.layout.layout_bottle_preview);
      sKeys.put("layout/layout_canvas_preview_item_0", com.garrorix.garrorix.R.layout.layout_canvas_preview_item);
      sKeys.put("layout/layout_canvas_preview_tab_0", com.garrorix.garrorix.R.layout.layout_canvas_preview_tab);
      sKeys.put("layout/layout_carousel_item_0", com.garrorix.garrorix.R.layout.layout_carousel_item);
      sKeys.put("layout/layout_carousel_main_page_category_0", com.garrorix.garrorix.R.layout.layout_carousel_main_page_category);
      // The right-to-left and default tags of layout_cart_item share one id, as do those of
      // layout_cart_item_container just below.
      sKeys.put("layout-ldrtl/layout_cart_item_0", com.garrorix.garrorix.R.layout.layout_cart_item);
      sKeys.put("layout/layout_cart_item_0", com.garrorix.garrorix.R.layout.layout_cart_item);
      sKeys.put("layout/layout_cart_item_container_0", com.garrorix.garrorix.R.layout.layout_cart_item_container);
      sKeys.put("layout-ldrtl/layout_cart_item_container_0", com.garrorix.garrorix.R.layout.layout_cart_item_container);
      sKeys.put("layout/layout_cart_item_swipe_buttons_0", com.garrorix.garrorix.R.layout.layout_cart_item_swipe_buttons);
      sKeys.put("layout/layout_cases_preview_tab_0", com.garrorix.garrorix.R.layout.layout_cases_preview_tab);
      sKeys.put("layout/layout_cases_product_page_0", com.garrorix.garrorix.R.layout.layout_cases_product_page);
      sKeys.put("layout/layout_color_0", com.garrorix.garrorix.R.layout.layout_color);
      sKeys.put("layout/layout_common_case_preview_0", com.garrorix.garrorix.R.layout.layout_common_case_preview);
      sKeys.put("layout/layout_common_gift_preview_0", com.garrorix.garrorix.R.layout.layout_common_gift_preview);
      sKeys.put("layout/layout_counter_0", com.garrorix.garrorix.R.layout.layout_counter);
      sKeys.put("layout/layout_country_0", com.garrorix.garrorix.R.layout.layout_country);
      sKeys.put("layout/layout_coupon_item_0", com.garrorix.garrorix.R.layout.layout_coupon_item);
      sKeys.put("layout/layout_design_spotlight_0", com.garrorix.garrorix.R.layout.layout_design_spotlight);
      sKeys.put("layout/layout_door_hanger_preview_0", com.garrorix.garrorix.R.layout.layout_door_hanger_preview);
      sKeys.put("layout/layout_double_paged_spread_view_0", com.garrorix.garrorix.R.layout.layout_double_paged_spread_view);
      sKeys.put("layout/layout_dropbox_folder_item_0", com.garrorix.garrorix.R.layout.layout_dropbox_folder_item);
      sKeys.put("layout/layout_dropbox_galery_photo_item_0", com.garrorix.garrorix.R.layout.layout_dropbox_galery_photo_item);
      sKeys.put("layout/layout_edit_context_menu_item_0", com.garrorix.garrorix.R.layout.layout_edit_context_menu_item);
      sKeys.put("layout/layout_editor_tab_btn_0", com.garrorix.garrorix.R.layout.layout_editor_tab_btn);
      sKeys.put("layout/layout_featured_item_0", com.garrorix.garrorix.R.layout.layout_featured_item);
      sKeys.put("layout/layout_galery_photo_folder_item_0", com.garrorix.garrorix.R.layout.layout_galery_photo_folder_item);
      sKeys.put("layout/layout_galery_photo_item_0", com.garrorix.garrorix.R.layout.layout_galery_photo_item);
      sKeys.put("layout/layout_gift_wrapping_0", com.garrorix.garrorix.R.layout.layout_gift_wrapping);
      sKeys.put("layout/layout_gifts_preview_tab_0", com.garrorix.garrorix.R.layout.layout_gifts_preview_tab);
      sKeys.put("layout/layout_heat_mug_preview_0", com.garrorix.garrorix.R.layout.layout_heat_mug_preview);
      sKeys.put("layout/layout_hero_banner_category_0", com.garrorix.garrorix.R.layout.layout_hero_banner_category);
      sKeys.put("layout/layout_in_love_mug_preview_0", com.garrorix.garrorix.R.layout.layout_in_love_mug_preview);
      sKeys.put("layout/layout_item_0", com.garrorix.garrorix.R.layout.layout_item);
      sKeys.put("layout/layout_item_variation_0", com.garrorix.garrorix.R.layout.layout_item_variation);
      sKeys.put("layout/layout_keychain_preview_0", com.garrorix.garrorix.R.layout.layout_keychain_preview);
      sKeys.put("layout/layout_label_special_0", com.garrorix.garrorix.R.layout.layout_label_special);
      sKeys.put("layout/layout_language_0", com.garrorix.garrorix.R.layout.layout_language);
      sKeys.put("layout/layout_menu_item_0", com.garrorix.garrorix.R.layout.layout_menu_item);
      sKeys.put("layout/layout_mug_preview_0", com.garrorix.garrorix.R.layout.layout_mug_preview);
      sKeys.put("layout/layout_order_item_0", com.garrorix.garrorix.R.layout.layout_order_item);
      sKeys.put("layout/layout_order_item_item_0", com.garrorix.garrorix.R.layout.layout_order_item_item);
      sKeys.put("layout/layout_passport_item_0", com.garrorix.garrorix.R.layout.layout_passport_item);
      sKeys.put("layout/layout_payment_method_item_0", com.garrorix.garrorix.R.layout.layout_payment_method_item);
      sKeys.put("layout/layout_pillow_preview_0", com.garrorix.garrorix.R.layout.layout_pillow_preview);
      sKeys.put("layout/layout_preview_item_new_0", com.garrorix.garrorix.R.layout.layout_preview_item_new);
      sKeys.put("layout/layout_preview_text_0", com.garrorix.garrorix.R.layout.layout_preview_text);
      sKeys.put("layout/layout_print_0", com.garrorix.garrorix.R.layout.layout_print);
      sKeys.put("layout/layout_print_item_0", com.garrorix.garrorix.R.layout.layout_print_item);
      sKeys.put("layout/layout_prints_preview_tab_0", com.garrorix.garrorix.R.layout.layout_prints_preview_tab);
      sKeys.put("layout/layout_product_page_0", com.garrorix.garrorix.R.layout.layout_product_page);
      sKeys.put("layout/layout_product_preview_0", com.garrorix.garrorix.R.layout.layout_product_preview);
      sKeys.put("layout/layout_quality_average_0", com.garrorix.garrorix.R.layout.layout_quality_average);
      sKeys.put("layout/layout_quality_poor_0", com.garrorix.garrorix.R.layout.layout_quality_poor);
      sKeys.put("layout/layout_rectangle_bagtag_preview_0", com.garrorix.garrorix.R.layout.layout_rectangle_bagtag_preview);
      // The ldrtl and default tags of layout_saved_item both map to its single id; with
      // fragment_editor, layout_cart_item and layout_cart_item_container these make the four keys
      // beyond one per layout.
      sKeys.put("layout-ldrtl/layout_saved_item_0", com.garrorix.garrorix.R.layout.layout_saved_item);
      sKeys.put("layout/layout_saved_item_0", com.garrorix.garrorix.R.layout.layout_saved_item);
      sKeys.put("layout/layout_self_full_category_0", com.garrorix.garrorix.R.layout.layout_self_full_category);
      sKeys.put("layout/layout_shop_by_category_item_0", com.garrorix.garrorix.R.layout.layout_shop_by_category_item);
      sKeys.put("layout/layout_spread_0", com.garrorix.garrorix.R.layout.layout_spread);
      sKeys.put("layout/layout_subcategory_0", com.garrorix.garrorix.R.layout.layout_subcategory);
      sKeys.put("layout/layout_subcategory_item_0", com.garrorix.garrorix.R.layout.layout_subcategory_item);
      sKeys.put("layout/layout_template_0", com.garrorix.garrorix.R.layout.layout_template);
      sKeys.put("layout/layout_theme_0", com.garrorix.garrorix.R.layout.layout_theme);
      sKeys.put("layout/layout_theme_preview_0", com.garrorix.garrorix.R.layout.layout_theme_preview);
      sKeys.put("layout/layout_thumbnail_0", com.garrorix.garrorix.R.layout.layout_thumbnail);
      sKeys.put("layout/layout_titled_category_0", com.garrorix.garrorix.R.layout.layout_titled_category);
      sKeys.put("layout/layout_toolbar_0", com.garrorix.garrorix.R.layout.layout_toolbar);
      sKeys.put("layout/layout_variation_list_item_0", com.garrorix.garrorix.R.layout.layout_variation_list_item);
      sKeys.put("layout/privacy_policy_dialog_0", com.garrorix.garrorix.R.layout.privacy_policy_dialog);
      // The last key; HashMap lookups do not depend on the order in which keys were put.
      sKeys.put("layout/toast_grey_0", com.garrorix.garrorix.R.layout.toast_grey);
    }
  }
}
