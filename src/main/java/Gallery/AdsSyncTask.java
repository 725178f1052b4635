package Gallery;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.brilevia.gallery.activity.ClubSplashScreenActivity;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.AdsFormatTable;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask whose work depends on mode: 0 uses an ActivityChooserStore target, 1 drains
 * JobIntentService work, and any other value imports ad formats from JSON into the database.
 */
public final class AdsSyncTask extends AsyncTask {
    public int mode;
    public final Object target;

    public AdsSyncTask(ClubSplashScreenActivity activity) {
        // Splash-screen tasks run in mode 2, the JSON import.
        this(activity, 2);
    }

    public AdsSyncTask(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                {
                    Object target = this.target;
                    List history = (List) params[0];
                    String fileName = (String) params[1];
                    try {
                        if (false) {
                            throw (FileNotFoundException) null;
                        }
                        ((ActivityChooserStore) target).getClass();
                    } catch (FileNotFoundException e) {
                        Object lock = ActivityChooserStore.lock;
                        Log.e("o1", "Error writing historical record file: " + fileName, e);
                        return null;
                    }
                    throw null;
                }
            case 1:
                {
                    Void[] voids = (Void[]) params;
                    // Takes work items one by one from the job engine or the compat queue until none is left.
                    while (true) {
                        JobIntentService service = (JobIntentService) this.target;
                        JobWorkEngine engine = service.mJobImpl;
                        WorkItem work;
                        dequeued: {
                            // With a job engine, work is taken from JobParameters under the engine
                            // lock; without one, from mCompatQueue under the queue's lock.
                            if (engine != null) {
                                Object lock = engine.lock;
                                noWork: {
                                    JobWorkItem item;
                                    synchronized (lock) {
                                        JobParameters jobParameters = engine.params;
                                        // Null parameters count as no work and end the loop.
                                        if (jobParameters == null) {
                                            break noWork;
                                        }
                                        item = jobParameters.dequeueWork();
                                    }
                                    if (item != null) {
                                        // Extras are unpacked with the service's class loader so
                                        // the service's own classes can be read.
                                        item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                                        work = new WrapperWorkItem(engine, item);
                                        break dequeued;
                                    }
                                }
                                work = null;
                            } else {
                                ArrayList queue = service.mCompatQueue;
                                synchronized (queue) {
                                    if (service.mCompatQueue.size() > 0) {
                                        // The oldest queued item is taken first.
                                        work = (WorkItem) service.mCompatQueue.remove(0);
                                    } else {
                                        work = null;
                                    }
                                }
                            }
                        }
                        if (work == null) {
                            return null;
                        }
                        JobIntentService currentService = (JobIntentService) this.target;
                        work.getIntent();
                        // complete() runs only after b() returns, so an item is finished once it
                        // has been handled.
                        currentService.b();
                        work.complete();
                    }
                }
            default:
                {
                    JSONArray formats = ((JSONArray[]) params)[0];
                    try {
                        // Each format row and each of its ad_chield entries is inserted as it is
                        // read. A JSONException stops the import there, and rows already inserted
                        // remain.
                        for (int i = 0; i < formats.length(); i++) {
                            JSONObject format = formats.getJSONObject(i);
                            String admName = format.getString("adm_name");
                            int count = format.getInt("count");
                            int enable = format.getInt("enable");
                            AdsFormatTable formatTable = new AdsFormatTable(admName, count, enable, 0);
                            AdsConstant.adsDatabase.getAdsFormatDao().insert(formatTable);
                            Log.e("apiresponse",
                                    "storeindatabase:  11      adm_name" + admName + " count  " + count + "  enable " + enable);
                            Log.e("apiresponse", "Adm Name: " + admName + ", Count: " + count + ", Enable: " + enable);
                            JSONArray children = format.getJSONArray("ad_chield");
                            for (int childIndex = 0; childIndex < children.length(); childIndex++) {
                                JSONObject child = children.getJSONObject(childIndex);
                                String adToken = child.getString("ad_token");
                                String adKeyword = child.getString("ad_keyword");
                                int childEnable = child.getInt("enable");
                                format.getInt("count");
                                int counter = ClubSplashScreenActivity.counter;
                                // Unit ids join the format name and child index, e.g. a format
                                // named banner gives banner_0, banner_1.
                                AdsUnitIdNetworksTable unitTable = new AdsUnitIdNetworksTable(admName + "_" + childIndex,
                                        admName, adToken, adKeyword, childEnable, 0, 0);
                                AdsConstant.adsDatabase.getAdsUnitIdNetworksDao().insert(unitTable);
                                Log.e("apiresponse",
                                        "storeindatabase: 22   adm_name " + admName + "  ad_token " + adToken
                                        + " ad_keyword  " + adKeyword + " enable  " + childEnable);
                                Log.d("apiresponse",
                                        "Ad Token: 11111111111  " + adToken + ", Ad Keyword: " + adKeyword + ", Enable: "
                                        + childEnable);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
        }
    }

    @Override
    public final void onCancelled(Object obj) {
        switch (this.mode) {
            // Mode 1 calls c() on the service whether the task is cancelled or finishes.
            case 1:
                Void result = (Void) obj;
                ((JobIntentService) this.target).c();
                return;
            default:
                super.onCancelled(obj);
                return;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            // Same call as on cancel, so the service is notified either way.
            case 1:
                Void result = (Void) obj;
                ((JobIntentService) this.target).c();
                return;
            default:
                super.onPostExecute(obj);
                return;
        }
    }
}
