/*
 * Handles clicks for several gallery dialogs, choosing one action from an integer code fixed at
 * construction: deleting selected images, saving a sort choice and reloading, or entering a PIN
 * digit on one of three keypad screens. The host object and two untyped arguments are cast to
 * types that depend on that code, so each code must be paired with matching objects or the cast
 * fails at click time. Delete actions start a ClubDeleteImagesSync task with a callback and
 * dismiss the dialog. Sort actions map the checked radio buttons to strings, persist them through
 * a database helper and then reload. Keypad actions append a digit to the host's buffer, redraw
 * four indicator images and hand off to the host to judge the entry.
 */
package Gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubAlbumViewAdapter;
import com.brilevia.gallery.adapter.ClubAllPhotosAlbumAdapter;
import com.brilevia.gallery.adapter.ClubPhotosAdapter;
import com.brilevia.gallery.async.ClubDeleteImagesSync;
import com.brilevia.gallery.async.ClubLoadingData;
import com.brilevia.gallery.fragment.ClubChangePasswordFragment;
import com.brilevia.gallery.fragment.ClubForgotPasswordFragment;
import com.brilevia.gallery.fragment.ClubPhotoFragment;
import com.brilevia.gallery.fragment.ClubPrivateFragment;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no mutable state of its own: every click reads the five final fields set in the
 * constructor, so one instance serves one action and can be attached to several views, as the
 * keypad actions are, telling them apart by the clicked view's id.
 */
public final class ClickActionListener implements View.OnClickListener
{

	/**
	 * Selects the branch in onClick; 0 to 6 each have a case and any other value falls to the
	 * default keypad branch.
	 */
	public final int actionId;
	/**
	 * Cast per branch: for example code 1 needs an AllAlbumActivity host and two RadioGroups,
	 * while code 3 needs a ClubChangePasswordFragment host, an ImageView array of at least four
	 * elements and an AppCompatTextView.
	 */
	public final Object host, firstArg, secondArg;
	/**
	 * Dismissed directly by the delete and sort actions; the keypad actions instead pass it to the
	 * host fragment and never dismiss it here.
	 */
	public final Dialog dialog;

	/**
	 * Stores the arguments without checking them; a mismatch between actionId and argument types
	 * shows up only when a view is clicked.
	 */
	public ClickActionListener(Object host, Object firstArg, Object secondArg, Dialog dialog, int actionId)
	{
		this.actionId = actionId;
		this.host = host;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.dialog = dialog;
	}

