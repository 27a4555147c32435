/**
 * Stand-in for the Aliyun player UI module's SoftInputDialogFragment
 * (com.aliyun.player.alivcplayerexpand.view.softinput), written from the app's callers (not the
 * vendor's code): an androidx DialogFragment holding one text field with the keyboard shown.
 * (The app never creates one; it only shows its field when set.)
 */
package com.aliyun.player.alivcplayerexpand.view.softinput;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

public class SoftInputDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText editText = new EditText(requireContext());
        editText.setHint("说点什么…");
        editText.requestFocus();
        return editText;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
