/*
 * Single-method callback interface that hands an implementer an int progress percent.
 */
package com.px.fansme.Utils.upgrade.interfaces;

public interface AppUpgradeView {
    /**
     * 显示更新进度
     */
    void onProgressShow(int percent);
}
