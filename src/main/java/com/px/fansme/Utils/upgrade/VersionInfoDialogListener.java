/*
 * Callbacks for the three choices offered by an app version-update dialog.
 */
package com.px.fansme.Utils.upgrade;

public interface VersionInfoDialogListener {
    void doUpdate();
    void doRemindMeLater();
    void doIgnore();
}
