/*
 * Shows the private videos of one entry of `ClubUtil.recentImages` in a three-column grid, and
 * lets the user mark items and act on them from a custom action bar. `onCreateView` builds the
 * views and reads the entry index from the arguments. It also wires up the adapter and the check,
 * delete and copy buttons with listener objects that call back into this fragment. Marks live in
 * `selectedItems`, which is shared with the adapter. `updateSelectionState` recounts the marks and
 * switches the bar, and the home button either clears the marks or returns to the private tab.
 */
package com.brilevia.gallery.fragment;

import Gallery.PrivateVideoClickListener;
import Gallery.VideoItemClickListener;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.ClubPrivateAllVideoAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubModelPrivateVideo;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ClubPrivateAllVideosFragment extends Fragment implements ClubMyKeyEventListener {

  /**
   * Fields are filled in `onCreateView`, so `updateSelectionState` and `onOptionsItemSelected`
   * need the view to have been created first.
   */
  public ClubPrivateAllVideoAdapter adapter;
  public RecyclerView recyclerView;
  /**
   * Index of the entry in `ClubUtil.recentImages` whose `pathList` is counted for selection.
   */
  public int position;
  public VideoItemClickListener selectionListener;
  public SQLiteDatabase database;
  public static final int DEFAULT_POSITION = 0;
  /**
   * Maps an item index (boxed Integer) to Boolean. The same instance is handed to the adapter, so
   * marks made there are seen here.
   */
  public final HashMap selectedItems = new HashMap();
  public boolean selectionEnabled = false;
  public ImageView deleteButton, copyButton, checkButton;
  public TextView title;
  public final boolean[] loadingFlag = {false};
  /**
   * Result of the last `updateSelectionState` count.
   */
  public int selectedCount = 0;


  /**
   * Enables the options menu so the home button reaches `onOptionsItemSelected`.
   */
  public ClubPrivateAllVideosFragment() {
    setHasOptionsMenu(true);

  }
  /**
   * Copies in 1024-byte chunks and overwrites destinationFile. Errors are logged and passed on, so
   * the caller keeps the source when the copy fails; a partial copy can remain.
   */
  public static void copyFile(File sourceFile, File destinationFile) throws IOException {
    try {
      InputStream inputStream = new FileInputStream(sourceFile);
      OutputStream outputStream;
      // If the destination cannot be opened, the already opened input is closed before rethrowing,
      // so its file handle is not left open.
      try {
        outputStream = new FileOutputStream(destinationFile);
      } catch (IOException e) {
        inputStream.close();
        throw e;
      }

      try {
        byte[] buffer = new byte[1024];
        int bytesRead;

        // The loop ends when `read` returns -1 at end of file; a 2500-byte file, for example, is
        // written as 1024, 1024 and 452 bytes.
        while ((bytesRead = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, bytesRead);
        }

      } catch (IOException e) {
        Log.e("TAG@@@", "IOException : " + e.getMessage());
        throw e;

      } finally {
        outputStream.close();
        inputStream.close();
      }
    } catch (IOException e) {
      Log.e("TAG@@@", "IOException : " + e.getMessage());
      throw e;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.all_club_photo_fragment, container, false);
    // Each call throws NullPointerException if the activity has no support action bar; the casts
    // require an AppCompatActivity, and the next line requires a `ClubHomeGallery`.
    Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
    Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
    Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
    ((ClubHomeGallery) requireActivity()).tabs_private.setVisibility(View.GONE);
    @SuppressLint("InflateParams")
    View v2=(LayoutInflater.from(requireActivity())).inflate(R.layout.custom_club_actionbar,null);
    title=v2.findViewById(R.id.txt_title_acc);
    deleteButton=v2.findViewById(R.id.img_delete);
    copyButton=v2.findViewById(R.id.img_copy);
    checkButton=v2.findViewById(R.id.img_check);
    copyButton.setImageResource(R.drawable.ic_unlocked);
    Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(v2);
    // Hides the default bar layout and shows the multi-select group that holds the three buttons.
    v2.findViewById(R.id.layout).setVisibility(View.GONE);
    v2.findViewById(R.id.layout_multiselect_img).setVisibility(View.VISIBLE);
    recyclerView = v.findViewById(R.id.rv_photos);
    // A bundle without "position" yields 0; a fragment created without arguments throws here.
    position = getArguments().getInt("position");
    requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // Callbacks for the video grid; the second argument selects the action
    selectionListener = new VideoItemClickListener(this, 0);

    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);


    recyclerView.setLayoutManager(layoutManager);
    // The adapter gets the same selection map and entry index, plus a second listener with action
    // 1, so item events are routed back to this fragment.
    adapter = new ClubPrivateAllVideoAdapter(requireActivity(),ClubUtil.recentImages,position,selectionListener,selectedItems,new VideoItemClickListener(this, 1));
    recyclerView.setAdapter(adapter);


    // One listener class serves all three buttons, told apart by action codes 0, 1 and 2.
    checkButton.setOnClickListener(new PrivateVideoClickListener(this, 0));
    deleteButton.setOnClickListener(new PrivateVideoClickListener(this, 1));
    copyButton.setOnClickListener(new PrivateVideoClickListener(this, 2));
    return v;
  }

  // Counts the checked items and switches the action bar in or out of selection mode
  public final void updateSelectionState(ArrayList data) {
    int currentItemsCount = 0;
    try {
      // Only indices 0 to `pathList.size()`-1 are counted. With size 4 and marks `{0:true,
      // 2:false, 3:true, 7:true}`, the count is 2. If `position` is past the end of `data`, the
      // exception is caught and the count stays 0.
      for (int i = 0; i < ((ClubModelPrivateVideo) data.get(position)).pathList.size(); i++) {
        if (selectedItems.containsKey(i) && Boolean.TRUE.equals(selectedItems.get(i))) {
          currentItemsCount++;
        }
      }
    } catch (IndexOutOfBoundsException e) {
      Log.e("TAG@@@", "IndexOutOfBoundsException : " + e.getMessage());
    }
    title.setText(currentItemsCount + " Selected");
    selectedCount = currentItemsCount;
    // A non-zero count shows the close icon. Zero ends selection mode: it clears the adapter's
    // static flag, hides the buttons and restores the title.
    if (currentItemsCount != 0) {
      Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_close);
    } else {
      ClubPrivateAllVideoAdapter.selectionMode = false;
      Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
      copyButton.setVisibility(View.GONE);
      deleteButton.setVisibility(View.GONE);
      checkButton.setVisibility(View.GONE);
      title.setText(requireActivity().getString(R.string.private_img));
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

  }


  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {

      case android.R.id.home:
        // A visible copy button means selection mode is on, so home acts as cancel. Every mark is
        // set to false rather than removed, which makes the recount 0 and redraws the grid.
        if (copyButton.getVisibility() == View.VISIBLE) {
          // Resets every selected key.
          for (Object key : selectedItems.keySet()) {
            selectedItems.put(key, false);
          }
          updateSelectionState(ClubUtil.recentImages);
          adapter.notifyDataSetChanged();
          return true;
        } else {
          // Switching fragments is skipped while the activity is finishing.
          if (!requireActivity().isFinishing())
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
          return true;
        }

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }

  /**
   * Callback for a click on the item at a given adapter position.
   */
  public interface RecyclerClickSingle {
    void onItemClick(int position);

    // A long press starts selection mode as a tap in it does.
    default void onItemLongClick(int position) {
      onItemClick(position);
    }
  }


}
