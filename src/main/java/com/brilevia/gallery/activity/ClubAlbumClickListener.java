/*
 * Routes taps on the album screen to one of several actions, picked by the integer code fixed in
 * the constructor. The handlers read and write state kept on ClubViewAlbumActivity: the current
 * image list, the selection map keyed by path, the pending-delete list and map, the slideshow
 * handler, and the list and scroll-top views. Code 0 brings the system bars back and starts the
 * slideshow runnable. Code 3 opens the album popup menu, code 1 shares the selected items, and
 * code 2 builds a recycle-bin confirmation dialog. Any other code scrolls the list back to the
 * top.
 */
package com.brilevia.gallery.activity;

import Gallery.ClickActionListener;
import Gallery.DialogDismissListener;
import Gallery.ExceptionLogger;
import Gallery.TaggedCallback;
import Gallery.TextHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubImagesVideoFragment;
import com.brilevia.gallery.model.ClubPath;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class ClubAlbumClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Set once in the constructor and switched on in onClick; any value other than 0 to 3 reaches
     * the scroll-to-top branch.
     */
    public final int action;
    public final ClubViewAlbumActivity activity;

    @Override
    public final void onClick(View view)
    {
        final ClubViewAlbumActivity activity = this.activity;
        switch (action)
        {
        case 0:
            // The static flag on ClubImagesVideoFragment is cleared before the bars are restored
            // and the slideshow is posted.
            ClubImagesVideoFragment.barsVisible = false;
            try
            {
                // Setting LAYOUT_STABLE alone replaces the fullscreen
                // and hide flags, which brings the system bars back.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            catch (NullPointerException e)
            {
                // A null window or decor view is only logged, so the slideshow runnable below is
                // still posted with zero delay.
                TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
            }
            (activity.slideShowHandler = new Handler()).postDelayed(activity.slideShowRunnable, 0L);
            break;

        case 3:
            // The menu is built on a themed wrapper so the PopupMenuOverlapAnchor style applies,
            // and gravity 0 anchors it on the tapped view.
            Object themedContext = new ContextThemeWrapper(activity, R.style.PopupMenuOverlapAnchor);
            PopupMenu popupMenu = new PopupMenu(((android.content.Context) (themedContext)), view, 0);
            popupMenu.inflate(R.menu.club_menu_album);
            popupMenu.show();
            // TaggedCallback with tag 11 gets the same themed wrapper and handles the menu item
            // clicks; it is attached after show.
            final ContextThemeWrapper finalWrapper = ((ContextThemeWrapper) (themedContext));
            popupMenu.setOnMenuItemClickListener(new TaggedCallback(11, activity, finalWrapper));
            break;

        case 1:
            // Shares every selected item through the system chooser
            ArrayList shareUris = new ArrayList();
            // The loop has no break; it leaves only through the return once j reaches the list
            // size, so control never falls into case 2.
            int j = 0;
            do
            {
                if (j >= activity.currentImages.size())
                {
                    // An empty list means no item was selected, so a toast is shown in place of
                    // the chooser.
                    if (!shareUris.isEmpty())
                    {
                        android.content.Intent intent = new android.content.Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                        // A wildcard MIME type lets a mixed selection of files go out in one
                        // intent.
                        intent.setType("*/*");
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris);
                        // The grant lets the receiving app read the content URIs.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The chooser result comes back to the activity under request code 213.
                        activity.startActivityForResult(Intent.createChooser(intent, "Share"), 213);
                    } else
                    {
                        Toast.makeText(view.getContext(), activity.getResources().getString(R.string.please_select_img), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // An item counts only when its path is a key in selectionMap mapped to
                // Boolean.TRUE. For example, with {a: true, b: false}, only a is shared, and a
                // path with a null value is skipped.
                if (activity.selectionMap.containsKey(((ClubPath)activity.currentImages.get(j)).path) && Boolean.TRUE.equals(activity.selectionMap.get(((ClubPath)activity.currentImages.get(j)).path)))
                {
                    String path = ((ClubPath)activity.currentImages.get(j)).path;
                    // The authority is the package name followed by ".provider". getUriForFile
                    // throws IllegalArgumentException if the file lies outside the provider's
                    // configured paths.
                    Uri uri = FileProvider.getUriForFile(view.getContext(), (new StringBuilder()).append(activity.getPackageName()).append(".provider").toString(), new File(path));
                    shareUris.add(uri);
                }
                j++;
            } while (true);

        case 2:
            // Collects the selected items and asks to confirm deleting them
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                // The cast assumes the tapped view sits in an Activity context.
                final Activity context = (Activity)view.getContext();
                if (context != null && !context.isFinishing())
                {
                    try
                    {
                        // The bin folder lives in app-specific external storage; mkdir creates
                        // only this one level, and its result is not checked.
                        File binDir = new File(context.getExternalFilesDir(null), ".recycle_bin");
                        if (!binDir.exists())
                        {
                            binDir.mkdir();
                        }
                        // An empty .nomedia file makes the media scanner skip the folder, so files
                        // moved here stay out of media queries.
                        File noMediaFile = new File(binDir, ".nomedia");
                        if (!noMediaFile.exists())
                        {
                            noMediaFile.createNewFile();
                        }
                        Log.e("---->> ", binDir.getAbsolutePath());
                        final String binPath = binDir.getAbsolutePath();
                        // A fresh list and map on each click keep an earlier selection out. For
                        // selected indices 2 and 5, pathsToDelete becomes [p2, p5], pendingMap
                        // becomes {p2: 2, p5: 5}, and pendingName ends as p5.
                        activity.pathsToDelete = new ArrayList();
                        activity.pendingMap = new HashMap();
                        for (int k = 0; k < activity.currentImages.size(); k++)
                        {
                            if (activity.selectionMap.containsKey(((ClubPath)activity.currentImages.get(k)).path) && Boolean.TRUE.equals(activity.selectionMap.get(((ClubPath)activity.currentImages.get(k)).path)))
                            {
                                activity.pendingName = ((ClubPath)activity.currentImages.get(k)).path;
                                activity.pathsToDelete.add(activity.pendingName);
                                activity.pendingMap.put(activity.pendingName, Integer.valueOf(k));
                                Log.e("TAG@@@", (new StringBuilder()).append("onCreateView: ").append(activity.pendingName).toString());
                            }
                        }

                        // The dialog has no title bar and a transparent background, and it cannot
                        // be cancelled by back or an outside touch, so only its two buttons close
                        // it.
                        final Dialog alertDialog = new Dialog(activity);
                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alertDialog.setContentView(R.layout.dialog_club_recylebin_confirm);
                        Window window = alertDialog.getWindow();
                        Objects.requireNonNull(window);
                        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setCancelable(false);
                        AppCompatTextView dialogTitle = (AppCompatTextView)alertDialog.findViewById(R.id.dialog_title);
                        // The title is formatted with the number of selected paths, for example 3
                        // when three items are marked.
                        dialogTitle.setText(String.format(activity.getResources().getString(R.string.delete_title), new Object[] {
                            Integer.valueOf(activity.pathsToDelete.size())
                        }));
                        // No closes the dialog through DialogDismissListener code 6. Yes hands the
                        // activity, context, bin path and dialog to ClickActionListener code 2.
                        alertDialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(alertDialog, 6));
                        alertDialog.findViewById(R.id.action_yes).setOnClickListener(new ClickActionListener(activity, context, binPath, alertDialog, 2));

                        ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(new DisplayMetrics());
                        // The dialog spans the full screen width and wraps its content height.
                        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialog.show();
                        
                    }
                    catch (IOException | NullPointerException ex)
                    {
                        // An exception thrown before show leaves no dialog on screen; the error is
                        // only logged.
                        Log.d("TAG@@@", (new StringBuilder()).append("DELETE onClick: ").append(ex.getMessage()).toString());
                    }
                }
            }
            break;

        case 4:
        case 5:
        case 6:
        default:
            // All other action codes scroll to the top and hide the scroll-to-top button.
            activity.list_result.scrollToPosition(0);
            activity.ivScrollTop.setVisibility(View.GONE);
            break;
        }
    }

    /**
     * actionCode selects the handler that onClick runs.
     */
    public ClubAlbumClickListener(ClubViewAlbumActivity albumPhotoViewActivity, int actionCode)
    {
        action = actionCode;
        activity = albumPhotoViewActivity;
    }
}
