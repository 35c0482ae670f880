/*
 * Static helpers for a native ad screen and for saving audio files to the media table. The ad
 * helpers register child views of a UnifiedNativeAdView by resource id, and later helpers read
 * those views back to set their content or visibility, so binding has to come first. The media
 * helpers fill ContentValues with a file's path, name, size and a flag, and saveAudioRow then
 * writes them to the row for that path. The rest build strings for messages and logs, and
 * loadNativeAd builds and sends one ad request.
 */
package app.nativead;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrelio.ringtonemaker.mp3cutter.club.locator.R;

import d.d.b.a.a.c_2;
import d.d.b.a.a.e_2;
import d.d.b.a.a.q;
import d.d.b.a.a.v;

import d.d.b.a.a.y.k;
import d.d.b.a.b.k.d_2;
import d.d.b.a.c.a;
import d.d.b.a.e.a.am2;
import d.d.b.a.e.a.el2;
import d.d.b.a.e.a.em2;
import d.d.b.a.e.a.fb;
import d.d.b.a.e.a.mo2;
import d.d.b.a.e.a.pm2;
import d.d.b.a.e.a.po2;
import d.d.b.a.e.a.rl2;
import d.d.b.a.e.a.s5;
import d.d.b.a.e.a.y2;
import d.d.b.a.e.a.yk2;

import java.io.File;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

public class NativeAdHelper {

