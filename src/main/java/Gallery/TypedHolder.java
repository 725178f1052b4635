/*
 * Lets one class serve many unrelated callers: type chooses the role, and first, second and third
 * hold what that role needs. Type 0 stands for a Java type variable with a declaring element, name
 * and bounds, and has its own equals, hashCode and toString; type 1 looks up last known locations;
 * type 8 records the Unity or Flutter development platform. Most interface methods just cast a
 * field to the type they need, so each must be called only on a holder built for its role.
 */
package Gallery;

import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.constraintlayout.core.PriorityGoalRow;
import androidx.constraintlayout.core.SolverVariable;

import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.model.ClubPath;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableRefCount;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;

// One holder shared by several unrelated roles; the role is chosen by type.
public final class TypedHolder implements ContentInfoProvider, ClubOnUpdateImages, QueueFile$ElementReader, Consumer, CallAdapter {
    public static TypedHolder sharedInstance;
    public int type;
    public Object first;
    public final Object second;
    public final Object third;

    public TypedHolder(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Type 1: the LocationManager in second is what lastKnownLocation queries; third starts as a
     * new FlaggedCounter.
     */
    public TypedHolder(Context context, LocationManager locationManager) {
        this.type = 1;
        this.third = new FlaggedCounter();
        this.first = context;
        this.second = locationManager;
    }

    public TypedHolder(PriorityGoalRow priorityGoalRow, PriorityGoalRow priorityGoalRow2) {
        this.type = 2;
        this.third = priorityGoalRow;
        this.second = priorityGoalRow2;
    }

    /**
     * Same fields as the first constructor, but with type last and the objects going to third,
     * first and second in that order.
     */
    public TypedHolder(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public TypedHolder(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.type = 6;
        this.first = arrayList;
        this.second = arrayList2;
        this.third = arrayList3;
    }

    public TypedHolder(DevelopmentPlatformProvider developmentPlatformProvider, int i) {
        this(developmentPlatformProvider);
    }

    /**
     * Type 8. A nonzero id from CommonUtils.d for the Unity version string resource makes first
     * that resource's text and second "Unity". Otherwise the asset flutter_assets/NOTICES.Z is
     * opened; AssetManager.open throws IOException when it is missing, so second becomes "Flutter"
     * only if the open succeeds, else stays null with first unset.
     */
    public TypedHolder(DevelopmentPlatformProvider developmentPlatformProvider) {
        this.type = 8;
        this.third = developmentPlatformProvider;
        Context context = developmentPlatformProvider.a;
        int resourceId = CommonUtils.d(context, "com.google.firebase.crashlytics.unity_version", "string");
        Logger logger = Logger.b;
        String str = null;
        if (resourceId != 0) {
            str = "Unity";
            String string = context.getResources().getString(resourceId);
            this.first = string;
            logger.e("Unity Editor version is: ".concat(string));
            this.second = str;
            return;
        }
        if (context.getAssets() != null) {
            try {
                InputStream stream = context.getAssets().open("flutter_assets/NOTICES.Z");
                // The stream is opened only to test that the asset exists, and is closed at once.
                if (stream != null) {
                    stream.close();
                }
                str = "Flutter";
                logger.e("Development platform is: Flutter");
            } catch (IOException e) {
            }
        }
        this.second = str;
    }

    /**
     * Type 0: bounds are checked by ArgumentChecks.checkTypes before anything is stored, and are
     * kept in third as an ImmutableList.
     */
    public TypedHolder(GenericDeclaration genericDeclaration, String str, Type[] typeArr) {
        this.type = 0;
        ArgumentChecks.checkTypes(typeArr, "bound for type variable");
        // null checks
        genericDeclaration.getClass();
        this.first = genericDeclaration;
        str.getClass();
        this.second = str;
        this.third = ImmutableList.n(typeArr);
    }

    @Override
    public final Type responseType() {
        return (Type) this.first;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 10: {
                Disposable disposable = (Disposable) obj;
                throwOnFailure();
                throw null;
            }
            default: {
                Disposable disposable = (Disposable) obj;
                throwOnFailure();
                throw null;
            }
        }
    }

    @Override
    public final Object getInputContentInfo() {
        return null;
    }

    /**
     * getContentUri, getDescription and getLinkUri read first, second and third, so only a holder
     * built with a Uri, a ClipDescription and a Uri in those fields can answer them.
     */
    @Override
    public final Uri getContentUri() {
        return (Uri) this.first;
    }

    @Override
    public final void requestPermission() {
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) this.third;
    }

