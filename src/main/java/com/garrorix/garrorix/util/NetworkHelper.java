/*
 * Static helpers for the app's HTTP setup: adding a TLS socket factory to an OkHttpClient.Builder
 * on pre-Lollipop devices, choosing a server address from a system property or a string resource,
 * checking the active connection, and building a Gson with the app's enum and RealmList adapters.
 * The class has no fields, so none of the methods keeps state and they can be called in any order;
 * it is abstract and holds only static members.
 */
package com.garrorix.garrorix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.garrorix.garrorix.network.interceptor.ssl.TlsSocketFactory;
import com.garrorix.garrorix.core.network.interceptor.ssl.TlsTrustManager;
import com.garrorix.garrorix.network.error.ServerErrorType;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.address.DeliveryType;
import com.garrorix.garrorix.data.model.common.CurrencyType;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.data.model.common.HeroBannerVersion;
import com.garrorix.garrorix.data.model.common.MainLayoutType;
import com.garrorix.garrorix.data.model.common.OrientationType;
import com.garrorix.garrorix.data.model.common.PreviewContainer;
import com.garrorix.garrorix.data.model.common.Thumbnail;
import com.garrorix.garrorix.data.model.common.UserLanguage;
import com.garrorix.garrorix.data.model.common.item.FigureType;
import com.garrorix.garrorix.data.model.common.item.MaskDto;
import com.garrorix.garrorix.data.model.common.item.RectDto;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import com.garrorix.garrorix.data.model.common.item.themes.FontDto;
import com.garrorix.garrorix.data.model.common.item.themes.FrameType;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeItemFrameDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeTextCursorPosition;
import com.garrorix.garrorix.data.model.order.CouponApplyLevel;
import com.garrorix.garrorix.data.model.order.CouponValueType;
import com.garrorix.garrorix.data.model.order.CoverType;
import com.garrorix.garrorix.data.model.order.DisplayStatus;
import com.garrorix.garrorix.data.model.order.OrderItemsStatus;
import com.garrorix.garrorix.data.model.order.OrderPayStatus;
import com.garrorix.garrorix.data.model.order.OrientationRotate;
import com.garrorix.garrorix.data.model.order.PaymentType;
import com.garrorix.garrorix.data.model.order.UploadStatus;
import com.garrorix.garrorix.data.network.deserializer.AddressTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.CouponApplyLevelDeserializer;
import com.garrorix.garrorix.data.network.deserializer.CouponValueTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.CoverTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.CurrencyTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.DeliveryTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.DisplayStatusDeserializer;
import com.garrorix.garrorix.data.network.deserializer.ErrorAPITypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.FigureTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.FrameTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.HeroBannerVersionDeserializer;
import com.garrorix.garrorix.data.network.deserializer.MainLayoutTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.OrderItemsStatusDeserializer;
import com.garrorix.garrorix.data.network.deserializer.OrderPayStatusDeserializer;
import com.garrorix.garrorix.data.network.deserializer.OrientationRotateDeserializer;
import com.garrorix.garrorix.data.network.deserializer.OrientationTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.PaymentTypeDeserializer;
import com.garrorix.garrorix.data.network.deserializer.RealmListDeserializer;
import com.garrorix.garrorix.data.network.deserializer.ThemeTextCursorPositionDeserializer;
import com.garrorix.garrorix.data.network.deserializer.UploadStatusDeserializer;
import com.garrorix.garrorix.data.network.deserializer.UserLanguageDeserializer;
import com.garrorix.garrorix.data.network.serializer.CurrencyTypeSerializer;
import com.garrorix.garrorix.data.network.serializer.EnumTypeSerializer;

import io.realm.RealmList;

import timber.log.Timber;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;

public abstract class NetworkHelper {