    /**
     * The ids are looked up inside adView, so these views must already be in its layout;
     * findViewById gives null for a missing id, and that null is registered as it is.
     */
    public static void bindIconPriceStarStore(UnifiedNativeAdView adView, int iconId, int priceId, int starId, int storeId) {
        adView.setIconView(adView.findViewById(iconId));
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starId));
        adView.setStoreView(adView.findViewById(storeId));
    }

    /**
     * mediaView is passed in as an object, while the three text views are found by id inside
     * adView.
     */
    public static void bindMediaAndTextViews(UnifiedNativeAdView adView, MediaView mediaView, int headlineId, int bodyId, int ctaId) {
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        adView.setCallToActionView(adView.findViewById(ctaId));
    }

    public static void putFilePathAndName(File file, ContentValues cv, String pathKey, String nameKey) {
        cv.put(pathKey, file.getAbsolutePath());
        cv.put(nameKey, file.getName());
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    // Returns the headline view, not the advertiser view.
    public static View bindAdvertiserView(UnifiedNativeAdView adView, int advertiserViewId) {
        adView.setAdvertiserView(adView.findViewById(advertiserViewId));
        return adView.getHeadlineView();
    }

    /**
     * The body view is read back from adView and dereferenced, so bindMediaAndTextViews must have
     * registered it first; the same ordering holds for the three setters below.
     */
    public static View setBodyVisibility(UnifiedNativeAdView adView, int visibility) {
        adView.getBodyView().setVisibility(visibility);
        return adView.getBodyView();
    }

    public static View setCallToActionVisibility(UnifiedNativeAdView adView, int visibility) {
        adView.getCallToActionView().setVisibility(visibility);
        return adView.getCallToActionView();
    }

    public static View setPriceVisibility(UnifiedNativeAdView adView, int visibility) {
        adView.getPriceView().setVisibility(visibility);
        return adView.getPriceView();
    }

    public static View setStoreVisibility(UnifiedNativeAdView adView, int visibility) {
        adView.getStoreView().setVisibility(visibility);
        return adView.getStoreView();
    }

    /**
     * The binder is read before recycle, and the parcel is recycled here, so the caller must not
     * touch it after this call.
     */
    public static a fromParcel(Parcel parcel) {
        a result = a.a_2.x0(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * For example, value 5, scale 2, factor 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float scale, float factor, float offset) {
        return (value - scale) * factor + offset;
    }

    /**
     * String.valueOf turns a null str into "null", so lengthPlus(null, 2) gives 4 + 2 = 6 instead
     * of throwing.
     */
    public static int lengthPlus(String str, int value) {
        return String.valueOf(str).length() + value;
    }

    public static fb createFbInstance(rl2 param) {
        fb instance = new fb();
        // Throws if param is null.
        param.getClass();
        return instance;
    }

    public static mo2 addAndCreate(HashSet hashSet, String key, po2 param) {
        // The key goes into the set before mo2 is built; adding a duplicate key leaves the set
        // unchanged.
        hashSet.add(key);
        return new mo2(param);
    }

    /**
     * capacity only presizes the builder and does not change the text, but a negative capacity
     * throws NegativeArraySizeException; concatStringInt(16, "id=", 7) gives "id=7".
     */
    public static String concatStringInt(int capacity, String str, int value) {
        return new StringBuilder(capacity).append(str).append(value).toString();
    }

    /**
     * For example, ("w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    public static String concatFiveParts(int capacity, String part1, int value1, String part2, int value2) {
        return new StringBuilder(capacity).append(part1).append(value1).append(part2).append(value2).toString();
    }

    public static String concatThreeParts(int capacity, String part1, String part2) {
        return new StringBuilder(capacity).append(part1).append(part2).toString();
    }

    public static String concatFourParts(int capacity, String part1, String part2, String part3) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).toString();
    }

    /**
     * sb belongs to the caller and keeps the appended text, so repeated calls accumulate; the
     * returned string is a snapshot.
     */
    public static String appendRecyclerViewInfo(RecyclerView view, StringBuilder sb) {
        sb.append(view.A());
        return sb.toString();
    }

    public static String bindTextAndLabel(k info, TextView view) {
        view.setText(info.d());
        return info.b();
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * The flag is stored first; the returned uri depends only on the file's absolute path.
     */
    public static Uri putAndGetAudioUri(ContentValues cv, String key, Boolean flag, File file) {
        cv.put(key, flag);
        return MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
    }

    /**
     * Puts values in the media row of path in table: the row there is updated, or one is inserted. No row is
     * deleted first, since the device deletes a file with its row. Gives the row's uri, or null after a toast.
     */
    public static Uri saveAudioRow(Context context, Uri table, ContentValues values, String path) {
        ContentResolver resolver = context.getContentResolver();
        Uri row = null;
        // Only the _ID column is asked for, and rows match on an exact DATA path, so another
        // spelling of the same file path finds no row.
        Cursor cursor = resolver.query(table, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        if (cursor != null) {
            // If several rows share the path, only the first is used.
            if (cursor.moveToFirst()) {
                row = ContentUris.withAppendedId(table, cursor.getLong(0));
            }
            // The cursor is closed whether or not a row matched.
            cursor.close();
        }
        if (row == null) {
            // insert can give null, and that is then reported below.
            row = resolver.insert(table, values);
        } else if (resolver.update(row, values, null, null) == 0) {
            row = null;
        }
        if (row == null) {
            Toast.makeText(context, R.string.set_sound_error, Toast.LENGTH_SHORT).show();
        }
        return row;
    }

    public static String concatStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatThreeStrings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Both strings go into the caller's builder, so its earlier contents stay at the front of the
     * result.
     */
    public static String appendTwoStrings(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * As with the concat helpers, capacity only presizes the builder and must not be negative.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String str1, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderPair(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder newBuilderTriple(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }

    /**
     * File.length gives 0 for a file that does not exist, so a missing file is stored with size 0.
     */
    public static void putValueAndLength(ContentValues cv, String key, String value, File file, String lengthKey) {
        cv.put(key, value);
        cv.put(lengthKey, Long.valueOf(file.length()));
    }

    /**
     * The drawable goes to imageView, but visibility is set on whatever icon view adView has
     * registered, which need not be the same view.
     */
    public static void setIconDrawable(ImageView imageView, Drawable drawable, UnifiedNativeAdView adView, int visibility) {
        imageView.setImageDrawable(drawable);
        adView.getIconView().setVisibility(visibility);
    }

    /**
     * t is only logged; the returned exception carries neither its message nor it as a cause, and
     * the caller decides whether to throw it.
     */
    public static RemoteException logRemoteException(String tag, Throwable t) {
        d_2.c1(tag, t);
        return new RemoteException();
    }

    public static void setRatingAndVisibility(k info, RatingBar ratingBar, UnifiedNativeAdView adView, int visibility) {
        // floatValue unboxes the result of info.f(), so a null value there throws
        // NullPointerException.
        ratingBar.setRating(info.f().floatValue());
        adView.getStarRatingView().setVisibility(visibility);
    }

    public static void setAdvertiserText(k info, TextView textView, UnifiedNativeAdView adView, int visibility) {
        textView.setText(info.a());
        adView.getAdvertiserView().setVisibility(visibility);
    }

    /**
     * Requests one native ad for a screen, as ContactActivity does: nativeAdListener fills the screen's ad card,
     * adListener hears of a failed load.
     */
    public static void loadNativeAd(Activity activity, k.a nativeAdListener, c_2 adListener) {
        // This call with the app_id string comes before any loader is built.
        q.m(activity.getApplicationContext(), activity.getResources().getString(R.string.app_id));
        Context applicationContext = activity.getApplicationContext();
        // The loader is given the application context and the Native_ID string; b returns the
        // builder that the listeners and options below are attached to.
        pm2 adLoaderBuilder = new am2(em2.j.b, applicationContext, activity.getString(R.string.Native_ID), new fb())
                .b(applicationContext, false);
        try {
            // nativeAdListener is registered through s5 before the loader is built.
            adLoaderBuilder.B6(new s5(nativeAdListener));
            v.a videoOptionsBuilder = new v.a();
            // The video options have to be finished before they go into field e of the native
            // options, which are built and handed over next.
            videoOptionsBuilder.a = false;
            d.d.b.a.a.y.d_2.a nativeOptionsBuilder = new d.d.b.a.a.y.d_2.a();
            nativeOptionsBuilder.e = videoOptionsBuilder.a();
            adLoaderBuilder.V1(new y2(nativeOptionsBuilder.a()));
            adLoaderBuilder.g6(new yk2(adListener));
            // H1 is called only after every listener and option is registered, since anything
            // added to the builder later would not reach this loader.
            e_2 adLoader = new e_2(applicationContext, adLoaderBuilder.H1());
            po2 requestBuilder = new po2();
            // The fixed string goes into the request's d set before the request object is built
            // from it.
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adLoader.b.x1(el2.a(adLoader.a, new mo2(requestBuilder)));
        } catch (RemoteException e) {
            // Any RemoteException from the steps above is logged here and not rethrown, so the
            // method returns normally and no listener is called.
            d_2.c1("Failed to load ad.", e);
        }
    }
}
