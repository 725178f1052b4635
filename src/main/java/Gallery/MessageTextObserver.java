/*
 * LiveData observer that shows each new string in the activity's message text and hides its
 * loading view.
 */
package Gallery;

import androidx.lifecycle.Observer;

import com.ads.control.activity.MessageActivity;

public final class MessageTextObserver implements Observer<String> {
    public final MessageActivity activity;

    public MessageTextObserver(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        MessageActivity messageActivity = this.activity;
        messageActivity.binding.messageText.setText(str);
        // 8 is View.GONE, so the loading view is removed from the layout once text arrives.
        messageActivity.binding.loadingView.setVisibility(8);
    }
}
