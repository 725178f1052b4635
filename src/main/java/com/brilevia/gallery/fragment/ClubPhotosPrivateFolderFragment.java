/*
 * Builds the list of private-photo folders and shows it in a one-column RecyclerView. onCreateView
 * reads every row of tblhideimg and groups the rows by the parent-folder name of their image path.
 * For each row it also collects the files in the .PrivateImages folder under Pictures whose names
 * occur in that image's file name. The result replaces the static ClubUtil.pinnedImages, which the
 * adapter and ClubPrivateAllPhotosFragment read; an empty result shows noImgLayout instead.
 */
package com.brilevia.gallery.fragment;

import Gallery.TextHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubPhotosPrivateFolderAdapter;
import com.brilevia.gallery.model.ClubModelHideImg;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ClubPhotosPrivateFolderFragment extends Fragment {

    @BindView(R.id.rv_photos)
    RecyclerView recyclerView;
    public ClubDatabaseHelper dbHelper;
    @BindView(R.id.no_image_layout)
    RelativeLayout noImgLayout;
    public View rootView;

    /**
     * Passed to the adapter as its selection map; nothing in this fragment reads it.
     */
    public final HashMap selectedMap = new HashMap<>();
    public ClubPhotosPrivateFolderAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Rebuilds the folder list each time the view is created. Each model holds three parallel
     * lists, imageList, videoList and pathList, and each match appends exactly one entry to all
     * three.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_club_photo, container, false);
        ButterKnife.bind(this, rootView);

        Context context = this.getContext();

        this.dbHelper = new ClubDatabaseHelper(context);

        // Empties the list the shared field points to now, before the field is given the new list
        // below, so any holder of the old reference also sees it empty.
        ClubUtil.pinnedImages.clear();
        ClubDatabaseHelper clubDatabaseHelper = this.dbHelper;

        ArrayList<ClubModelHideImg> videos = new ArrayList<>();
        SQLiteDatabase db = clubDatabaseHelper.getWritableDatabase();
        // A writable handle is opened only to read every row; the cursor and the database are both
        // closed after the loop.
        Cursor cursor = db.rawQuery("SELECT * FROM tblhideimg", null);
        int index = 0;
        boolean isFound = false;
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                try {
                    // getColumnIndex gives -1 for a missing column, so getString throws and the
                    // catch below skips the row. An image path with no parent folder ends the same
                    // way.
                    String filepath = cursor.getString(cursor.getColumnIndex("location"));
                    String image = cursor.getString(cursor.getColumnIndex("image"));
                    File file = new File(image);
                    String storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "com.brilevia.gallery" + File.separator + ".PrivateImages" + File.separator;
                    File dest = new File(storagePath);
                    // Linear search by title. While the list is still empty the loop does not run
                    // and isFound keeps its earlier value, which stays false until the first model
                    // is added.
                    for (int i = 0; i < videos.size(); i++) {
                        if (videos.get(i).title.equals(file.getParentFile().getName())) {
                            index = i;
                            isFound = true;
                            break;
                        } else {
                            isFound = false;
                        }
                    }
                    if (isFound) {
                        ArrayList<String> imageList = new ArrayList<>();
                        ArrayList<String> videoList = new ArrayList<>();
                        ArrayList<String> pathList = new ArrayList<>();
                        // The existing lists are copied, extended and assigned back, so the model
                        // ends up holding new list objects.
                        imageList.addAll(videos.get(index).imageList);
                        videoList.addAll(videos.get(index).videoList);
                        pathList.addAll(videos.get(index).pathList);
                        // If the private folder is not a directory, nothing is appended. If
                        // listFiles returns null, the exception is caught below and the row
                        // changes nothing.
                        if (dest.isDirectory()) {
                            File[] listFile = dest.listFiles();
                            // Collect matching files from the private images folder
                            for (int i = 0; i < listFile.length; i++) {
                                // A private file matches when its name is a substring of the
                                // stored image's file name. Example: for /x/Camera/IMG_1.jpg, the
                                // files IMG_1.jpg and IMG_1 match, but IMG_12.jpg does not.
                                if (new File(image).getName().contains(listFile[i].getName())) {
                                    imageList.add(image);
                                    videoList.add(listFile[i].getAbsolutePath());
                                    pathList.add(filepath);
                                }
                            }
                        }

                        videos.get(index).videoList = videoList;
                        videos.get(index).imageList = imageList;
                        videos.get(index).pathList = pathList;
                    } else {
                        ArrayList<String> imageList = new ArrayList<>();
                        ArrayList<String> videoList = new ArrayList<>();
                        ArrayList<String> pathList = new ArrayList<>();
                        ClubModelHideImg model = new ClubModelHideImg();
                        // folder keeps the image path of the first row seen for this title.
                        model.folder = image;
                        model.title = file.getParentFile().getName();
                        if (dest.isDirectory()) {
                            File[] listFile = dest.listFiles();
                            // Collect matching files from the private images folder
                            for (int i = 0; i < listFile.length; i++) {
                                if (new File(image).getName().contains(listFile[i].getName())) {
                                    listFile[i].getAbsolutePath();
                                    imageList.add(image);
                                    videoList.add(listFile[i].getAbsolutePath());
                                    pathList.add(filepath);

                                }
                            }
                        }
                        // Storing the data into the model object
                        model.pathList = pathList;
                        model.imageList = imageList;
                        model.videoList = videoList;
                        videos.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        // Publishes the rebuilt list through the shared static field. ClubPrivateAllPhotosFragment
        // later picks one folder from it by index.
        ClubUtil.pinnedImages = videos;
        // A span of 1 lays the folders out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        if (ClubUtil.pinnedImages != null && !ClubUtil.pinnedImages.isEmpty()) {
            try {
                // requireActivity throws if the fragment is detached. That error, or any error
                // from building the adapter, is logged and leaves the list without an adapter.
                adapter = new ClubPhotosPrivateFolderAdapter(requireActivity(), ClubUtil.pinnedImages, selectedMap);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        } else {
            noImgLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (adapter != null) {
                // adapter stays null when no folder was found, so nothing is unregistered in that
                // case. An exception from unregisterReceiver is logged instead of escaping
                // onDestroy.
                adapter.activity.unregisterReceiver(adapter.receiver);
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