    /**
     * Changes the builder only below API 21 (LOLLIPOP), so API 20 and lower take the branch; on 21
     * and above it only logs the level and returns, leaving the builder as it was.
     */
    public static void enableTls12OnOldVersions(OkHttpClient.Builder builder) {
        int api = Build.VERSION.SDK_INT;
        Timber.d("enableTls12OnOldVersions api = %d", api);
        if (api < Build.VERSION_CODES.LOLLIPOP) {
            try {
                // OkHttp's sslSocketFactory overload takes the factory and a trust manager
                // together; if building either object throws one of the three checked exceptions
                // below, nothing is set and the builder keeps its previous settings, so the client
                // can still be built.
                builder.sslSocketFactory(new TlsSocketFactory(), new TlsTrustManager(null));
            } catch (KeyManagementException ex) {
                // Failures are only logged, not rethrown, so callers get no signal that the TLS
                // setup was skipped.
                Timber.e(ex);
          } catch (NoSuchAlgorithmException ex) {
                Timber.e(ex);
          } catch (KeyStoreException ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * A server address setting: the string resource, unless the Java system property of the given
     * name is set for this run.
     */
    public static String getAddress(Context context, int resId, String property) {
        // context.getString(resId) is evaluated before System.getProperty runs, so resId must name
        // an existing string even when the property is set, otherwise Resources.NotFoundException
        // is thrown.
        return System.getProperty(property, context.getString(resId));
    }

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network, e.g. in airplane mode; the null check turns that
        // into false instead of a NullPointerException.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is still connecting, or is disconnected, also yields false
        // because isConnected must be true.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a new Gson on every call. Most enum types get a type-specific deserializer plus a
     * serializer; CurrencyType has its own serializer, the others share the generic
     * EnumTypeSerializer, and MainLayoutType is registered with a deserializer only, so writing it
     * falls back to whatever Gson does without a custom adapter for it.
     */
    public static Gson createGson() {
        // registerTypeAdapter matches the registered type itself, not its subclasses, and the
        // anonymous TypeToken subclasses capture the full RealmList<X> type, so a RealmList of an
        // element type not listed here is not read by RealmListDeserializer and needs its own
        // line. A serializer and a deserializer may be registered in separate calls for one type,
        // since each adapter covers only the direction it implements and Gson passes the other
        // direction to the next adapter.
        return new GsonBuilder()
            .registerTypeAdapter(CurrencyType.class, new CurrencyTypeDeserializer())
            .registerTypeAdapter(CurrencyType.class, new CurrencyTypeSerializer())
            .registerTypeAdapter(CouponApplyLevel.class, new CouponApplyLevelDeserializer())
            .registerTypeAdapter(CouponApplyLevel.class, new EnumTypeSerializer<CouponApplyLevel>())
            .registerTypeAdapter(CouponValueType.class, new CouponValueTypeDeserializer())
            .registerTypeAdapter(CouponValueType.class, new EnumTypeSerializer<CouponValueType>())
            .registerTypeAdapter(DisplayStatus.class, new DisplayStatusDeserializer())
            .registerTypeAdapter(DisplayStatus.class, new EnumTypeSerializer<DisplayStatus>())
            .registerTypeAdapter(OrderPayStatus.class, new OrderPayStatusDeserializer())
            .registerTypeAdapter(OrderPayStatus.class, new EnumTypeSerializer<OrderPayStatus>())
            .registerTypeAdapter(PaymentType.class, new PaymentTypeDeserializer())
            .registerTypeAdapter(MainLayoutType.class, new MainLayoutTypeDeserializer())
            .registerTypeAdapter(PaymentType.class, new EnumTypeSerializer<PaymentType>())
            .registerTypeAdapter(OrientationType.class, new OrientationTypeDeserializer())
            .registerTypeAdapter(OrientationType.class, new EnumTypeSerializer<OrientationType>())
            .registerTypeAdapter(AddressType.class, new AddressTypeDeserializer())
            .registerTypeAdapter(AddressType.class, new EnumTypeSerializer<AddressType>())
            .registerTypeAdapter(OrderItemsStatus.class, new OrderItemsStatusDeserializer())
            .registerTypeAdapter(OrderItemsStatus.class, new EnumTypeSerializer<OrderItemsStatus>())
            .registerTypeAdapter(HeroBannerVersion.class, new HeroBannerVersionDeserializer())
            .registerTypeAdapter(HeroBannerVersion.class, new EnumTypeSerializer<HeroBannerVersion>())
            .registerTypeAdapter(UploadStatus.class, new UploadStatusDeserializer())
            .registerTypeAdapter(UploadStatus.class, new EnumTypeSerializer<UploadStatus>())
            .registerTypeAdapter(CoverType.class, new CoverTypeDeserializer())
            .registerTypeAdapter(CoverType.class, new EnumTypeSerializer<CoverType>())
            .registerTypeAdapter(OrientationRotate.class, new OrientationRotateDeserializer())
            .registerTypeAdapter(OrientationRotate.class, new EnumTypeSerializer<OrientationRotate>())
            .registerTypeAdapter(DeliveryType.class, new EnumTypeSerializer<DeliveryType>())
            .registerTypeAdapter(DeliveryType.class, new DeliveryTypeDeserializer())
            .registerTypeAdapter(ServerErrorType.class, new EnumTypeSerializer<ServerErrorType>())
            .registerTypeAdapter(ServerErrorType.class, new ErrorAPITypeDeserializer())
            .registerTypeAdapter(FigureType.class, new EnumTypeSerializer<FigureType>())
            .registerTypeAdapter(FigureType.class, new FigureTypeDeserializer())
            .registerTypeAdapter(FrameType.class, new EnumTypeSerializer<FrameType>())
            .registerTypeAdapter(FrameType.class, new FrameTypeDeserializer())
            .registerTypeAdapter(ThemeTextCursorPosition.class, new EnumTypeSerializer<ThemeTextCursorPosition>())
            .registerTypeAdapter(ThemeTextCursorPosition.class, new ThemeTextCursorPositionDeserializer())
            .registerTypeAdapter(UserLanguage.class, new EnumTypeSerializer<UserLanguage>())
            .registerTypeAdapter(UserLanguage.class, new UserLanguageDeserializer())
            // register RealmList
            .registerTypeAdapter(new TypeToken<RealmList<MaskDto>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<Data>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<Thumbnail>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<Integer>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<PreviewContainer>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<ThemeDto>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<ThemeItemFrameDto>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<FontDto>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<ColorDto>>() {}.getType(), new RealmListDeserializer<>())
            .registerTypeAdapter(new TypeToken<RealmList<RectDto>>() {}.getType(), new RealmListDeserializer<>())
            .create();
    }
}
