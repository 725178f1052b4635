/*
 * Runs in the background to import a JSON array of ad formats into the ad database, inserting one
 * format row per object and one unit row per entry of its ad_chield array. Each format needs
 * adm_name, count, enable and ad_chield, and each child needs ad_token, ad_keyword and enable. The
 * task always returns null.
 */
package Gallery;

import android.os.AsyncTask;
import android.util.Log;

import com.brilevia.gallery.activity.ClubSplashScreenActivity;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.AdsFormatTable;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask that imports ad formats from JSON into the database.
 */
public final class AdsSyncTask extends AsyncTask {
    public int mode;
    public final Object target;

    /**
     * The activity constructor always passes mode 2.
     */
    public AdsSyncTask(ClubSplashScreenActivity activity) {
        this(activity, 2);
    }

    public AdsSyncTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first argument is read, and the params array must be a JSONArray array.
        JSONArray formats = ((JSONArray[]) params)[0];
        try {
            for (int i = 0; i < formats.length(); i++) {
                JSONObject format = formats.getJSONObject(i);
                String admName = format.getString("adm_name");
                int count = format.getInt("count");
                int enable = format.getInt("enable");
                AdsFormatTable formatTable = new AdsFormatTable(admName, count, enable, 0);
                AdsConstant.adsDatabase.getAdsFormatDao().insertFormat(formatTable);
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
                    // Unit ids combine the format name with the child's position. Example: the
                    // second child of format "banner" gets the id "banner_1".
                    AdsUnitIdNetworksTable unitTable = new AdsUnitIdNetworksTable(admName + "_" + childIndex,
                            admName, adToken, adKeyword, childEnable, 0, 0);
                    AdsConstant.adsDatabase.getAdsUnitIdNetworksDao().insertUnit(unitTable);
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
