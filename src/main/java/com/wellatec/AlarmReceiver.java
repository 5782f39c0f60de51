/*
 * Handles the broadcasts that drive the periodic notification refresh. A boot broadcast refreshes
 * all time-percent notifications and re-arms the alarm, and the custom clear action empties the
 * stored notification status. Any other broadcast is treated as a periodic tick, which refreshes
 * only soon after an update, when the configured period has passed and the status check reports a
 * change, or when the stored work time lies in the future. The last-work time kept in DataAccess
 * is the shared state that throttles ticks.
 */
package com.wellatec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wellatec.model.DataAccess;
import com.wellatec.model.Tool;

import tw.com.albert.publib.PubTool;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null &&
                intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            Log.d("SuperBear", "AlarmReceiver:" + "手機重啟觸發:AlarmReceiver.onReceive()");
            //刷新通知
            Tool.refreshAllTimePercentNoti(context);
            //加掛鬧鐘
            Tool.keepAlarmOn(context, false);
        } else if (intent.getAction() != null &&
                intent.getAction().equals("com.wellatec.clear_noti_manually")) {
            DataAccess.setConfig_NOTI_STATUS(context, "");
            Log.d("SuperBear", "AlarmReceiver:" + "有一筆以上通知被手動移除,清空全部通知前次發送狀態暫存紀錄");
        } else {
            Log.d("SuperBear", "AlarmReceiver:" + "手機週期性單純每分鐘觸發:AlarmReceiver.onReceive()");
            if (PubTool.isInstallFromUpdateAndInstTimeWithin(context, 3)) {
                // Storing now restarts the period count, so the next ordinary tick measures from
                // this refresh.
                DataAccess.setConfig_ALARMRECEIVER_TICK_REALLY_WORK_TIME(context, System.currentTimeMillis());
                //如果遇到更新3分內比較特殊,就直接進行重送就好
                Tool.refreshAllTimePercentNoti(context);
                Log.d("SuperBear", "AlarmReceiver:" + "App進行更新3分內,進行重送!");
            } else {
                long besidesFromReallyWorkDiff = System.currentTimeMillis() - DataAccess.getConfig_ALARMRECEIVER_TICK_REALLY_WORK_TIME(context);
                // The refresh setting is scaled by 60 and then 1000, so it is in minutes, and 10
                // seconds are taken off so a tick arriving slightly early still counts; a setting
                // of 5 gives (300 - 10) * 1000 = 290000 ms.
                if (besidesFromReallyWorkDiff >= (DataAccess.getConfig_DEFAULT_NOTI_REFRESH_TIME(context) * 60 - 10) * 1000) {
                    //真正進入執行內容的觸發時機,暫存其儲存點為最後一次的重設工作時間
                    DataAccess.setConfig_ALARMRECEIVER_TICK_REALLY_WORK_TIME(context, System.currentTimeMillis());
                    Log.d("SuperBear", "AlarmReceiver:" + "timer tick,已到設定週期,有執行內容!" + besidesFromReallyWorkDiff / 1000 + "秒");
                    //透過檢查發送通知暫存狀況
                    if (Tool.checkNotiStatusChanged(context, 30)) {
                        Tool.refreshAllTimePercentNoti(context);
                        Log.d("SuperBear", "AlarmReceiver:" + "檢查通知發送狀態新舊已有異動,進行重送!");
                    } else {
                        Log.d("SuperBear", "AlarmReceiver:" + "檢查通知發送狀態新舊無異動,不進行重送!");
                    }
                } else {
                    // After the clock moves back, the difference above is negative and would never
                    // reach the threshold, so resetting the stored time to now keeps the ticks
                    // from being blocked for good.
                    if (System.currentTimeMillis() < DataAccess.getConfig_ALARMRECEIVER_TICK_REALLY_WORK_TIME(context)) {
                        //假若紀錄時間在未來,也直接進行重送就好
                        DataAccess.setConfig_ALARMRECEIVER_TICK_REALLY_WORK_TIME(context, System.currentTimeMillis());
                        Tool.refreshAllTimePercentNoti(context);
                        Log.d("SuperBear", "遇到未來時間,直接進行重送!");
                    } else {
                        Log.d("SuperBear", "AlarmReceiver:" + "timer tick,但未到設定週期也未符合更新三分內條件,不需執行內容!");
                    }
                }
            }
        }
    }
}