	/**
	 * Lint flags switching on R.id values because they are not compile-time constants in library
	 * modules; the annotation silences that warning for the nested switches on v.getId().
	 */
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v)
	{
		switch (actionId)
		{
			// Deletes the listed images for the all-album screen: firstArg is the list of items
			// and secondArg is the album path passed as the task parameter.
			case 0:
			{
				AllAlbumActivity clubActivity = (AllAlbumActivity) host;
				ArrayList list = (ArrayList) firstArg;
				String albumPath = (String) secondArg;
				ClubAllPhotosAlbumAdapter adapter = AllAlbumActivity.sharedAdapter;

				// The task receives the activity as context and a callback built with code 5;
				// because the dialog is dismissed right after execute, it closes before the
				// deletion has finished.
				new ClubDeleteImagesSync(clubActivity, new ClubAllAlbumCallbackImpl(clubActivity, 5), list).execute(albumPath);
				dialog.dismiss();
				break;
			}
			// Saves the name, date or size key and the ascending or descending order for the
			// all-album screen, then starts a reload of the album data.
			case 1:
			{
				AllAlbumActivity clubActivity = (AllAlbumActivity) host;
				RadioGroup radioGroup = (RadioGroup) firstArg;
				RadioGroup groupRadio = (RadioGroup) secondArg;
				ClubAllPhotosAlbumAdapter adapter = AllAlbumActivity.sharedAdapter;

				try
				{
					// These defaults apply when a group has nothing checked, since
					// getCheckedRadioButtonId then returns -1: the key stays "action_radio_name"
					// and, through the else below, the order becomes "action_radio_desc".
					String viewpagerPosition = "0";
					String radiobuttonId = "action_radio_name";
					String radiobuttonSort = "action_radio_desc";

					// The checked button id is mapped to a string rather than stored as the id
					// itself; choosing date and ascending, for example, yields
					// ("action_radio_date", "action_radio_asc").
					if (radioGroup.getCheckedRadioButtonId() == R.id.action_radio_name)
						radiobuttonId = "action_radio_name";
					else if (radioGroup.getCheckedRadioButtonId() == R.id.action_radio_date)
						radiobuttonId = "action_radio_date";
					else if (radioGroup.getCheckedRadioButtonId() == R.id.action_radio_size)
						radiobuttonId = "action_radio_size";
					// Only the ascending button is tested, so any other state, including no button
					// checked, is stored as descending.
					if (groupRadio.getCheckedRadioButtonId() == R.id.action_radio_asc)
						radiobuttonSort = "action_radio_asc";
					else
						radiobuttonSort = "action_radio_desc";

					// The first argument is true when getSortData already returns an entry for
					// "0"; that is the same value viewpagerPosition holds, so the lookup and the
					// save both refer to position "0".
					clubActivity.databaseHelper.saveSortData(clubActivity.databaseHelper.getSortData("0") != null, viewpagerPosition, radiobuttonId, radiobuttonSort);
					dialog.dismiss();
					// A new pool of three fixed threads with a bounded queue of 15 slots is
					// created on every click to run the single loading task.
					ThreadPoolExecutor e = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(15));
					// The loading task gets a callback built around the static
					// AllAlbumActivity.sharedAdapter with code 14, and an empty String array as
					// its parameters.
					new ClubLoadingData(new ClubAllPhotoCallback(AllAlbumActivity.sharedAdapter, 14)).executeOnExecutor(e, new String[0]);
					// shutdown refuses new submissions but lets the already submitted loading task
					// run to completion, after which the idle threads end.
					e.shutdown();
				}
				catch (NullPointerException e)
				{
					// Only NullPointerException is caught; if it is thrown before dismiss, the
					// dialog stays open and the failure is recorded only in the log.
					TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
				}
				break;
			}
			// Deletes images from a single-album view: the paths come from the host activity's
			// pathsToDelete, not from firstArg, which is only the Activity handed to the task as
			// context.
			case 2:
			{
				ClubViewAlbumActivity activity = (ClubViewAlbumActivity) host;
				Activity clubActivity = (Activity) firstArg;
				// execute takes varargs, so the single path is wrapped in a one-element array,
				// which is what the call would build from the bare string anyway.
				String[] value = {(String) secondArg};
				ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;

				new ClubDeleteImagesSync(clubActivity, new ClubAlbumViewCallbackImpl(activity, 2), activity.pathsToDelete).execute(value);
				dialog.dismiss();
				break;
			}
			// Keypad for the change-password fragment: every digit button shares this listener and
			// is recognised by its view id.
			case 3:
			{
				ClubChangePasswordFragment frameLayout = (ClubChangePasswordFragment) host;
				ImageView[] views = (ImageView[]) firstArg;
				AppCompatTextView textView = (AppCompatTextView) secondArg;
				int id = v.getId();

				switch (id)
				{
					case R.id.txt_zero:
						// At four digits the buffer is full; the press is refused with a toast and
						// nothing is appended or redrawn, so the buffer length never goes above
						// four through this listener.
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("0");
							// Redraws all four indicators from the buffer length: with "12" in the
							// buffer and 3 pressed, the length becomes 3, so views 0 to 2 show
							// ic_pin_sucess and view 3 shows pwd_circle.
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							// Called after every accepted digit, including the first three, with
							// the same text view, indicators and dialog; what happens once four
							// digits are in is decided by handlePinEntry.
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					// The remaining digit cases repeat the same steps; only the appended character
					// differs, matching the button, so txt_one appends "1".
					case R.id.txt_one:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("1");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					case R.id.txt_two:

						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("2");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					case R.id.txt_three:

						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("3");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					case R.id.txt_four:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("4");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					case R.id.txt_five:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("5");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					case R.id.txt_six:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("6");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					case R.id.txt_seven:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("7");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					case R.id.txt_eight:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("8");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;

					case R.id.txt_nine:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("9");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handlePinEntry(textView, views, dialog);
						}
						break;
					// Clicks from any other view id are ignored, leaving the buffer and the
					// indicators unchanged.
					default:
						break;
				}
				break;
			}
			// Keypad for the forgot-password fragment; it follows the same steps as code 3 but
			// hands each accepted digit to confirmPinDialog.
			case 4:
			{
				ClubForgotPasswordFragment frameLayout = (ClubForgotPasswordFragment) host;
				ImageView[] views = (ImageView[]) firstArg;
				AppCompatTextView txt = (AppCompatTextView) secondArg;
				int id = v.getId();

				switch (id)
				{
					case R.id.txt_zero:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("0");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							// confirmPinDialog receives the text view, the indicators and this
							// listener's dialog after each digit; the buffer it works with is the
							// fragment's pinBuffer, which these cases fill.
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_one:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("1");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_two:

						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("2");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_three:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("3");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_four:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("4");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_five:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("5");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_six:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("6");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_seven:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("7");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_eight:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("8");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					case R.id.txt_nine:
						if (frameLayout.pinBuffer.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinBuffer.append("9");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinBuffer.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.confirmPinDialog(txt, views, dialog);
						}
						break;

					default:
						break;

				}
				break;
			}
			// Deletes selected photos from the photos fragment, giving the task the fragment's
			// current activity as context and a callback built with code 8.
			case 5:
			{
				ClubPhotoFragment frameLayout = (ClubPhotoFragment) host;
				ArrayList list = (ArrayList) firstArg;
				String[] value = {(String) secondArg};
				ClubPhotosAdapter adapter = ClubPhotoFragment.photosAdapter;

				// Same delete flow as code 0, except the path is wrapped for the varargs call; the
				// dialog again closes while the task is still pending.
				new ClubDeleteImagesSync(frameLayout.getActivity(), new ClubAllPhotosCallbackImpl(frameLayout, 8), list).execute(value);
				dialog.dismiss();
				break;
			}
			// Sort choice for the photos fragment; the radio mapping and the stored position "0"
			// are the same as in code 1.
			case 6:
			{
				ClubPhotoFragment frameLayout = (ClubPhotoFragment) host;
				RadioGroup radioGroup = (RadioGroup) firstArg;
				RadioGroup groupRadio = (RadioGroup) secondArg;
				ClubPhotosAdapter adapter = ClubPhotoFragment.photosAdapter;

				try
				{
					String viewpagerPosition = "0";
					String radiobuttonId = "action_radio_name";
					String radiobuttonSort = "action_radio_desc";

					if (radioGroup.getCheckedRadioButtonId() == R.id.action_radio_name)
						radiobuttonId = "action_radio_name";
					else if (radioGroup.getCheckedRadioButtonId() == R.id.action_radio_date)
						radiobuttonId = "action_radio_date";
					else if (radioGroup.getCheckedRadioButtonId() == R.id.action_radio_size)
						radiobuttonId = "action_radio_size";
					if (groupRadio.getCheckedRadioButtonId() == R.id.action_radio_asc)
						radiobuttonSort = "action_radio_asc";
					else
						radiobuttonSort = "action_radio_desc";

					((ClubHomeGallery) frameLayout.requireActivity()).databaseHelper.saveSortData(frameLayout.hasSortPref, viewpagerPosition, radiobuttonId, radiobuttonSort);
					dialog.dismiss();
					// Unlike code 1, the reload goes through the fragment's refreshPhotos on this
					// thread instead of a thread pool, and the flag passed to saveSortData comes
					// from the fragment's hasSortPref field rather than a database lookup.
					frameLayout.refreshPhotos();
				}
				catch (NullPointerException e)
				{
					// As in code 1, a null radio group or helper ends the branch with a log entry
					// only.
					TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
				}
				break;
			}
			// Any actionId outside 0 to 6 lands here and is treated as the private-fragment
			// keypad, so the host must then be a ClubPrivateFragment or the cast fails.
			default:
			{
				ClubPrivateFragment frameLayout = (ClubPrivateFragment) host;
				ImageView[] views = (ImageView[]) firstArg;
				AppCompatTextView txt = (AppCompatTextView) secondArg;
				// The cases below are listed in a different order from the other keypads, which
				// has no effect because each id is matched exactly.
				int id = v.getId();

				switch (id)
				{
					case R.id.txt_eight:
						// This keypad fills the fragment's pinInput buffer instead of pinBuffer,
						// with the same four-digit cap and toast.
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("8");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							// handleDialogPin plays the role that handlePinEntry and
							// confirmPinDialog play for the other keypads, and receives this
							// listener's dialog, which this branch never dismisses itself.
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_five:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("5");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							// Pressing 5 with an empty pinInput, for example, gives "5", which
							// lights view 0 only and leaves views 1 to 3 as pwd_circle.
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_zero:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("0");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_nine:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("9");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_six:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("6");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_four:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("4");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_one:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("1");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_three:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("3");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_two:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("2");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					case R.id.txt_seven:
						if (frameLayout.pinInput.length() >= 4)
						{
							Toast.makeText(frameLayout.getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
						}
						else
						{
							frameLayout.pinInput.append("7");
							for (int i = 0; i < 4; ++i)
							{
								if (i < frameLayout.pinInput.length())
								{
									views[i].setImageResource(R.drawable.ic_pin_sucess);
								}
								else
								{
									views[i].setImageResource(R.drawable.pwd_circle);
								}
							}
							frameLayout.handleDialogPin(txt, views, dialog);
						}
						break;

					// Unmatched view ids fall through without touching pinInput or the indicators.
					default:
						break;
				}
			}
		}
	}
}
