/*
 * Connects the library's version-news tool to this app, passing an icon, a supplier of 22, and
 * lambdas that read and save the news through DataAccess.
 */
package com.wellatec.model;

import android.content.Context;

import com.wellatec.R;

import tw.com.albert.publib.VerNewsTool;

public class WellaTecVerNewsTool extends VerNewsTool {
    public WellaTecVerNewsTool(Context context) {
        super(context, R.drawable.publib_ic_news, ()->22, ()->DataAccess.getConfig_VERSION_NEWS(context), (r)->{DataAccess.setConfig_VERSION_NEWS(context, r);});
    }

    @Override
    protected String onGetVersionNews(int versionCode) {
        // Every version code falls to default, so no news text is returned.
        switch (versionCode) {
            default:
                return "";
        }
    }
}
