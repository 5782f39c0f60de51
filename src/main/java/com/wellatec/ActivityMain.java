/*
 * Runs the main screen, which shows six percentage rows (Md, D, W, M, S and Y), each with a
 * notification switch and an editable note. onCreate binds the views, reads the six stored show
 * flags, and wires the switches and note controls. Each onResume calls update(), which syncs
 * switches, texts, notes and the ad view, then restarts a background SubThread that re-renders the
 * percentage texts on the UI thread about once a minute; onPause cancels that thread. Every user
 * change is saved through DataAccess and followed by Tool.refreshAllTimePercentNoti and update(),
 * so stored settings, notifications and screen stay in step. The menu and back key add paged help,
 * theme choice, store and web links, and an exit flow with a periodic rating prompt.
 */
package com.wellatec;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatec.model.App;
import com.wellatec.model.DataAccess;
import com.wellatec.model.WellaTecVerNewsTool;
import com.wellatec.model.Tool;

import java.util.Date;

import tw.com.albert.publib.DialogCheckExit;
import tw.com.albert.publib.DialogInputText;
import tw.com.albert.publib.PubTool;

public class ActivityMain extends AppCompatActivity
{
    /**
     * Add and delete icons, one pair per row; initNoteUIs binds each pair to that row's own note
     * getter and setter.
     */
    ImageView ivMdAddNote,ivMdDelNote,ivDAddNote,ivDDelNote,ivWAddNote,ivWDelNote,ivMAddNote,ivMDelNote,ivSAddNote,ivSDelNote,ivYAddNote,ivYDelNote;
    /**
     * Containers around each row's note text; updateNote shows a container only when its note is
     * non-blank, and shows the matching add icon otherwise.
     */
    ViewGroup vgMdNote,vgDNote,vgWNote,vgMNote,vgSNote,vgYNote;
    TextView tvMdNote,tvDNote,tvWNote,tvMNote,tvSNote,tvYNote;
    TextView tvMdT;
    TextView tvMdC;
    TextView tvDT;
    TextView tvDC;
    /**
     * The _1 views receive entry 1 of Tool.getTitleContent's result, while the C views of the same
     * row receive entry 2; the Md row has no _1 view and its C view takes entry 1.
     */
    TextView tvDC_1;
    TextView tvWT;
    TextView tvWC;
    TextView tvWC_1;
    TextView tvMT;
    TextView tvMC;
    TextView tvMC_1;
    TextView tvST;
    TextView tvSC;
    TextView tvSC_1;
    TextView tvYT;
    TextView tvYC;
    TextView tvYC_1;
    /**
     * Cached copies of the stored show flags. Each switch listener compares the new checked state
     * with its field, so a setChecked call from update() with an unchanged value saves nothing and
     * shows no toast.
     */
    boolean isShowDateMd;
    boolean isShowDay;
    boolean isShowWeek;
    boolean isShowMonth;
    boolean isShowSeason;
    boolean isShowYear;
    Switch shShowDateMd;
    Switch shShowDay;
    Switch shShowWeek;
    Switch shShowMonth;
    Switch shShowSeason;
    Switch shShowYear;
    /**
     * The only handle to the running refresh thread; update() and onPause cancel the thread
     * through this field before it is replaced or left, otherwise its loop would keep running in
     * the background.
     */
    SubThread currentSubThread=null;
    /**
     * Monitor held by each SubThread for its whole loop, so a newly started thread waits until the
     * cancelled one has returned; at most one refresh loop runs at a time.
     */
    final Object lockObj=new Object();
    /**
     * Counts onResume calls for this activity and survives recreation through the saved-state
     * bundle, so the version-news check runs only on the first resume, not after a rotation.
     */
    private int resumeCountUntilNormalEnd=0;
    private WellaTecVerNewsTool wellaTecVerNewsTool =null;
    /**
     * Last switch toast; it is cancelled before a new one is made, so rapid toggling replaces the
     * message instead of queueing several.
     */
    private Toast toast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //立即刷新百分比
        Tool.refreshAllTimePercentNoti(this);
        Tool.keepAlarmOn(this, false);//確保鬧鐘一直在正常運行
        //3秒後再確保一次鬧鐘運行
        new Handler(getMainLooper())
                .postDelayed(() -> Tool.keepAlarmOn(this, false), 3000);

        //載入設定
        isShowDateMd=DataAccess.getConfig_IS_SHOW_DATE_MD(this);
        // These fields must hold the stored values before the switch listeners below are attached,
        // because each listener decides what to do by comparing against them.
        isShowDay=DataAccess.getConfig_IS_SHOW_DAY(this);
        isShowWeek=DataAccess.getConfig_IS_SHOW_WEEK(this);
        isShowMonth=DataAccess.getConfig_IS_SHOW_MONTH(this);
        isShowSeason=DataAccess.getConfig_IS_SHOW_SEASON(this);
        isShowYear=DataAccess.getConfig_IS_SHOW_YEAR(this);
        shShowDateMd=findViewById(R.id.activity_main_sh_date_md);
        shShowDay=findViewById(R.id.activity_main_sh_d);
        shShowWeek=findViewById(R.id.activity_main_sh_w);
        shShowMonth=findViewById(R.id.activity_main_sh_m);
        shShowSeason=findViewById(R.id.activity_main_sh_s);
        shShowYear=findViewById(R.id.activity_main_sh_y);

