/*
 * Drives the sounds tab's two-way choice through fragment.mode, where 1 means record and 0 means
 * upload. Case 2 reads that mode to choose which permission request to launch.
 */
package app.fragment;

import android.os.Build;
import android.view.View;

/** Case 0 picks the record option, 1 the upload option, 2 asks the chosen option's permissions. */
public final class SoundClickListener implements View.OnClickListener {
    public final SoundFragment fragment;
    public final int kind;

    public SoundClickListener(SoundFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            if (fragment.mode == 1) {
                fragment.recordPermissionLauncher.launch(fragment.recordPermission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.storagePermissionLauncher.launch(fragment.readPermissions);
            } else {
                fragment.storagePermissionLauncher.launch(fragment.storagePermissions);
            }
            return;
        }
        // Any kind other than 0, in practice 1, sets mode 0; updateButtonStyles then redraws both
        // options from the new mode.
        fragment.mode = kind == 0 ? 1 : 0;
        fragment.updateButtonStyles();
    }
}
