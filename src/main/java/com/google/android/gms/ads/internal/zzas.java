package com.google.android.gms.ads.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzadh;
import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzoo;
import com.google.android.gms.internal.ads.zzoq;
import com.google.android.gms.internal.ads.zzpw;
import com.google.android.gms.internal.ads.zzpx;
import com.google.android.gms.internal.ads.zzxe;
import com.google.android.gms.internal.ads.zzxz;
import com.google.android.gms.internal.ads.zzyc;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.strings.StringTable;

/**
 * Native ad helper functions.
 */
@zzadh
@ParametersAreNonnullByDefault
public final class zzas {

    /**
     * Create a handler for the given native ads.
     *
     * @param nativeContent Instance for the native content ad.
     * @param nativeApp     Instance for the native app install ad.
     * @param controller    Object handed to the handler.
     * @return Instance of the handler.
     */
    @VisibleForTesting
    static zzv<zzaqw> zza(@Nullable zzxz nativeContent, @Nullable zzyc nativeApp, zzac controller) {
        // The controller is passed between the two ads, in that order.
        return new zzax(nativeContent, controller, nativeApp);
    }

    /**
     * Encode a bitmap as PNG to a prefixed base64 string.
     *
     * @param bitmap Bitmap to encode.
     * @return Encoded bitmap, or an empty string if there is no bitmap.
     */
    private static String zza(@Nullable Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        if (bitmap == null) {
            zzakb.zzdk(StringTable.getNullBitmapWarning());
            return "";
        }
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Base64.DEFAULT wraps lines with newlines. A 100-byte PNG becomes 136
        // characters plus line breaks.
        String encoded = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        String str = String.valueOf(StringTable.getBitmapDataPrefix());
        encoded = String.valueOf(encoded);

        // An empty encoding still yields the bare prefix. Only a null bitmap yields "".
        return encoded.length() != 0 ? str.concat(encoded)
                : new String(str);
    }

    /**
     * Extract image url from a zzpw.
     *
     * @param image zzpw.
     * @return Image url.
     */
    @VisibleForTesting
    private static String zza(@Nullable zzpw image) {
        // Prefers the remote URI. A null URI or a RemoteException falls back to encoding the
        // drawable, which itself yields "" on failure.
        if (image == null) {
            zzakb.zzdk(StringTable.getNullImageWarning());
            return "";
        }
        Uri uri;
        try {
            uri = image.getUri();

            if (uri != null) {
                return uri.toString();
            }
        } catch (RemoteException e) {
            zzakb.zzdk(StringTable.getImageUriErrorWarning());
        }
        return zzb(image);
    }