        tvMdT = findViewById(R.id.activity_main_tv_date_md_t);
        tvMdC = findViewById(R.id.activity_main_tv_date_md_c);
        tvDT = findViewById(R.id.activity_main_tv_d_t);
        tvDC = findViewById(R.id.activity_main_tv_d_c);
        tvDC_1 = findViewById(R.id.activity_main_tv_d_c_1);
        tvWT = findViewById(R.id.activity_main_tv_w_t);
        tvWC = findViewById(R.id.activity_main_tv_w_c);
        tvWC_1 = findViewById(R.id.activity_main_tv_w_c_1);
        tvMT = findViewById(R.id.activity_main_tv_m_t);
        tvMC = findViewById(R.id.activity_main_tv_m_c);
        tvMC_1 = findViewById(R.id.activity_main_tv_m_c_1);
        tvST = findViewById(R.id.activity_main_tv_s_t);
        tvSC = findViewById(R.id.activity_main_tv_s_c);
        tvSC_1 = findViewById(R.id.activity_main_tv_s_c_1);
        tvYT = findViewById(R.id.activity_main_tv_y_t);
        tvYC = findViewById(R.id.activity_main_tv_y_c);
        tvYC_1 = findViewById(R.id.activity_main_tv_y_c_1);

        ivMdAddNote=findViewById(R.id.activity_main_iv_date_md_add_note);
        ivMdDelNote=findViewById(R.id.activity_main_iv_date_md_del_note);
        tvMdNote=findViewById(R.id.activity_main_tv_date_md_note);
        vgMdNote=findViewById(R.id.activity_main_ll_date_md_note);
        ivDAddNote=findViewById(R.id.activity_main_iv_d_add_note);
        ivDDelNote=findViewById(R.id.activity_main_iv_d_del_note);
        tvDNote=findViewById(R.id.activity_main_tv_d_note);
        vgDNote=findViewById(R.id.activity_main_ll_d_note);
        ivWAddNote=findViewById(R.id.activity_main_iv_w_add_note);
        ivWDelNote=findViewById(R.id.activity_main_iv_w_del_note);
        tvWNote=findViewById(R.id.activity_main_tv_w_note);
        vgWNote=findViewById(R.id.activity_main_ll_w_note);
        ivMAddNote=findViewById(R.id.activity_main_iv_m_add_note);
        ivMDelNote=findViewById(R.id.activity_main_iv_m_del_note);
        tvMNote=findViewById(R.id.activity_main_tv_m_note);
        vgMNote=findViewById(R.id.activity_main_ll_m_note);
        ivSAddNote=findViewById(R.id.activity_main_iv_s_add_note);
        ivSDelNote=findViewById(R.id.activity_main_iv_s_del_note);
        tvSNote=findViewById(R.id.activity_main_tv_s_note);
        vgSNote=findViewById(R.id.activity_main_ll_s_note);
        ivYAddNote=findViewById(R.id.activity_main_iv_y_add_note);
        ivYDelNote=findViewById(R.id.activity_main_iv_y_del_note);
        tvYNote=findViewById(R.id.activity_main_tv_y_note);
        vgYNote=findViewById(R.id.activity_main_ll_y_note);



