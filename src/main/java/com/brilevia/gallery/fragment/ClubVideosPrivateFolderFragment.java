/*
 * Builds the list of private video groups from the rows of tablevideo and stores it in
 * ClubUtil.recentImages, a shared static list. Each row's stored path is grouped by the name of
 * its parent folder, and the list is cleared and refilled on every onCreateView. For each row,
 * entries in the .PrivateVideo folder under public Pictures whose names appear inside the row's
 * file name are paired with that row's path. An empty result shows the not-found layout; otherwise
 * the list goes to a ClubVideoPrivateFolderAdapter. One receiver is registered for three broadcast
 * actions while the view exists.
 */
package com.brilevia.gallery.fragment;

import Gallery.ContentReceiver;
import Gallery.TextHelper;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubVideoPrivateFolderAdapter;
import com.brilevia.gallery.model.ClubModelPrivateVideo;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ClubVideosPrivateFolderFragment extends Fragment {
    @BindView(R.id.rv_photos)
    RecyclerView recyclerView;
    @BindView(R.id.no_image_layout)
    RelativeLayout noImgLayout;
    @BindView(R.id.img_notfound)
    ImageView imgNotFound;
    @BindView(R.id.txt_notfound)
    AppCompatTextView txtNotFound;
    /**
     * One receiver instance serves all three actions, and onDestroyView removes the activity's
     * registration of it.
     */
    public ContentReceiver videoReceiver;
    public ClubDatabaseHelper dbHelper;
    public View rootView;

    /**
     * This raw map is handed to the adapter; this fragment only creates it, empty.
     */
    public final HashMap folderHashMap = new HashMap();
    /**
     * Group index used before any row has matched an existing group.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_club_photo, container, false);
        ButterKnife.bind(this, rootView);
        dbHelper = new ClubDatabaseHelper(getContext());
        videoReceiver = new ContentReceiver(this,6);
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching this receiver.
        requireActivity().registerReceiver(this.videoReceiver, new IntentFilter("deleteIntentVideo"), Context.RECEIVER_NOT_EXPORTED);
        requireActivity().registerReceiver(this.videoReceiver, new IntentFilter("onClickIntentVideo"), Context.RECEIVER_NOT_EXPORTED);


        getContext().registerReceiver(this.videoReceiver, new IntentFilter("countAllIntentVideo"), Context.RECEIVER_NOT_EXPORTED);
        Log.e("LOG_PRIVATE_VIDEO" ,   "   VIDEO  ");

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false));

        // recentImages is static and shared, so it is emptied first; otherwise groups left over
        // from an earlier onCreateView would merge with these rows.
        ClubUtil.recentImages.clear();

        SQLiteDatabase rdb = dbHelper.getWritableDatabase();
        Cursor cursor = rdb.rawQuery("SELECT * FROM tablevideo", null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int index = DEFAULT_VALUE;
                boolean isFound = false;
                // Rows are read from first to last. moveToNext sits outside the try, so a row that
                // throws is logged and skipped instead of ending the loop.
                for (; !cursor.isAfterLast(); ) {
                    try {
                        String location = cursor.getString(cursor.getColumnIndex("imagepath"));
                        File mainFile = new File(location);

                        // This path is rebuilt for each row but is always the same folder:
                        // Pictures/com.brilevia.gallery/.PrivateVideo/ on shared storage.
                        String sPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "com.brilevia.gallery" + File.separator + ".PrivateVideo" + File.separator;
                        File mainPath = new File(sPath);


                        // Looks for a group whose path equals this file's parent folder name.
                        // isFound is declared outside the row loop, so its value carries over
                        // between rows and is recomputed only when recentImages has entries; index
                        // changes only on a match.
                        for (int i = 0; i < ClubUtil.recentImages.size(); i++) {
                            if (ClubUtil.recentImages.get(i).path.equals(mainFile.getParentFile().getName())) {
                                isFound = true;
                                index = i;
                                break;
                            }
                            isFound = false;
                        }

                        // For an existing group, its lists are copied, extended and assigned back,
                        // so earlier videos keep their order and this row's matches go at the end.
                        if (isFound) {
                            ArrayList<String> videoList = new ArrayList<>();
                            ArrayList<String> videoPath = new ArrayList<>();

                            videoList.addAll(ClubUtil.recentImages.get(index).videoList);

                            videoPath.addAll(ClubUtil.recentImages.get(index).pathList);

                            if (mainPath.isDirectory()) {
                                for (File files : mainPath.listFiles()) {
                                    // Matching is by substring: a row file named clip.mp4 matches
                                    // a folder entry named clip.mp4 and also one named clip. Each
                                    // match appends the row path and the entry's absolute path
                                    // once.
                                    if (new File(location).getName().contains(files.getName())) {
                                        videoList.add(location);
                                        videoPath.add(files.getAbsolutePath());
                                    }
                                }
                            }

                            ClubUtil.recentImages.get(index).videoList = videoList;
                            ClubUtil.recentImages.get(index).pathList = videoPath;
                        } else {
                            ArrayList<String> videoList = new ArrayList<>();
                            ArrayList<String> pathLs = new ArrayList<>();

                            // A new group takes the first row's full path as its title and the
                            // parent folder name as its path. For example, /x/Movies/a.mp4 gives
                            // title /x/Movies/a.mp4 and path Movies.
                            ClubModelPrivateVideo videoModel = new ClubModelPrivateVideo();
                            videoModel.title = location;
                            videoModel.path = mainFile.getParentFile().getName();

                            // Each matching file adds location and its path, as for later videos
                            // of the group, so the two lists stay in step.
                            if (mainPath.isDirectory()) {
                                for (File file : mainPath.listFiles()) {
                                    if (new File(location).getName().contains(file.getName())) {
                                        String thumbPath = file.getAbsolutePath();
                                        videoList.add(location);
                                        pathLs.add(file.getAbsolutePath());
                                    }
                                }
                            }

                            videoModel.videoList = videoList;
                            videoModel.pathList = pathLs;

                            ClubUtil.recentImages.add(videoModel);
                        }
                    } catch (Exception e) {
                        // A failure in one row is logged with the TAG@@@ tag, and that row adds
                        // nothing more.
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }
                    cursor.moveToNext();
                }
            }
        }
        // The cursor and database are closed before the views are filled, because the groups are
        // already held in recentImages.
        cursor.close();
        rdb.close();

        // With no rows, or only rows that failed, the list stays empty and the not-found layout
        // shows the video icon and text.
        if (ClubUtil.recentImages == null || ClubUtil.recentImages.isEmpty()) {
            imgNotFound.setImageResource(R.drawable.ic_video_camera);
            txtNotFound.setText(requireActivity().getResources().getString(R.string.video_n_found));
            noImgLayout.setVisibility(View.VISIBLE);
        } else {
            // The adapter gets recentImages and the empty folderHashMap. The grid was set to one
            // column, so the groups appear as a single vertical list.
            ClubVideoPrivateFolderAdapter adapter = new ClubVideoPrivateFolderAdapter(getContext(), ClubUtil.recentImages, folderHashMap);
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Removes the activity's registration of the receiver before the view is destroyed.
        requireActivity().unregisterReceiver(this.videoReceiver);
        super.onDestroyView();
    }

}