    /**
     * Build extras json JSONObject from the given bundle.
     *
     * @param extras       Bundle of data.
     * @param jsonTemplate JSON template placeholders.
     * @return JSONObject with data extras.
     * @throws JSONException if the template cannot be parsed.
     */
    private static JSONObject zza(@Nullable Bundle extras, String jsonTemplate) throws JSONException {
        // Returns an empty object when extras is null or the template is empty. Otherwise only
        // keys present in both the template and the bundle are emitted.
        JSONObject result = new JSONObject();
        if (extras != null && !TextUtils.isEmpty(jsonTemplate)) {
            JSONObject jsonFormatTemplate = new JSONObject(jsonTemplate);
            Iterator templateKeys = jsonFormatTemplate.keys();
            while (templateKeys.hasNext()) {
                String key = (String) templateKeys.next();
                if (extras.containsKey(key)) {
                    String templateType = jsonFormatTemplate.getString(key);
                    // A bitmap-typed key is emitted only if the bundle value really is a Bitmap.
                    // Any other value is skipped with a warning.
                    if (StringTable.getBitmapTemplateType().equals(templateType)) {
                        Object bitmap = extras.get(key);
                        if (bitmap instanceof Bitmap) {
                            result.put(key, zza((Bitmap) bitmap));
                        } else {
                            zzakb.zzdk(StringTable.getBitmapValueWarning());
                        }
                    } else if (extras.get(key) instanceof Bitmap) {
                        zzakb.zzdk(StringTable.getUnexpectedBitmapWarning());
                    } else {
                        // A null bundle value is written as the string "null".
                        result.put(key, String.valueOf(extras.get(key)));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Render the given ad content.
     *
     * @param webView Web View to render the content.
     * @param info    Given ad content.
     * @param latch   Counter latch, counted down here on failure and otherwise by the registered listeners.
     * @return True if the content was handed to the web view.
     */
    public static boolean zza(zzaqw webView, zzxe info, CountDownLatch latch) {
        // The latch is counted down here exactly once on every false return and on
        // RuntimeException. After a true return it is left to the zzav and zzaw listeners.
        try {
            View view = webView.getView();
            if (view == null) {
                zzakb.zzdk(StringTable.getNullViewMessage());
                latch.countDown();
                return false;
            }
            // Hidden, but it still takes part in layout.
            view.setVisibility(View.INVISIBLE);
            List<String> templates = info.zzbtw.zzbsi;
            if (templates == null || templates.isEmpty()) {
                zzakb.zzdk(StringTable.getNoTemplatesMessage());
                latch.countDown();
                return false;
            }
            // These listeners are registered before the content load at the end, so their events
            // cannot come before the listeners exist.
            webView.zza(StringTable.getCountDownEventName(), new zzav(latch));
            webView.zza(StringTable.getDestroyEventName(), new zzaw(latch));
            zzxz contentAd = info.zzbtx.zzmo();
            zzyc appInstallAd = info.zzbtx.zzmp();
            // When both template ids are listed and both ads exist, the content ad wins.
            if (templates.contains(StringTable.getContentTemplateId()) && contentAd != null) {
                zzoo cc = new zzoo(contentAd.getHeadline(), contentAd.getImages(), contentAd.getBody(),
                        contentAd.zzjz(), contentAd.getCallToAction(), contentAd.getStarRating(),
                        contentAd.getStore(), contentAd.getPrice(), null,
                        contentAd.getExtras(), null, (contentAd.zzmw() != null
                        ? (View) ObjectWrapper.unwrap(contentAd.zzmw()) : null), contentAd.zzke(), null);
                String jsonTemplate = info.zzbtw.zzbsh;
                // The JSON is built inside the callback, not now. A JSONException there is only
                // logged and does not touch the latch.
                webView.zzuf().zza(E -> {
                    try {
                        JSONObject assets = new JSONObject();
                        assets.put(StringTable.getHeadlineKey(), cc.getHeadline());
                        assets.put(StringTable.getBodyKey(), cc.getBody());
                        assets.put(StringTable.getCallToActionKey(), cc.getCallToAction());
                        assets.put(StringTable.getPriceKey(), cc.getPrice());
                        // The rating is sent as a string, e.g. 4.5 becomes "4.5".
                        assets.put(StringTable.getStarRatingKey(), String.valueOf(cc.getStarRating()));
                        assets.put(StringTable.getStoreKey(), cc.getStore());
                        assets.put(StringTable.getContentPrimaryImageKey(), zzas.zza(cc.zzjz()));
                        JSONArray array = new JSONArray();
                        List images = cc.getImages();
                        if (images != null) {
                            for (Object image : images) {
                                // Items that are not IBinders turn into "" entries, so the array
                                // length always equals the image count.
                                array.put(zzas.zza(zzas.zzd(image)));
                            }
                        }
                        assets.put(StringTable.getImagesKey(), array);
                        assets.put(StringTable.getExtrasKey(), zzas.zza(cc.getExtras(), jsonTemplate));
                        JSONObject ad = new JSONObject();
                        ad.put(StringTable.getAssetsKey(), assets);
                        ad.put(StringTable.getAdTypeKey(), StringTable.getContentAdType());
                        webView.zzb(StringTable.getContentAdEventName(), ad);
                    } catch (JSONException e) {
                        zzakb.zzc(StringTable.getContentAdErrorTag(), e);
                    }
                });
            } else if (templates.contains(StringTable.getAppInstallTemplateId()) && appInstallAd != null) {
                zzoq contentAd2 = new zzoq(appInstallAd.getHeadline(), appInstallAd.getImages(),
                        appInstallAd.getBody(), appInstallAd.zzkg(), appInstallAd.getCallToAction(),
                        appInstallAd.getAdvertiser(), null, appInstallAd.getExtras(), null,
                        (appInstallAd.zzmw() != null ? (View) ObjectWrapper.unwrap(appInstallAd.zzmw())
                                : null), appInstallAd.zzke(), null);
                String jsonTemplate = info.zzbtw.zzbsh;
                webView.zzuf().zza(E -> {
                    try {
                        JSONObject assets = new JSONObject();
                        assets.put(StringTable.getAppHeadlineKey(), contentAd2.getHeadline());
                        assets.put(StringTable.getAppBodyKey(), contentAd2.getBody());
                        assets.put(StringTable.getAppCallToActionKey(), contentAd2.getCallToAction());
                        assets.put(StringTable.getAdvertiserKey(), contentAd2.getAdvertiser());
                        assets.put(StringTable.getAppPrimaryImageKey(), zzas.zza(contentAd2.zzkg()));
                        JSONArray array = new JSONArray();
                        List images = contentAd2.getImages();
                        if (images != null) {
                            for (Object image : images) {
                                array.put(zzas.zza(zzas.zzd(image)));
                            }
                        }
                        assets.put(StringTable.getAppImagesKey(), array);
                        assets.put(StringTable.getAppExtrasKey(), zzas.zza(contentAd2.getExtras(), jsonTemplate));
                        JSONObject ad = new JSONObject();
                        ad.put(StringTable.getAppAssetsKey(), assets);
                        ad.put(StringTable.getAppAdTypeKey(), StringTable.getAppInstallAdType());
                        webView.zzb(StringTable.getAppInstallAdEventName(), ad);
                    } catch (JSONException e) {
                        zzakb.zzc(StringTable.getAppInstallErrorTag(), e);
                    }
                });
            } else {
                // Neither a usable template nor a matching ad was found.
                zzakb.zzdk(StringTable.getUnknownTemplateMessage());
                latch.countDown();
                return false;
            }
            String ss = info.zzbtw.zzbsf;
            String baseUrl = info.zzbtw.zzbsg;
            // A non-null base URL selects loadDataWithBaseURL. Otherwise loadData is used with its
            // own MIME type and encoding.
            if (baseUrl != null) {
                webView.loadDataWithBaseURL(baseUrl, ss, StringTable.getBaseUrlMimeType(), StringTable.getBaseUrlEncodingName(), null);
            } else {
                webView.loadData(ss, StringTable.getDataMimeType(), StringTable.getEncodingName());
            }
            // True means the caller's wait now depends on a countdown or destroy event reaching
            // the web view.
            return true;
        } catch (RemoteException e) {
            zzakb.zzc(StringTable.getRenderErrorTag(), e);
            latch.countDown();
            return false;
        } catch (RuntimeException e) {
            // Counted down before rethrowing so that threads waiting on the latch are not left
            // blocked.
            latch.countDown();
            throw e;
        }
    }

    /**
     * Extract image url from zzpw's drawable.
     *
     * @param image Native component.
     * @return Image url.
     */
    private static String zzb(zzpw image) {
        // Every failure on this path returns "" rather than throwing.
        IObjectWrapper wrapper;
        try {
            wrapper = image.zzjy();
            if (wrapper == null) {
                zzakb.zzdk(StringTable.getNullWrapperMessage());
                return "";
            }
        } catch (RemoteException e) {
            zzakb.zzdk(StringTable.getDrawableErrorWarning());
            return "";
        }

        Bitmap bitmap = null;
        Drawable drawable = (Drawable) ObjectWrapper.unwrap(wrapper);
        // Also covers a null unwrap result, since instanceof is false for null.
        if (!(drawable instanceof BitmapDrawable)) {
            zzakb.zzdk(StringTable.getNotBitmapDrawableWarning());
            return "";
        }
        bitmap = ((BitmapDrawable) drawable).getBitmap();
        return zza(bitmap);
    }

    /**
     * Attempt to cast the given object to an IBinder and wrap it as a zzpw through zzpx.
     *
     * @return Instance of zzpw if the given object can be cast to an IBinder or null.
     */
    @Nullable
    private static zzpw zzd(Object object) {
        // Null and non-binder objects both give null, which zza(zzpw) turns into "".
        return object instanceof IBinder ? zzpx.zzh((IBinder) object) : null;
    }

    /**
     * Forwards a click on the web view to its click listener, if any.
     */
    private static void zzd(zzaqw webView) {
        // Does nothing when no click listener is set.
        View.OnClickListener listener = webView.getOnClickListener();
        if (listener != null) {
            listener.onClick(webView.getView());
        }
    }

    /**
     * Extract the ad view from the ad response.
     *
     * @return View inside the given ad response.
     */
    @Nullable
    public static View zze(@Nullable zzajh adResponse) {
        // The loaded-content view from zzbyo is preferred when zzf holds. Otherwise the view comes
        // from zzbtx, and any failure gives null.
        if (adResponse == null) {
            zzakb.e(StringTable.getNullAdResponseMessage());
            return null;
        } else if (zzf(adResponse) && adResponse.zzbyo != null) {
            return adResponse.zzbyo.getView();
        } else {
            try {
                IObjectWrapper wrapper = ((adResponse.zzbtx != null) ? adResponse.zzbtx.getView() : null);
                if (wrapper == null) {
                    zzakb.zzdk(StringTable.getNullViewWrapperMessage());
                    return null;
                } else {
                    return (View) ObjectWrapper.unwrap(wrapper);
                }
            } catch (RemoteException e) {
                zzakb.zzc(StringTable.getViewErrorTag(), e);
                return null;
            }
        }
    }

    /**
     * Check whether the ad response is flagged and carries content to load.
     *
     * @return True if the ad response has that content.
     */
    public static boolean zzf(@Nullable zzajh adResponse) {
        // Null-safe: all four conditions must hold, checked left to right.
        return adResponse != null && adResponse.zzceq && adResponse.zzbtw != null && adResponse.zzbtw.zzbsf != null;
    }
}