        //開關事件
        shShowDateMd.setOnCheckedChangeListener((compoundButton, isShow) ->
        {
            // The guard lets only real user toggles through. Example: stored flag true, switch
            // unchecked from the layout; update() calls setChecked(true), the listener gets true,
            // which equals isShowDateMd, so nothing is saved or shown.
            if (isShow != isShowDateMd)
            {
                if (isShow)
                {
                    // Turning a row on may first show the timed tips dialog; turning it off never
                    // does.
                    showHelpInfoAtFirst();
                }
                isShowDateMd = isShow;
                // The new value is saved before the notification refresh and update(), so both run
                // after the setting has changed.
                DataAccess.setConfig_IS_SHOW_DATE_MD(this, isShow);
                //立即刷新百分比
                Tool.refreshAllTimePercentNoti(this);
                update();
                if (toast != null)
                {
                    toast.cancel();
                }
                // Builds a message of the notification label, PubTool's colon separator and the on
                // or off label for the new state.
                toast = Toast.makeText(this
                        , getString(R.string.notification) + PubTool.getColon() + (isShow ? getString(R.string.on) : getString(R.string.off)), Toast.LENGTH_SHORT);
                toast.show();
                // An ad attempt follows each real toggle, not the no-op calls made by update().
                App.getApp().tryShowPageAdDuringActivity(this, null);
            }
        });
        // Same guarded sequence as the Md switch, bound to the day flag and its DataAccess setter.
        shShowDay.setOnCheckedChangeListener((compoundButton, isShow) ->
        {
            if (isShow != isShowDay)
            {
                if (isShow)
                {
                    showHelpInfoAtFirst();
                }
                isShowDay = isShow;
                DataAccess.setConfig_IS_SHOW_DAY(this, isShow);
                //立即刷新百分比
                Tool.refreshAllTimePercentNoti(this);
                update();
                if (toast != null)
                {
                    toast.cancel();
                }
                toast = Toast.makeText(this
                        , getString(R.string.notification) + PubTool.getColon() + (isShow ? getString(R.string.on) : getString(R.string.off)), Toast.LENGTH_SHORT);
                toast.show();
                App.getApp().tryShowPageAdDuringActivity(this, null);
            }
        });
        // Same guarded sequence, bound to the week flag.
        shShowWeek.setOnCheckedChangeListener((compoundButton, isShow) ->
        {
            if (isShow != isShowWeek)
            {
                if (isShow)
                {
                    showHelpInfoAtFirst();
                }
                isShowWeek = isShow;
                DataAccess.setConfig_IS_SHOW_WEEK(this, isShow);
                //立即刷新百分比
                Tool.refreshAllTimePercentNoti(this);
                update();
                if (toast != null)
                {
                    toast.cancel();
                }
                toast = Toast.makeText(this
                        , getString(R.string.notification) + PubTool.getColon() + (isShow ? getString(R.string.on) : getString(R.string.off)), Toast.LENGTH_SHORT);
                toast.show();
                App.getApp().tryShowPageAdDuringActivity(this, null);
            }
        });
        // Same guarded sequence, bound to the month flag.
        shShowMonth.setOnCheckedChangeListener((compoundButton, isShow) ->
        {
            if (isShow != isShowMonth)
            {
                if (isShow)
                {
                    showHelpInfoAtFirst();
                }
                isShowMonth = isShow;
                DataAccess.setConfig_IS_SHOW_MONTH(this, isShow);
                //立即刷新百分比
                Tool.refreshAllTimePercentNoti(this);
                update();
                if (toast != null)
                {
                    toast.cancel();
                }
                toast = Toast.makeText(this
                        , getString(R.string.notification) + PubTool.getColon() + (isShow ? getString(R.string.on) : getString(R.string.off)), Toast.LENGTH_SHORT);
                toast.show();
                App.getApp().tryShowPageAdDuringActivity(this, null);
            }
        });
        // Same guarded sequence, bound to the season flag.
        shShowSeason.setOnCheckedChangeListener((compoundButton, isShow) ->
        {
            if (isShow != isShowSeason)
            {
                if (isShow)
                {
                    showHelpInfoAtFirst();
                }
                isShowSeason = isShow;
                DataAccess.setConfig_IS_SHOW_SEASON(this, isShow);
                //立即刷新百分比
                Tool.refreshAllTimePercentNoti(this);
                update();
                if (toast != null)
                {
                    toast.cancel();
                }
                toast = Toast.makeText(this
                        , getString(R.string.notification) + PubTool.getColon() + (isShow ? getString(R.string.on) : getString(R.string.off)), Toast.LENGTH_SHORT);
                toast.show();
                App.getApp().tryShowPageAdDuringActivity(this, null);
            }
        });
        // Same guarded sequence, bound to the year flag.
        shShowYear.setOnCheckedChangeListener((compoundButton, isShow) ->
        {
            if (isShow != isShowYear)
            {
                if (isShow)
                {
                    showHelpInfoAtFirst();
                }
                isShowYear = isShow;
                DataAccess.setConfig_IS_SHOW_YEAR(this, isShow);
                //立即刷新百分比
                Tool.refreshAllTimePercentNoti(this);
                update();
                if (toast != null)
                {
                    toast.cancel();
                }
                toast = Toast.makeText(this
                        , getString(R.string.notification) + PubTool.getColon() + (isShow ? getString(R.string.on) : getString(R.string.off)), Toast.LENGTH_SHORT);
                toast.show();
                App.getApp().tryShowPageAdDuringActivity(this, null);
            }
        });
        // Each row passes its own views plus lambdas that read and write only its stored note, so
        // initNoteUIs needs no row-specific code.
        initNoteUIs(ivMdAddNote,ivMdDelNote,tvMdNote,()->DataAccess.getConfig_NOTE_MD(this),(s)->DataAccess.setConfig_NOTE_MD(this,s));
        initNoteUIs(ivDAddNote,ivDDelNote,tvDNote,()->DataAccess.getConfig_NOTE_D(this),(s)->DataAccess.setConfig_NOTE_D(this,s));
        initNoteUIs(ivWAddNote,ivWDelNote,tvWNote,()->DataAccess.getConfig_NOTE_W(this),(s)->DataAccess.setConfig_NOTE_W(this,s));
        initNoteUIs(ivMAddNote,ivMDelNote,tvMNote,()->DataAccess.getConfig_NOTE_M(this),(s)->DataAccess.setConfig_NOTE_M(this,s));
        initNoteUIs(ivSAddNote,ivSDelNote,tvSNote,()->DataAccess.getConfig_NOTE_S(this),(s)->DataAccess.setConfig_NOTE_S(this,s));
        initNoteUIs(ivYAddNote,ivYDelNote,tvYNote,()->DataAccess.getConfig_NOTE_Y(this),(s)->DataAccess.setConfig_NOTE_Y(this,s));

