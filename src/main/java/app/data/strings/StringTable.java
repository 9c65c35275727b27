/*
 * Static getters hold the warnings, event names, template ids and JSON keys for native ads. The
 * native-ad tests and the example read them too, so any edit here also changes what those tests
 * expect. Content ads and app-install ads have parallel key sets. Headline, body, call to action,
 * images, extras, assets and ad type have equal values in both sets. The primary image differs:
 * logo for content ads and icon for app-install ads.
 */
package app.data.strings;

/**
 * Texts, event names and JSON keys of the native-ad helpers zzas and zzaw.
 */
public final class StringTable {
    public static String getNullBitmapWarning() { return "No bitmap to encode"; }
    /**
     * The tests expect an image given only as a bitmap to start with this prefix. They expect a
     * bitmap extra to be longer than the prefix, so encoded PNG data must follow it.
     */
    public static String getBitmapDataPrefix() { return "data:image/png;base64,"; }
    public static String getNullImageWarning() { return "No image given"; }
    public static String getImageUriErrorWarning() { return "Could not read the image URI"; }
    /**
     * A template entry with this value marks its extra as a bitmap; NativeAds.TEMPLATE gives the
     * picture extra this type.
     */
    public static String getBitmapTemplateType() { return "bitmap"; }
    public static String getBitmapValueWarning() { return "Extra of type bitmap does not hold a bitmap"; }
    public static String getUnexpectedBitmapWarning() { return "Extra holds a bitmap where the template expects text"; }
    public static String getNullViewMessage() { return "The web view has no view"; }
    public static String getNoTemplatesMessage() { return "The ad names no templates"; }
    public static String getCountDownEventName() { return "/nativeAdAssetsLoaded"; }
    /**
     * The tests send this event from the page and then expect the latch released and the web view
     * destroyed.
     */
    public static String getDestroyEventName() { return "/nativeAdFailed"; }
    /**
     * The tests expect the content ad to be chosen whenever this id is among the template ids,
     * even when the app-install id comes first.
     */
    public static String getContentTemplateId() { return "content"; }
    public static String getHeadlineKey() { return "headline"; }
    public static String getBodyKey() { return "body"; }
    public static String getCallToActionKey() { return "call_to_action"; }
    public static String getPriceKey() { return "price"; }
    public static String getStarRatingKey() { return "star_rating"; }
    public static String getStoreKey() { return "store"; }
    public static String getContentPrimaryImageKey() { return "logo"; }
    public static String getImagesKey() { return "images"; }
    public static String getExtrasKey() { return "extras"; }
    public static String getAssetsKey() { return "assets"; }
    public static String getAdTypeKey() { return "ad_type"; }
    /**
     * Has the same text as the content template id but is a separate getter, so the two can be
     * changed apart.
     */
    public static String getContentAdType() { return "content"; }
    public static String getContentAdEventName() { return "renderContentAd"; }
    public static String getContentAdErrorTag() { return "Could not build the content ad assets"; }
    /**
     * When this is the only known id listed, the tests expect the app-install ad to render, even
     * if a content ad is also present.
     */
    public static String getAppInstallTemplateId() { return "app_install"; }
    public static String getAppHeadlineKey() { return "headline"; }
    public static String getAppBodyKey() { return "body"; }
    public static String getAppCallToActionKey() { return "call_to_action"; }
    public static String getAdvertiserKey() { return "advertiser"; }
    public static String getAppPrimaryImageKey() { return "icon"; }
    public static String getAppImagesKey() { return "images"; }
    public static String getAppExtrasKey() { return "extras"; }
    public static String getAppAssetsKey() { return "assets"; }
    public static String getAppAdTypeKey() { return "ad_type"; }
    public static String getAppInstallAdType() { return "app_install"; }
    public static String getAppInstallAdEventName() { return "renderAppInstallAd"; }
    public static String getAppInstallErrorTag() { return "Could not build the app install ad assets"; }
    public static String getUnknownTemplateMessage() { return "No template matches the loaded ad"; }
    /**
     * The mime type and encoding pairs are split into base-URL and data variants that currently
     * hold equal values.
     */
    public static String getBaseUrlMimeType() { return "text/html"; }
    public static String getBaseUrlEncodingName() { return "UTF-8"; }
    public static String getDataMimeType() { return "text/html"; }
    public static String getEncodingName() { return "UTF-8"; }
    public static String getRenderErrorTag() { return "Could not render the native ad"; }
    public static String getNullWrapperMessage() { return "The image has no drawable"; }
    public static String getDrawableErrorWarning() { return "Could not read the image drawable"; }
    public static String getNotBitmapDrawableWarning() { return "The image drawable is not a bitmap"; }
    public static String getNullAdResponseMessage() { return "No ad response"; }
    public static String getNullViewWrapperMessage() { return "The ad response has no view"; }
    public static String getViewErrorTag() { return "Could not read the ad view"; }
    public static String getDestroyMessage() { return "Native ad failed; destroying the web view"; }
}