    /**
     * Type 0 has two rules. When TypeVariableEquality.nativeOnly is set, only a proxy whose
     * handler is a TypeVariableHandler can match, and then name, declaration and bounds must all
     * be equal. Otherwise any TypeVariable with the same name and declaration matches, bounds
     * ignored. Other types use identity.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0: {
                // Type variables compare by name and declaring element.
                if (TypeVariableEquality.nativeOnly) {
                    if (obj == null || !Proxy.isProxyClass(obj.getClass())
                            || !(Proxy.getInvocationHandler(obj) instanceof TypeVariableHandler)) {
                        return false;
                    }
                    TypedHolder other = ((TypeVariableHandler) Proxy.getInvocationHandler(obj)).holder;
                    return ((String) this.second).equals((String) other.second)
                            && ((GenericDeclaration) this.first).equals((GenericDeclaration) other.first)
                            && ((ImmutableList) this.third).equals((ImmutableList) other.third);
                }
                if (!(obj instanceof TypeVariable)) {
                    return false;
                }
                TypeVariable typeVariable = (TypeVariable) obj;
                return ((String) this.second).equals(typeVariable.getName())
                        && ((GenericDeclaration) this.first).equals(typeVariable.getGenericDeclaration());
            }
            default:
                return super.equals(obj);
        }
    }

    /**
     * Reads length bytes into the array in first starting at the offset in second[0], then
     * advances that offset: offset 0 and length 16 leave it at 16. The stream is closed even if
     * the read throws, and the offset then stays unchanged.
     */
    @Override
    public final void read(QueueElementStream stream, int length) throws IOException {
        try {
            stream.read((byte[]) this.first, ((int[]) this.second)[0], length);
            int[] offset = (int[]) this.second;
            offset[0] = offset[0] + length;
        } finally {
            stream.close();
        }
    }

    /**
     * A null executor returns the call unchanged; otherwise the call is wrapped in an ExecutorCall
     * bound to that executor.
     */
    @Override
    public final Object adapt(RetrofitCall retrofitCall) {
        Executor executor = (Executor) this.second;
        return executor == null ? retrofitCall : new ExecutorCall(executor, retrofitCall);
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    // Always ends in a throw.
    public final void throwOnFailure() {
        switch (this.type) {
            case 10:
                try {
                    ((FlowableRefCount) this.third).getClass();
                    throw null;
                } catch (Throwable th) {
                    ((FlowableRefCount) this.third).getClass();
                    throw null;
                }
            default:
                try {
                    ((ObservableRefCount) this.third).getClass();
                    throw null;
                } catch (Throwable th) {
                    ((ObservableRefCount) this.third).getClass();
                    throw null;
                }
        }
    }

    /**
     * Type 0 hashes only the declaration and name, so holders equal under either equals rule share
     * a hash; other types use the identity hash.
     */
    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return ((GenericDeclaration) this.first).hashCode() ^ ((String) this.second).hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Returns null when the provider is disabled or when any exception, such as a
     * SecurityException without location permission, is thrown; the exception is only logged.
     */
    public final Location lastKnownLocation(String provider) {
        Location location = null;
        try {
            if (((LocationManager) this.second).isProviderEnabled(provider)) {
                location = ((LocationManager) this.second).getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return location;
    }

    /**
     * For each trash item marked selected, deletes its database record keyed by thumbnail and
     * calls deleteFileAt on the same file name inside recycleBinPath, so a path ending in img.jpg
     * targets recycleBinPath/img.jpg. Then selections are cleared, selection mode ends,
     * trashLayout is hidden (8 is View.GONE) and a DelayedViewRunnable with the Dialog in second
     * is posted after 1000 ms.
     */
    @Override
    public final void onUpdateImages() {
        ArrayList<ClubPath> arrayList = ClubRecycleBinFragment.trashItems;
        for (ClubPath clubPath : arrayList) {
            ClubRecycleBinFragment fragment = (ClubRecycleBinFragment) this.third;
            // Only items mapped to Boolean.TRUE count; a missing key or a false or null value
            // leaves the item in place.
            if (fragment.selectionStates.containsKey(clubPath.thumbnail)
                    && Boolean.TRUE.equals(fragment.selectionStates.get(clubPath.thumbnail))) {
                String name = new File(clubPath.path).getName();
                Log.e("delete_selected", "" + fragment.databaseHelper.deleteRecord(clubPath.thumbnail));
                Log.e("delete_selected", "RecycleBin Path " + (ArrayList) this.first);
                fragment.deleteFileAt(fragment.recycleBinPath + File.separator + name);
            }
        }
        ((ClubRecycleBinFragment) this.third).selectionStates.clear();
        ClubRecycleBinFragment fragment = (ClubRecycleBinFragment) this.third;
        fragment.recycleBinAdapter.selectionMode = false;
        fragment.trashLayout.setVisibility(8);
        ((ClubRecycleBinFragment) this.third).exitSelectionMode();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new DelayedViewRunnable(2, this, (Dialog) this.second), 1000L);
    }

    /**
     * Type 0 prints just the name. Type 2 prints "[ ", the nine j values of the SolverVariable in
     * first each followed by a space, then "] " and the variable; when first is null the loop is
     * skipped.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return (String) this.second;
            case 2: {
                SolverVariable variable = (SolverVariable) this.first;
                String result = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        result = ExceptionLogger.builderFrom(result).append(((SolverVariable) this.first).j[i]).append(" ").toString();
                    }
                }
                return LogHelper.concatBuilder(result, "] ").append((SolverVariable) this.first).toString();
            }
            default:
                return super.toString();
        }
    }
}