        // Created once here, but consulted only from onResume on the first resume.
        wellaTecVerNewsTool =new WellaTecVerNewsTool(this);

        //如果是由於主題改變導致重新啟動程式，再顯示主題設定
        if (App.getApp().needRestartAppForThemeChange == 1)
        {
            App.getApp().needRestartAppForThemeChange = 0;
            new Handler(getMainLooper())
                    .postDelayed(() ->
                    {
                        showAppThemeSettingDlg();
                    }, 100);
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Each handled id returns true; any other id falls through to the superclass.
        switch (id)
        {
            case R.id.menu_main_refresh:
                // A manual refresh resyncs every view and restarts the refresh thread, then
                // confirms with a toast.
                update();
                Toast.makeText(this, R.string.done, Toast.LENGTH_SHORT).show();
                App.getApp().tryShowPageAdDuringActivity(this, null);
                return true;
            case R.id.menu_main_help:
                // Help always opens at the first of four pages.
                showHelpDialog(0);
                return true;
            case R.id.menu_main_setting:
                // When the settings screen closes, onResume runs update() again, so changes made
                // there show up here.
                Intent it = new Intent(this, ActivitySetting.class);
                startActivity(it);
                return true;
            case R.id.menu_main_app_theme:
                showAppThemeSettingDlg();
                return true;
            case R.id.menu_main_feedback:
                // 顯示評分通知
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.publib_ic_star);
                builder.setTitle(R.string.feedback);
                builder.setMessage(R.string.feedback_message_1);
                builder.setPositiveButton(R.string.continue_, (DialogInterface dialogInterface, int i) ->
                {
                    // The store page URI is built from this app's package name.
                    // ActivityNotFoundException means nothing handles that scheme and gets a
                    // generic message; any other exception is shown with its text.
                    String oripage = "market://details?id=";
                    try
                    {
                        Uri uri = Uri.parse(oripage + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e)
                    {
                        Toast.makeText(this, getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                        PubTool.handleException(e);
                    } catch (Exception e)
                    {
                        Toast.makeText(this, getString(R.string.error) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                        PubTool.handleException(e);
                    }
                });
                builder.setNegativeButton(R.string.cancel, (DialogInterface dialogInterface, int i) ->
                {
                    dialogInterface.dismiss();
                });
                builder.show();
                return true;
            case R.id.menu_main_privacy_policy:
                try
                {
                    // The page is chosen by the lang string resource: "zh" and "zh-rTW" each get
                    // their own page, and every other value keeps the default.
                    String s = "https://policy.example/app-privacy-policy/" ;
                    if(getString(R.string.lang).equals("zh"))
                        s="https://policy.example/app-privacy-policy/ch";
                    else if(getString(R.string.lang).equals("zh-rTW"))
                        s="https://policy.example/app-privacy-policy/tw";
                    startActivity(new Intent(Intent.ACTION_VIEW
                            , Uri.parse(s)));
                }
                catch(ActivityNotFoundException e)
                {
                    // Without a browser to open the page, only a toast is shown and the menu item
                    // still counts as handled.
                    Toast.makeText(ActivityMain.this, getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                    PubTool.handleException(e);
                }
                return true;
            case R.id.menu_main_more_apps:
                // Opens the developer's store listing with the same fallback handling as the
                // rating link.
                String url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
                try
                {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e)
                {
                    Toast.makeText(this, getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                    PubTool.handleException(e);
                } catch (Exception e)
                {
                    Toast.makeText(this, getString(R.string.error) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                    PubTool.handleException(e);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saving the counter keeps a recreated activity from treating its next resume as the first
        // one.
        outState.putInt("resumeCountUntilNormalEnd",resumeCountUntilNormalEnd);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and before onResume, so the increment there continues from the saved
        // value: saved 1, restored 1, onResume makes 2, and the version-news check is skipped.
        resumeCountUntilNormalEnd=savedInstanceState.getInt("resumeCountUntilNormalEnd");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The first resume of a fresh activity brings the counter from 0 to 1.
        resumeCountUntilNormalEnd++;


        // Called on every resume because onPause cancels the refresh thread and this restarts it.
        update();


        // Only the exact value 1 triggers the check, so it happens at most once per activity
        // lifetime, including recreations.
        if(resumeCountUntilNormalEnd==1)
             wellaTecVerNewsTool.checkThenTryShowVerNewsDiag();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        try
        {
            //文字更新中的執行緒取消
            if (currentSubThread != null && !currentSubThread.getCanceled())
            {
                // Cancel only sets a flag; the thread ends at its next one-second check, so it may
                // still be sleeping when onPause returns.
                currentSubThread.cancel();
                Log.d("TimePercentApp", "取消當前執行緒," + currentSubThread.getId());
            }
        }
        catch (Exception e)
        {
            PubTool.handleException(e);
        }
    }



    /**
     * 所有元素的顯示狀態和文字都更新~打開程式或重點更新時
     */
    private void update()
    {
        // The ad container is refreshed first, with the stored no-ad deadline passed to
        // PubTool.setAD.
        PubTool.setAD(this, 3, findViewById(R.id.activity_main_fl_adView)
                , DataAccess.getConfig_NO_AD_DEADLINE(this), true);

        // Pushes the cached flags into the switches; thanks to the guard in each listener this
        // never writes settings back.
        shShowDateMd.setChecked(isShowDateMd);
        shShowDay.setChecked(isShowDay);
        shShowWeek.setChecked(isShowWeek);
        shShowMonth.setChecked(isShowMonth);
        shShowSeason.setChecked(isShowSeason);
        shShowYear.setChecked(isShowYear);

        //更新百分比
        updateEachTitleContent();

        // Notes are read from storage on every update, so edits and deletions appear after the
        // update() that follows them.
        updateNote();

        //更新文字(秒數)~底下有個執行緒
        try
        {
            //文字更新中的執行緒取消
            if (currentSubThread != null && !currentSubThread.getCanceled())
            {
                // The previous thread is cancelled before its replacement starts; the new thread
                // then blocks on lockObj until the old one has returned.
                currentSubThread.cancel();
                Log.d("TimePercentApp", "取消當前執行緒," + currentSubThread.getId());
            }
            //執行新的背景執行緒
            currentSubThread = new SubThread()
            {
                @Override
                public void run()
                {
                    super.run();
                    try
                    {
                        // Holding the lock for the entire loop serialises threads, so two loops
                        // never post refreshes at the same time.
                        synchronized (lockObj)
                        {
                            // A thread cancelled while waiting for the lock exits without touching
                            // the UI.
                            if (getCanceled())
                                return;

                            // The loop ends only through a cancel check or an exception; an
                            // InterruptedException from sleep lands in the outer catch and ends
                            // the thread.
                            while (true)
                            {
                                //六十秒的loop實現等待60秒
                                //而且每1秒才睡一次，確保檢查到有被中斷就馬上結束
                                for (int i = 0; i < 60; i++)
                                {
                                    // Sixty one-second sleeps give about one minute between
                                    // refreshes while checking the cancel flag after every second,
                                    // so a cancel is noticed within about one second instead of up
                                    // to sixty.
                                    Thread.sleep(1000);//睡眠一秒
                                    //在子執行緒中要經常檢查是否已經取消了
                                    //不夠檢查會導致背景持續執行
                                    if (getCanceled())
                                        return;
                                }

                                if (getCanceled())
                                    return;

                                // Views may only be changed on the UI thread, so the refresh is
                                // posted there; the posted task can run after a cancel, hence the
                                // check inside it.
                                runOnUiThread(() ->
                                {
                                    try
                                    {
                                        if (getCanceled())
                                            return;

                                        //更新百分比
                                        updateEachTitleContent();

                                     } catch (Exception e)
                                    {
                                        PubTool.handleException(e);
                                    }
                                });

                                // Checked again after posting, so a cancel during the post ends
                                // the loop before another minute of sleeping.
                                if (getCanceled())
                                    return;
                            }
                        }
                    } catch (Exception e)
                    {
                        PubTool.handleException(e);
                    }
                }
            };
            // Starting here is the only point where the new thread begins running; until then
            // currentSubThread holds it unstarted.
            currentSubThread.start();
        } catch (Exception e)
        {
            PubTool.handleException(e);
        }
    }

    /**
     * 更新百分比
     */
    private void updateEachTitleContent()
    {
        Log.d("TimePercentApp", "updateEachTitleContent()");
        // Tool.getTitleContent returns a string array for the given row index, with entry 0 as the
        // title. The Md row uses index 5 and reads entries 0 and 1; the other rows use indices 0
        // to 4 and read entries 0, 1 and 2.
        String tc[]=Tool.getTitleContent(this,5);
        tvMdT.setText(tc[0]);
        tvMdC.setText(tc[1]);

        tc=Tool.getTitleContent(this,0);
        tvDT.setText(tc[0]);
        tvDC.setText(tc[2]);
        tvDC_1.setText(tc[1]);

        tc=Tool.getTitleContent(this,1);
        tvWT.setText(tc[0]);
        tvWC.setText(tc[2]);
        tvWC_1.setText(tc[1]);

        tc=Tool.getTitleContent(this,2);
        tvMT.setText(tc[0]);
        tvMC.setText(tc[2]);
        tvMC_1.setText(tc[1]);

        tc=Tool.getTitleContent(this,3);
        tvST.setText(tc[0]);
        tvSC.setText(tc[2]);
        tvSC_1.setText(tc[1]);

        tc=Tool.getTitleContent(this,4);
        tvYT.setText(tc[0]);
        tvYC.setText(tc[2]);
        tvYC_1.setText(tc[1]);
    }

    private void updateNote()
    {
        // A note that is blank after trimming counts as absent: the add icon shows and the note
        // block is hidden. Otherwise the icon hides and the trimmed text is shown, so a
        // whitespace-only note looks the same as no note.
        if(DataAccess.getConfig_NOTE_MD(this).trim().length()==0)
        {
            ivMdAddNote.setVisibility(View.VISIBLE);
            vgMdNote.setVisibility(View.GONE);
        }
        else
        {
            ivMdAddNote.setVisibility(View.GONE);
            vgMdNote.setVisibility(View.VISIBLE);
            tvMdNote.setText(DataAccess.getConfig_NOTE_MD(this).trim());
        }

        // Each remaining row follows the same blank-or-show rule with its own getter and views.
        if(DataAccess.getConfig_NOTE_D(this).trim().length()==0)
        {
            ivDAddNote.setVisibility(View.VISIBLE);
            vgDNote.setVisibility(View.GONE);
        }
        else
        {
            ivDAddNote.setVisibility(View.GONE);
            vgDNote.setVisibility(View.VISIBLE);
            tvDNote.setText(DataAccess.getConfig_NOTE_D(this).trim());
        }

        if(DataAccess.getConfig_NOTE_W(this).trim().length()==0)
        {
            ivWAddNote.setVisibility(View.VISIBLE);
            vgWNote.setVisibility(View.GONE);
        }
        else
        {
            ivWAddNote.setVisibility(View.GONE);
            vgWNote.setVisibility(View.VISIBLE);
            tvWNote.setText(DataAccess.getConfig_NOTE_W(this).trim());
        }

        if(DataAccess.getConfig_NOTE_M(this).trim().length()==0)
        {
            ivMAddNote.setVisibility(View.VISIBLE);
            vgMNote.setVisibility(View.GONE);
        }
        else
        {
            ivMAddNote.setVisibility(View.GONE);
            vgMNote.setVisibility(View.VISIBLE);
            tvMNote.setText(DataAccess.getConfig_NOTE_M(this).trim());
        }

        if(DataAccess.getConfig_NOTE_S(this).trim().length()==0)
        {
            ivSAddNote.setVisibility(View.VISIBLE);
            vgSNote.setVisibility(View.GONE);
        }
        else
        {
            ivSAddNote.setVisibility(View.GONE);
            vgSNote.setVisibility(View.VISIBLE);
            tvSNote.setText(DataAccess.getConfig_NOTE_S(this).trim());
        }

        if(DataAccess.getConfig_NOTE_Y(this).trim().length()==0)
        {
            ivYAddNote.setVisibility(View.VISIBLE);
            vgYNote.setVisibility(View.GONE);
        }
        else
        {
            ivYAddNote.setVisibility(View.GONE);
            vgYNote.setVisibility(View.VISIBLE);
            tvYNote.setText(DataAccess.getConfig_NOTE_Y(this).trim());
        }
    }

    @Override
    public void onBackPressed()
    {
        // Stays true unless the rating prompt takes over; the exit confirmation shows only when it
        // is still true.
        boolean exit=true;
        if (DataAccess.getConfigShowFeedBackBeforeExit(this))
        {
            // Counts back presses only while the prompt is enabled. Example: count 9 becomes 10,
            // 10 % 5 is 0, so the prompt shows; presses 11 to 14 go to the normal exit
            // confirmation.
            DataAccess.setConfigBackPressedCount(this, DataAccess.getConfigBackPressedCount(this) + 1);
            if (DataAccess.getConfigBackPressedCount(this) % 5 == 0)
            {//每五次問一次
                // 顯示評分通知
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.publib_ic_star);
                builder.setTitle(R.string.before_exit);
                builder.setMessage(R.string.feedback_message_1);
                // Continue tries to open the store page, then leaves the activity even if opening
                // failed, because the exceptions are caught before the exit call.
                builder.setPositiveButton(R.string.continue_, (DialogInterface dialogInterface, int i) ->
                {
                    String oripage = "market://details?id=";
                    try
                    {
                        Uri uri = Uri.parse(oripage + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e)
                    {
                        Toast.makeText(this, getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                        PubTool.handleException(e);
                    } catch (Exception e)
                    {
                        Toast.makeText(this, getString(R.string.error) + " : " + e.toString(), Toast.LENGTH_SHORT)
                                .show();
                        PubTool.handleException(e);
                    }
                    ActivityMain.super.onBackPressed();
                });
                // Never-ask turns the prompt off, so the counter stops growing and later presses
                // go straight to the exit confirmation.
                builder.setNegativeButton(R.string.never_ask_me_again,
                        (DialogInterface dialogInterface, int i) ->
                        {
                            DataAccess.setConfigShowFeedBackBeforeExit(this, false);
                            ActivityMain.super.onBackPressed();
                        });
                // Remind-later simply leaves; the next prompt comes at the next multiple of five.
                builder.setNeutralButton(R.string.remind_me_later,
                        (DialogInterface dialogInterface, int i) ->
                                ActivityMain.super.onBackPressed());
                builder.show();
                // The rating dialog replaces the exit confirmation, and each of its three buttons
                // leaves the activity.
                exit=false;
            }
        }

        if (exit)
        {
            // The exit confirmation; cancel keeps the activity open and only OK leaves.
            new DialogCheckExit(this,R.mipmap.ic_launcher)
            {
                @Override
                protected void OnOkClick()
                {
                    super.OnOkClick();
                    // Calls the superclass version through ActivityMain.super, because calling
                    // onBackPressed here would run this override again and reopen the dialogs.
                    ActivityMain.super.onBackPressed();
                }

                @Override
                protected void OnCancelClick()
                {
                    super.OnCancelClick();
                }
            }.show();
        }
    }

    /**
     * Wires one row's note controls: getNote reads the stored note and setNote saves it. Edits and
     * clears both end with a notification refresh, update() and an ad attempt.
     */
    private void initNoteUIs(ImageView ivAddNote,ImageView ivDelNote,TextView tvNote
            ,PubTool.IMyOInterface<String> getNote, PubTool.IMyIInterface<String> setNote )
    {
        View.OnClickListener editNoteListener=(it)->
        {
            // The editor starts from the stored note, with null turned into an empty string and
            // then trimmed; the stored no-ad deadline is passed on to the dialog.
            DialogInputText dialogInputText = new DialogInputText(this, getString(R.string.note_1), PubTool.GetEmptyStrIfNullOrOri(getNote.runAndReturn()).trim()
                    , true, true, DataAccess.getConfig_NO_AD_DEADLINE(this))
            {
                @Override
                protected void OnTextInputDone(String s)
                {
                    super.OnTextInputDone(s);
                    // The input is normalised the same way before saving, so whitespace-only input
                    // is stored as empty and updateNote then shows the add icon.
                    setNote.runNoReturn(PubTool.GetEmptyStrIfNullOrOri(s).trim());
                    //立即刷新百分比
                    Tool.refreshAllTimePercentNoti(ActivityMain.this);
                    ActivityMain.this.update();
                    App.getApp().tryShowPageAdDuringActivity(ActivityMain.this, null);
                }
            };
            dialogInputText.setCancelable(false);//這一行一設，對話框不能取消，退出鍵也沒有用不會close
            dialogInputText.show();
        };
        // The add icon and the note text open the same editor, so tapping an existing note edits
        // it.
        ivAddNote.setOnClickListener(editNoteListener);
        tvNote.setOnClickListener(editNoteListener);

        // Clearing a note asks for confirmation first; Cancel has no listener and only closes the
        // dialog.
        ivDelNote.setOnClickListener((iv)->
        {
            // 確認清除備註
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.publib_ic_warn);
            builder.setTitle(" ");
            builder.setMessage(getString(R.string.really_clear) + "?");
            builder.setPositiveButton(R.string.ok, (DialogInterface dialogInterface, int i) ->
            {
                // An empty string is what updateNote treats as no note, so this hides the note
                // block and brings back the add icon.
                setNote.runNoReturn("");
                //立即刷新百分比
                Tool.refreshAllTimePercentNoti(ActivityMain.this);
                update();
                App.getApp().tryShowPageAdDuringActivity(ActivityMain.this, null);
            });
            builder.setNegativeButton(R.string.cancel,null);
            builder.show();
        });

    }

    /**
     * Cancellable refresh thread. keepRun is volatile so a cancel written on the UI thread is seen
     * by the worker loop; cancel only sets the flag and does not interrupt a sleep.
     */
    private class SubThread extends Thread
    {
        private volatile boolean keepRun=true;
        boolean getCanceled()
        {
            return !keepRun;
        }
        void cancel()
        {
            keepRun=false;
        }
    }

    /**
     * Shows help page pageIndex, where 0 to 3 map to four help strings; each button dismisses the
     * current dialog and builds a new one for the neighbouring page.
     */
    private void showHelpDialog(int pageIndex)
    {
        String message="";
        if(pageIndex==0)
            message=getString(R.string.wellatec_help_info);
        else if(pageIndex==1)
            message=getString(R.string.wellatec_help_info_1);
        else if(pageIndex==2)
            message=getString(R.string.wellatec_help_info_2);
        else if(pageIndex==3)
            message=getString(R.string.wellatec_help_info_3);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.publib_ic_help);
        // The title carries the page position, for example page index 0 gives "(1/4)".
        builder.setTitle(getString(R.string.help)+"...("+(pageIndex+1)+"/4)");
        builder.setMessage(message);

        // Pages 0 to 2 get Next and the last page gets Close; together with the branch below, page
        // 0 has Close in place of Previous.
        if(pageIndex<3)
        {
            builder.setPositiveButton(R.string.next_page, (dialogInterface, i) ->
            {
                dialogInterface.dismiss();
                showHelpDialog(pageIndex + 1);
            });
        }
        else
        {
            //最後一頁顯示關閉
            builder.setPositiveButton(R.string.close, (dialogInterface, i) ->
            {
                dialogInterface.dismiss();
                // An ad attempt follows only when help is closed, not on page turns.
                App.getApp().tryShowPageAdDuringActivity(this, null);
            });
        }

        if(pageIndex>0)
        {
            builder.setNegativeButton(R.string.previous_page, (dialogInterface, i) ->
            {
                dialogInterface.dismiss();
                showHelpDialog(pageIndex - 1);
            });
        }
        else
        {
            //第一頁顯示關閉
            builder.setNegativeButton(R.string.close, (dialogInterface, i) ->
            {
                dialogInterface.dismiss();
                App.getApp().tryShowPageAdDuringActivity(this, null);
            });
        }

        builder.show();
    }

    /**
     * Offers the help pages once the stored next-show time has passed, and moves that time forward
     * according to the button chosen.
     */
    public void showHelpInfoAtFirst()
    {
        try
        {
            //到了顯示提示的時間
            if (DataAccess.getConfig_FIRST_RUN_SHOW_HELP(this) < System.currentTimeMillis())
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.publib_ic_help);
                builder.setTitle(R.string.tips);
                // The "###" placeholder in the tip text is replaced with the help label, so the
                // tip can refer to the Help item by its localised name.
                builder.setMessage(getString(R.string.wellatec_help_info_4).replace("###", getString(R.string.help)));
                builder.setPositiveButton(R.string.proceed, (dialogInterface, i) ->
                {
                    // Proceed opens page 0 and, like Got it, pushes the next tip six months past
                    // now.
                    showHelpDialog(0);
                    dialogInterface.dismiss();
                    //半年後
                    DataAccess.putConfig_FIRST_RUN_SHOW_HELP(this, PubTool.addMonthsUsePool(new Date(), 6).getTime());
                });
                builder.setNegativeButton(R.string.got_it, (dialogInterface, i) ->
                {
                    //半年後
                    dialogInterface.dismiss();
                    DataAccess.putConfig_FIRST_RUN_SHOW_HELP(this, PubTool.addMonthsUsePool(new Date(), 6).getTime());
                });
                builder.setNeutralButton(R.string.show_again_later, (dialogInterface, i) ->
                {
                    //一天後
                    dialogInterface.dismiss();
                    // Later pushes the next tip only one day ahead. Example: choosing it now means
                    // the next switch turned on after a day shows the tip again.
                    DataAccess.putConfig_FIRST_RUN_SHOW_HELP(this, PubTool.addDaysUsePool(new Date(), 1).getTime());
                });
                builder.show();
            }
        } catch (Exception e)
        {
            // Any failure while building the dialog is passed to PubTool's handler instead of
            // stopping the switch listener that called this method.
            PubTool.handleException("TimePercentApp", e);
        }
    }

    private void showAppThemeSettingDlg()
    {
        // The stored theme index preselects one of the five choices, so it is expected to lie
        // between 0 and 4.
        int selectIndex = DataAccess.getConfig_APP_THEME(this);
        String[] choices=new String[]{
                "A (" + getString(R.string.default_1) + ")",
                "B",
                "C",
                "D",
               "E"};
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.publib_ic_theme)
                .setTitle(R.string.themes)
                .setSingleChoiceItems(choices, selectIndex, (dialog, which) ->
                {
                    // Tapping the theme already selected does nothing, and the dialog stays open
                    // until Close.
                    if (selectIndex != which)
                    {
                        DataAccess.setConfig_APP_THEME(this, which);
                        dialog.dismiss();
                        // Read by the next onCreate, which clears it and reopens this dialog.
                        App.getApp().needRestartAppForThemeChange = 1;

                        // The activity restarts itself with the same intent: finish ends this
                        // instance and startActivity creates a new one.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                })
                .setPositiveButton(R.string.close, null)
                .show();
    }
}
