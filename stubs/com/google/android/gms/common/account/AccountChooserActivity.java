// Stand-in for Google Play services' account chooser, the screen that AccountPicker.newChooseAccountIntent
// opens (action com.google.android.gms.common.account.CHOOSE_ACCOUNT, package com.google.android.gms):
// no Google sign-in is reached; it hands back one local account of the first type asked for, as the
// chooser does when an account is picked.
package com.google.android.gms.common.account;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AccountChooserActivity extends Activity {
    public static final String LOCAL_ACCOUNT = "local.account@localhost";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] types = getIntent().getStringArrayExtra("allowableAccountTypes");
        setResult(RESULT_OK, new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, LOCAL_ACCOUNT)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, types == null || types.length == 0 ? "com.google" : types[0]));
        finish();
    }
}
