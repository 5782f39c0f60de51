/*
 * Reacts to app updates through the base version-tracking class. An update from version 15 or
 * earlier to a newer version turns on high priority and resets the stored refresh time, refresh
 * maximum and last-pad use time, while a new install does nothing.
 */
package com.wellatec.model;

import android.app.Application;

import tw.com.albert.publib.AppVerToolBase;
import tw.com.albert.publib.PubTool;

/**
 * 此類用來判定版本變化或初始安裝等時機時，代表上一次紀錄狀態。
 * 之後若還有更新，每次可能要視其更新動作格外異動。
 */
public class AppVerTool extends AppVerToolBase {

    public AppVerTool(Application application) {
        super(application);
    }

    /**
     * 由15版(含)以前更新上來時,重設相關設定
     */
    @Override
    protected void onAppUpdate(Integer lastVersion, int nowVersion) {
        try {
            // A null previous version counts as 1, so the reset runs whenever the current version
            // is above 1.
            int lastV = (lastVersion != null ? lastVersion : 1);
            if (lastV < nowVersion && lastV <= 15) {
                //開啟高優先權
                DataAccess.setConfig_IS_PRIORITY_HIGH(getApp(), true);

                //還原當初問題版本的變數值
                DataAccess.setConfig_REFRESH_ALL_TIME_PERCENT_NOTI_TIME(getApp(), 0L);
                DataAccess.setConfig_REFRESH_MAX(getApp(), 15);
                DataAccess.setConfig_USE_TIME_FROM_LAST_PAD(getApp(), 0L);
            }
        } catch (Exception e) {
            // Exceptions from the resets go to PubTool.handleException with the log tag.
            PubTool.handleException("SuperBear", e);
        }
    }

    @Override
    protected void onAppNewInstall(int nowVersion) {
    }
}
