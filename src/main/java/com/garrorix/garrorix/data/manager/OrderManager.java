/*
 * Builds order requests from cart contents and sends them to the order API, and also wraps
 * payment, discount, shipping and order-list calls. placeOrder chains the steps: it fetches the
 * categories and caches them, loads the newest orders, forgets a saved order that was deleted,
 * converts the cart into an OrderRequestInfo, then creates or updates the order. The current order
 * id is kept in SharedPreferences under "ORDER_KEY", where 0 means no order. submitOrder reads
 * this id, and order creation and discounts write it. Frame positions are computed in product
 * coordinates from template fractions, margins and bleed.
 */
package com.garrorix.garrorix.data.manager;

import android.content.SharedPreferences;
import android.graphics.RectF;

import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.util.VariationGroupUtils;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.Margins;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.FrameType;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.data.model.order.CouponsRequestParam;
import com.garrorix.garrorix.data.model.order.Face;
import com.garrorix.garrorix.data.model.order.Frame;
import com.garrorix.garrorix.data.model.order.GiftWrapDesign;
import com.garrorix.garrorix.data.model.order.IsUploadedResult;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.data.model.order.OrderRequestInfo;
import com.garrorix.garrorix.data.model.order.OrderRequestInfoItem;
import com.garrorix.garrorix.data.model.order.OrientationRotate;
import com.garrorix.garrorix.data.model.order.PaymentResult;
import com.garrorix.garrorix.data.model.order.PaymentType;
import com.garrorix.garrorix.data.model.order.Upload;
import com.garrorix.garrorix.data.network.service.OrderApiService;
import com.garrorix.garrorix.data.network.service.ShippingApiService;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.ItemConfiguration;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.presentation.editor.template.TemplateSelector;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderManager {

    private final OrderApiService orderApi;
    private final ShippingApiService shippingApi;
    private final LocaleManager localeManager;
    private final CatalogRepository catalogRepository;
    private final TemplateCatalog templateRepository;
    private final FileUploadingManager fileUploadingManager;
    private final SharedPreferences preferences;

    /**
     * Set by setCategories inside placeOrder. buildOrderRequestInfo searches it, so it must run
     * after the categories are fetched.
     */
    private List<Category> categories;
    /**
     * In-memory cache of the designs; a null or empty list counts as not cached.
     */
    private List<GiftWrapDesign> giftWrapDesigns;


    @Inject
    public OrderManager(OrderApiService orderApi,
                        ShippingApiService shippingApi,
                        FileUploadingManager fileUploadingManager,
                        SharedPreferences preferences,
                        TemplateCatalog templateRepository,
                        CatalogRepository catalogRepository,
                        LocaleManager localeManager) {
        this.orderApi = orderApi;
        this.shippingApi = shippingApi;
        this.fileUploadingManager = fileUploadingManager;
        this.preferences = preferences;
        this.templateRepository = templateRepository;
        this.catalogRepository = catalogRepository;
        this.localeManager = localeManager;
    }

    /**
     * Storing the returned id makes the next submitOrder update this order instead of creating
     * another.
     */
    private void onOrderCreated(Order order) {
        saveOrderId(order.getId());
    }

    private void onDiscountApplied(Order order) {
        saveOrderId(order.getId());
    }

    /**
     * A null orientation is skipped. A name that is not an OrientationRotate constant is logged,
     * and the item keeps no orientation.
     */
    private void setOrientationFromProduct(Product product, OrderRequestInfoItem item) {
        try {
            if (product.getOrientation() != null) {
                item.setOrientation(OrientationRotate.valueOf(product.getOrientation()));
            }
        } catch (IllegalArgumentException ex) {
            Timber.e(ex, "OrientationRotate.valueOf(%s)", product.getOrientation());
        }
    }

    /**
     * Each shrink helper moves one edge of the rectangle inward by delta and changes the rectangle
     * in place.
     */
    private void shrinkBottom(RectF rect, float delta) {
        rect.set(rect.left, rect.top, rect.right, rect.bottom - delta);
    }

    private void shrinkLeft(RectF rect, float delta) {
        rect.set(rect.left + delta, rect.top, rect.right, rect.bottom);
    }

    private void shrinkRight(RectF rect, float delta) {
        rect.set(rect.left, rect.top, rect.right - delta, rect.bottom);
    }

    private void shrinkTop(RectF rect, float delta) {
        rect.set(rect.left, rect.top + delta, rect.right, rect.bottom);
    }

    /**
     * Converts an item's fractional template slot into absolute frame coordinates. Example: width
     * 200, height 100, margins 10/10/5/5 give an area of 180x90. A slot of x 0.5, y 0, w 0.5, h 1
     * gives (100, 5)-(190, 95). With bleed 4 (half is 2), the left and top edges move inward,
     * giving x 102, y 7, w 88, h 88.
     */
    private void layoutFrame(float offsetX, float offsetY, boolean hasMargins, Margins itemMargins, Frame frame,
                             float width, float height, TemplateConfiguration configuration,
                             ItemConfiguration itemConfiguration, boolean isPortrait, boolean isPhotoboard) {
        // Half the template bleed is taken from each edge that lies inside the product.
        float bleed = configuration.getBleed() / 2.0F;
        RectF outRect = new RectF();

        double productWidth = width - (hasMargins ? itemMargins.getLeft() + itemMargins.getRight() : 0.0);
        double productHeight = height - (hasMargins ? itemMargins.getTop() + itemMargins.getBottom() : 0.0);

        // For photoboards the area is turned to match the orientation: a 300x200 area on a
        // portrait product becomes 200x300.
        if (isPhotoboard && ((isPortrait && productWidth > productHeight) || (productHeight > productWidth && !isPortrait))) {
            double tempMeasurement = productWidth;
            productWidth = productHeight;
            productHeight = tempMeasurement;
        }

        float left = (float) ((hasMargins ? itemMargins.getLeft() : 0.0) + (float) (itemConfiguration.getX() * productWidth)) + offsetX;
        float top = (float) ((hasMargins ? itemMargins.getTop() : 0.0) + (float) (itemConfiguration.getY() * productHeight)) + offsetY;
        float right = left + (float)(itemConfiguration.getWidth() * productWidth);
        float bottom = top + (float)(itemConfiguration.getHeight() * productHeight);
        outRect.set(left, top, right, bottom);

        // An edge at 0, or one that reaches the product extent (within 0.01), keeps its full size.
        if (outRect.left > 0) {
            shrinkLeft(outRect, bleed);
        }

        if (outRect.right < productWidth - 0.01) {
            shrinkRight(outRect, bleed);
        }

        if (outRect.top > 0) {
            shrinkTop(outRect, bleed);
        }

        if (outRect.bottom < productHeight - 0.01) {
            shrinkBottom(outRect, bleed);
        }

        frame.setX(outRect.left);
        frame.setW(outRect.width());
        frame.setY(outRect.top);
        frame.setH(outRect.height());
    }

    /**
     * Only for the two wood-frame UI types with an orientation set: Portrait becomes Landscape,
     * and any other value becomes Portrait. Each call changes the product again.
     */
    private void toggleOrientation(Product product, Item catalogItem) {
        // toggle orientation
        if ((catalogItem.getUIType() == Item.UI_TYPE_WOOD_FRAME_2 || catalogItem.getUIType() == Item.UI_TYPE_WOOD_FRAME_3) && product.getOrientation() != null) {
            String oriantation = product.getOrientation();
            if(oriantation.equals(OrientationRotate.Portrait.name())){
                product.setOrientation(OrientationRotate.Landscape.name());
            } else {
                product.setOrientation(OrientationRotate.Portrait.name());
            }
        }
    }

    /**
     * Returns null when the preview or any plain page photo has no upload id (0); emitOrderRequest
     * turns that into NoUploadsException. Each cart item becomes one OrderRequestInfoItem. It
     * holds one Upload per single page, per photobook page, or per left/right spread.
     */
    private OrderRequestInfo buildOrderRequestInfo(List<CartItem> cartItems, PaymentMethod paymentMethod) {
        OrderRequestInfo orderRequestInfo = new OrderRequestInfo();
        orderRequestInfo.setPaymentType(toPaymentType(paymentMethod));
        orderRequestInfo.setCountryId(localeManager.getCountry() != null ? localeManager.getCountry().getId() : null);

        List<OrderRequestInfoItem> requestItems = new ArrayList<>();

        for (CartItem cartItem : cartItems) {
            Timber.d("createOrderRequestInfo cartItem = %s", cartItem);
            Product product = cartItem.getProduct();
            // Holds the template type of the previous page within the same cart item, so a right
            // page can tell whether it follows a double page.
            TemplateConfiguration.PageType prevPageType = null;

            OrderRequestInfoItem item = new OrderRequestInfoItem();
            Item catalogItem = cartItem.getProduct().getItem();
            Category cat = null;
            // If no category matches, cat stays null and template selection receives UI type 0.
            for (Category category : categories) {
                if (category.getId() == catalogItem.getCategoryId()) {
                    cat = category;
                    break;
                }
            }

            item.setItemID(VariationGroupUtils.parseVariationId(cartItem.getProduct().getVariation(), catalogItem));
            item.setPreview(fileUploadingManager.getUploadId(cartItem.getPreviewUrl()));
            if (item.getPreview() == 0) {
                Timber.e("FileUploadingManager createOrderRequestInfo: preview upload null");
                return null;
            }
            item.setQuantity(cartItem.getProductQuantity());
            item.setGiftWrap(cartItem.getIsGiftWrap());
            item.setGiftWrapNotes(cartItem.getGiftNotes());
            item.setGiftWrapDesignId(cartItem.getGiftDesignId());
            ArrayList<Upload> uploads = new ArrayList<>();
            Upload upload = null;
            List<Frame> frames = null;
            for (final ProductPage productPage : product.getPageList()) {
                Timber.d("createOrderRequestInfo: getPhotoList size : %s", productPage.getPhotoList().size());
                // An Upload stays open across a left page and the next right page; it is reset to
                // null after being added below.
                if (upload == null) {
                    upload = new Upload();
                    frames = new ArrayList<>();
                }
                if (productPage.getTheme() != null) {
                    upload.setThemeItemID(productPage.getTheme().getThemeItemId());
                }
                boolean isPortrait = false, isPhotoboard = false;
                if (productPage.getCoverType() != null) {
                    upload.setCover(productPage.getCoverTypeEnum());
                    upload.setText(productPage.getTitle());
                }

                // Any product orientation makes the product a photoboard for layoutFrame.
                if (product.getOrientation() != null) {
                    isPhotoboard = true;
                    final OrientationRotate portrait = OrientationRotate.Portrait;
                    isPortrait = portrait.name().equals(product.getOrientation());
                    upload.setOrientation(isPortrait ? portrait : OrientationRotate.Landscape);
                }

                // Cover pages use the cover templates. Other pages use templates chosen by
                // category and page item UI type, and the page's template id then picks one.
                List<TemplateConfiguration> templates = productPage.getCoverType() == null
                        ? TemplateSelector.selectTemplates(cat != null ? cat.getUIType() : 0, productPage.getItem().getUIType(), templateRepository)
                        : templateRepository.getCoverTemplates();

                TemplateConfiguration configuration = LocaleUtils.findConfigurationById(productPage.getTemplate(), templates);
                Dimensions pageDimensions = productPage.getItem().getDimensions();

                // Portrait products swap the page dimensions, e.g. 30x20 becomes 20x30, before
                // frames are laid out.
                if (product.getOrientation() != null && product.getOrientation().equals(OrientationRotate.Portrait.name())) {
                    double width = pageDimensions.getWidth();
                    pageDimensions.setWidth(pageDimensions.getHeight());
                    pageDimensions.setHeight(width);
                }

                List<GalleryPhoto> items = productPage.getPhotoList();

                // Left pages and all photobook pages set the first page number. A right page sets
                // the second number on the same Upload, and it clears its photo list when it
                // follows a double-page template.
                if (productPage.getPageNum() != 0) {
                    if (productPage.getSideEnum() == AlbumPage.Side.Left || catalogItem.isPhotobook()) {
                        upload.setPageNumber(productPage.getPageNum());
                    } else if (productPage.getSideEnum() == AlbumPage.Side.Right) {
                        upload.setPageNumberSecond(productPage.getPageNum());
                        if (prevPageType == TemplateConfiguration.PageType.DoublePage) {
                            productPage.getPhotoList().clear();
                        }
                    }
                }
                prevPageType = configuration.getType();

                // Pages with theme frames send one Frame per theme frame. Otherwise frames come
                // from the page photos and template slots.
                if (productPage.getFrames() != null && productPage.getFrames().size() > 0) {
                    for (ThemeFrame frame : productPage.getFrames()) {
                        Frame frameInfo = new Frame();
                        // Theme frame id -1 means a photo covering the whole page from the origin,
                        // with no theme frame id or position.
                        if (frame.getThemeItemFrameId() == -1) {
                            frameInfo.setUploadID(fileUploadingManager.getUploadId(frame.getGalleryPhoto().getPath()));
                            frameInfo.setX(0);
                            frameInfo.setY(0);
                            frameInfo.setW((float) pageDimensions.getWidth());
                            frameInfo.setH((float) pageDimensions.getHeight());
                            frames.add(frameInfo);
                            continue;
                        }
                        frameInfo.setThemeItemFrameID(frame.getThemeItemFrameId());
                        frameInfo.setPosition(frame.getPosition());
                        // The frame type is an ordinal into FrameType. Photo frames get an upload
                        // id; Text frames get text, a color and a font when the font id is not 0.
                        switch (FrameType.values()[frame.getType()]) {
                            case Photo:
                                frameInfo.setUploadID(fileUploadingManager.getUploadId(frame.getGalleryPhoto().getPath()));
                                break;
                            case Text:
                                frameInfo.setText(frame.getText());
                                frameInfo.setColorID(frame.getColorId());
                                if (frame.getFontId() != 0) {
                                    frameInfo.setFontID(frame.getFontId());
                                }
                                break;
                        }
                        frames.add(frameInfo);
                    }
                } else if (items.size() > 0) {

                    int itemNum = 0;
                    // Fit pages send only the first photo. Other pages send one frame per template
                    // slot, reading the photo at the same index, so the page needs at least that
                    // many photos.
                    while (itemNum < (productPage.getScaleTypeEnum() == AlbumPage.ScaleType.Fit ? 1 : configuration.getItems().size())) {
                        GalleryPhoto galleryPhoto = items.get(itemNum);
                        float newWidth = 0, newHeight = 0, offsetY = 0, offsetX = 0;

                        Timber.d("createOrderRequestInfo #%d galleryPhoto %s", itemNum, galleryPhoto);
                        Frame frameInfo = new Frame();
                        frameInfo.setUploadID(fileUploadingManager.getUploadId(galleryPhoto.getPath()));
                        if (frameInfo.getUploadID() == 0) {
                            Timber.e("FileUploadingManager createOrderRequestInfo: upload null");
                            return null;
                        }
                        frameInfo.setIsSecondPage(productPage.getSideEnum() == AlbumPage.Side.Right);
                        // Passport types have no margins. The photobook UI types follow the
                        // product's margin flag, but never on double pages.
                        boolean hasMargins = !ItemUtils.isPassportType(product.getItem().getUIType());
                        if (product.getItem().getUIType() == Item.UI_TYPE_PHOTOBOOK || product.getItem().getUIType() == Item.UI_TYPE_PHOTOBOOK_1040 || product.getItem().getUIType() == Item.UI_TYPE_PHOTOBOOK_1020) {
                            hasMargins = product.isHasMargins() && configuration.getType() != TemplateConfiguration.PageType.DoublePage;
                        }
                        // A double-page template spans two page widths.
                        float frameWidth = configuration.getType() == TemplateConfiguration.PageType.DoublePage ? (float) pageDimensions.getWidth() * 2 : (float) pageDimensions.getWidth();
                        float frameHeight = (float) pageDimensions.getHeight();

                        // Fit scales the photo to fit within the page and centres it. Example:
                        // page 300x200, photo 600x300 give ratios 0.5 and 0.667. The smaller ratio
                        // is 0.5, so offsetY = (200-150)/2 = 25 and the frame area is 300x150.
                        if (productPage.getScaleTypeEnum() == AlbumPage.ScaleType.Fit) {
                            int destinationWidth = (int) pageDimensions.getWidth();
                            int destinationHeight = (int) pageDimensions.getHeight();

                            int imageWidth = galleryPhoto.getWidth();
                            int imageHeight = galleryPhoto.getHeight();

                            float widthRatio = destinationWidth / (float) imageWidth;
                            float heightRatio = destinationHeight / (float) imageHeight;

                            newWidth = widthRatio;
                            newHeight = widthRatio;

                            if (heightRatio < widthRatio) {
                                offsetX = (destinationWidth - galleryPhoto.getWidth() * heightRatio) / 2;
                                newWidth = heightRatio;
                                newHeight = heightRatio;
                            } else {
                                offsetY = (destinationHeight - galleryPhoto.getHeight() * widthRatio) / 2;
                            }

                            frameWidth = galleryPhoto.getWidth() * newWidth;
                            frameHeight = galleryPhoto.getHeight() * newHeight;
                        }

                        layoutFrame(offsetX, offsetY, hasMargins, product.getItem().getMargins(), frameInfo, frameWidth, frameHeight,
                                configuration, configuration.getItems().get(itemNum), isPortrait, isPhotoboard);

                        // The detected face centre is passed on as percentages.
                        if (galleryPhoto.getFacePosition() != null) {
                            Face face = new Face();
                            face.setX(galleryPhoto.getFacePosition().getCenterXPosPercent());
                            face.setY(galleryPhoto.getFacePosition().getCenterYPosPercent());
                            frameInfo.setFace(face);
                        }
                        frames.add(frameInfo);

                        itemNum++;
                    }
                }
                // A left page of a non-photobook stays open so the following right page joins the
                // same Upload. Single pages (number 0), right pages and photobook pages close it.
                if (productPage.getPageNum() == 0 || productPage.getSideEnum() == AlbumPage.Side.Right || catalogItem.isPhotobook()) {
                    upload.setFrames(frames);
                    uploads.add(upload);
                    upload = null;
                }
            }

            // The orientation toggle runs after the uploads are built, so only the item's
            // orientation sees the toggled value.
            toggleOrientation(product, catalogItem);
            setOrientationFromProduct(product, item);

            item.setUploads(uploads);
            requestItems.add(item);
        }

        orderRequestInfo.setItems(requestItems);

        return orderRequestInfo;
    }

    /**
     * A null payment method, or one not listed, maps to null; CashOnDelivery maps to COD.
     */
    private PaymentType toPaymentType(PaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            return null;
        }
        switch (paymentMethod) {
            case CyberSource:
                return PaymentType.CyberSource;
            case PayPal:
                return PaymentType.PayPal;
            case Checkout:
                return PaymentType.Checkout;
            case CheckoutEU:
                return PaymentType.CheckoutEU;
            case LiqPay:
                return PaymentType.LiqPay;
            case KNet:
                return PaymentType.KNet;
            case CashOnDelivery:
                return PaymentType.COD;
        }

        return null;
    }

    /**
     * Place new order based on {@link CartItem}
     *
     * @param cartItems {@link List} of {@link CartItem}
     *
     * @return {@link Observable} with order
     */
    public Observable<Order> placeOrder(List<CartItem> cartItems, PaymentMethod paymentMethod) {
        // Each step runs after the previous one emits. A missing upload ends the chain with
        // NoUploadsException, and a successful create or update stores the returned order id.
        Timber.d("CALL! 6");
        return catalogRepository
            .fetchCategories()
            .doOnNext(this::setCategories)
            .flatMap(this::loadFirstOrderPage)
            .doOnNext(this::clearDeletedOrderId)
            .flatMap(orders -> createOrderRequest(cartItems, paymentMethod, orders))
            .flatMap(this::submitOrder)
            .doOnNext(this::onOrderCreated);
    }

    /**
     * Executes payment for current order
     *
     * @return {@link Observable} with result of payment
     */
    public Observable<PaymentResult> payOrder(int orderId, CouponsRequestParam requestParams) {
        return orderApi.pay(orderId, requestParams);
    }

    public void clearOrderId() {
        // With id 0, the next submitOrder creates a new order.
        saveOrderId(0);
    }

    /**
     * The key is shared with getSavedOrderId, and apply() writes in the background.
     */
    void saveOrderId(int orderId) {
        preferences.edit()
            .putInt("ORDER_KEY", orderId)
            .apply();
    }

    /**
     * Applies coupon to current order
     *
     * @param couponId coupon ids
     *
     * @return {@link Observable} with order
     */
    public Observable<Order> applyDiscount(int orderId, List<String> couponId) {
        CouponsRequestParam requestParams = new CouponsRequestParam();
        requestParams.setCoupons(couponId);
        return orderApi.setDiscount(orderId, requestParams)
            .doOnNext(this::onDiscountApplied);
    }

    /** Submits payment for PayPal*/
    public Observable<PaymentResult> verifyPaypalPayment(int orderId, int paymentId, String payment) {
        return orderApi.verifyPaypal(orderId, paymentId, payment);
    }

    /**
     * Calculates shipping rate
     *
     * @param orderId current order's id
     *
     * @return {@link Observable} with order
     */
    public Observable<Order> calculateShippingRate(int orderId, PaymentMethod paymentMethod) {
        PaymentType paymentType = toPaymentType(paymentMethod);
        // A null payment type is sent as COD. The API receives the enum ordinal, so it depends on
        // PaymentType's declaration order.
        return shippingApi.calculateRate(orderId, (paymentType == null ? PaymentType.COD : paymentType).ordinal());
    }

    /** Fetches available gift wrap designs */
    public Observable<List<GiftWrapDesign>> getGiftWrapDesigns() {
        // Returns the cached designs when present; otherwise it fetches them and caches the
        // result.
        return giftWrapDesigns != null && !giftWrapDesigns.isEmpty() ? Observable.just(giftWrapDesigns)
            : orderApi.getGiftWrapDesign().doOnNext(this::setGiftWrapDesigns);
    }

    public Observable<Order> getOrder(int orderId) {
        return orderApi.getOrder(orderId);
    }

    /** Returns order fee*/
    public float getOrderFee() {
        // Returns 0 when nothing is stored; nothing in this class writes the value.
        return preferences.getFloat("order_fee_key", 0);
    }

    /** Returns current order id if exists*/
    public int getSavedOrderId() {
        return preferences.getInt("ORDER_KEY", 0);
    }

    public Observable<List<Order>> getOrdersPage(int page) {
        // Uses 10 orders per page: page 1 gives offset 0 and page 3 gives offset 20. A page of 0
        // or less is treated as page 1.
        int offset = ((page <= 0 ? 1 : page) - 1) * 10;
        return getOrders(10, offset);
    }

    /** Fetches page with orders from server */
    public Observable<List<Order>> getOrders(int perPage, int offset) {
        return orderApi.getOrders(perPage, offset);
    }


    public Observable<IsUploadedResult> checkUploaded(int orderId) {
        return orderApi.isUploaded(orderId);
    }

    private void setGiftWrapDesigns(List<GiftWrapDesign> designs) {
        giftWrapDesigns = designs;
    }

    private void setCategories(List<Category> categories) {
        Timber.d("CALL! 7");
        // Replaces any earlier list with a new list holding the fetched categories.
        this.categories = new ArrayList<>();
        this.categories.clear();
        this.categories.addAll(categories);
    }

    /**
     * The categories argument is ignored. Only the newest 10 orders are loaded for the
     * deleted-order check.
     */
    private Observable<List<Order>> loadFirstOrderPage(List<Category> categories) {
        return getOrdersPage(1);
    }

    /**
     * If the saved order is among these orders and marked deleted, the id is reset to 0, so
     * submitOrder creates a new order.
     */
    private void clearDeletedOrderId(List<Order> orders) {
        Timber.d("CALL! 8");
        int currentOrderId = getSavedOrderId();
        for (Order order : orders) {
            if (order.getId() == currentOrderId && order.isIsDeleted()) {
                saveOrderId(0);
            }
        }
    }

    /**
     * Emits exactly one request and completes, or emits an error when building returned null.
     */
    private void emitOrderRequest(List<CartItem> cartItems, PaymentMethod paymentMethod, Subscriber<? super OrderRequestInfo> subscriber) {
        Timber.d("CALL! 9");
        OrderRequestInfo orderRequestInfo = buildOrderRequestInfo(cartItems, paymentMethod);
        if (orderRequestInfo != null) {
            subscriber.onNext(orderRequestInfo);
            subscriber.onCompleted();
        } else {
            subscriber.onError(new NoUploadsException());
        }
    }

    private Observable<OrderRequestInfo> createOrderRequest(List<CartItem> cartItems, PaymentMethod paymentMethod, List<Order> orders) {
        // The request is built on each subscription, inside the subscriber's callback.
        return Observable.<OrderRequestInfo>unsafeCreate(subscriber -> emitOrderRequest(cartItems, paymentMethod, subscriber));
    }

    /**
     * A saved id of 0 creates a new order; any other id updates that order.
     */
    private Observable<Order> submitOrder(OrderRequestInfo orderRequestInfo) {
        Timber.d("CALL! 10");
        int currentOrderId = getSavedOrderId();
        orderRequestInfo.setAdjustDeviceId(AnalyticsManager.getAdid());
        orderRequestInfo.setAmplitudeDeviceId(AnalyticsManager.getAppLanguage());
        if (currentOrderId == 0) {
            return orderApi.create(orderRequestInfo);
        }
        return orderApi.update(currentOrderId, orderRequestInfo);
    }

    /**
     * Signals that a preview or photo had no upload id when the request was built.
     */
    public static class NoUploadsException extends Exception {

    }
}
