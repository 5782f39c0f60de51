/*
 * Settings screen that loads four preferences from DataAccess into fields, shows them in a switch,
 * two radio pairs and a spinner, and saves any change the user makes. Each widget listener follows
 * the same sequence: compare the new value with its field, store it, write it through DataAccess,
 * rebuild the time-percentage notifications with Tool.refreshAllTimePercentNoti, and call update()
 * to push all fields back into the widgets. It then asks App for a possible page ad. onResume also
 * calls update(), so the widgets always show the in-memory fields rather than re-reading storage.
 */
package com.wellatec;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatec.model.App;
import com.wellatec.model.DataAccess;
import com.wellatec.model.Tool;

import tw.com.albert.publib.PubTool;

public class ActivitySetting extends AppCompatActivity {
    /**
     * These fields mirror the stored settings. Listeners compare against them because the
     * setChecked and setSelection calls inside update() fire the same listeners again; finding no
     * change, those calls stop instead of saving and refreshing a second time.
     */
    boolean isNotiClearabled;
    int weekStart;
    int percentBy;
    int refreshTime;
    Switch shNotiClearabled;
    RadioGroup rgWeekStart;
    RadioGroup rgPercentBy;
    RadioButton rbSun;
    RadioButton rbMon;
    RadioButton rbElaTime;
    RadioButton rbRemTime;
    Spinner sprRefreshTime;


    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        // Shows the up arrow; pressing it reaches onOptionsItemSelected as android.R.id.home,
        // which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//左上角home鍵 
        // Notifications are rebuilt on entering the screen as well as after each change below.
        Tool.refreshAllTimePercentNoti(ActivitySetting.this);
        // The switch shows the inverse of the stored ongoing flag: clearable means not ongoing,
        // which is why the listener stores !isChecked.
        isNotiClearabled=!DataAccess.getConfig_NOTI_ONGOING(ActivitySetting.this);
        weekStart=DataAccess.getConfig_WEEK_START(ActivitySetting.this);
        percentBy=DataAccess.getConfig_PERCENT_BY(ActivitySetting.this);
        // The stored refresh time is 1-based while spinner positions are 0-based, so it must lie
        // between 1 and the length of refresh_max_time to match an item.
        refreshTime=DataAccess.getConfig_DEFAULT_NOTI_REFRESH_TIME(ActivitySetting.this);

        shNotiClearabled = findViewById(R.id.activity_setting_sh_noti_clearabled);
        rgWeekStart=findViewById(R.id.activity_setting_rg_weekstart);
        rgPercentBy = findViewById(R.id.activity_setting_rg_percentby);
        rbSun = findViewById(R.id.activity_setting_rb_sun);
        rbMon=findViewById(R.id.activity_setting_rb_mon);
        rbElaTime=findViewById(R.id.activity_setting_rb_elatime);
        rbRemTime=findViewById(R.id.activity_setting_rb_remtime);
        sprRefreshTime=findViewById(R.id.activity_setting_spr_refresh_time);

        shNotiClearabled.setOnCheckedChangeListener((buttonView, isChecked)->{
            if(isChecked!=isNotiClearabled){
                isNotiClearabled=isChecked;
                DataAccess.setConfig_NOTI_ONGOING(ActivitySetting.this,!isChecked);
                Tool.refreshAllTimePercentNoti(ActivitySetting.this);
                update();
                App.getApp().tryShowPageAdDuringActivity(ActivitySetting.this,null);
            }
        });

        rbSun.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the button being turned on acts; the one being turned off in the same group
            // reports isChecked false and is ignored. Value 0 pairs with rbSun and 1 with rbMon.
            if (isChecked && weekStart != 0) {
                weekStart = 0;
                DataAccess.setConfig_WEEK_START(ActivitySetting.this, 0);
                Tool.refreshAllTimePercentNoti(ActivitySetting.this);
                update();
                App.getApp().tryShowPageAdDuringActivity(ActivitySetting.this, null);
            }
        });
        rbMon.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked&&weekStart!=1){
                weekStart=1;
                DataAccess.setConfig_WEEK_START(ActivitySetting.this, 1);
                Tool.refreshAllTimePercentNoti(ActivitySetting.this);
                update();
                App.getApp().tryShowPageAdDuringActivity(ActivitySetting.this,null);
            }
        });
        rbElaTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // percentBy 0 pairs with rbElaTime and 1 with rbRemTime, under the same
            // only-when-checked rule.
            if(isChecked&&percentBy!=0){
                percentBy=0;
                DataAccess.setConfig_PERCENT_BY(ActivitySetting.this,0);
                Tool.refreshAllTimePercentNoti(ActivitySetting.this);
                update();
                App.getApp().tryShowPageAdDuringActivity(ActivitySetting.this,null);
            }
        });
        rbRemTime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked&&percentBy!=1){
                percentBy=1;
                DataAccess.setConfig_PERCENT_BY(ActivitySetting.this,1);
                Tool.refreshAllTimePercentNoti(ActivitySetting.this);
                update();
                App.getApp().tryShowPageAdDuringActivity(ActivitySetting.this,null);
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.refresh_max_time));//建立ArrayAdapter物件 
        sprRefreshTime.setAdapter(adapter);
        sprRefreshTime.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The value is the position plus one, e.g. position 2 stores 3. update() reverses
                // this with refreshTime-1, so re-selecting the stored item changes nothing.
                if (refreshTime != pos + 1) {
                    refreshTime = pos + 1;
                    DataAccess.setConfig_DEFAULT_NOTI_REFRESH_TIME(ActivitySetting.this, refreshTime);
                    Tool.refreshAllTimePercentNoti(ActivitySetting.this);
                    update();
                    App.getApp().tryShowPageAdDuringActivity(ActivitySetting.this, null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }
   //定義選項item事件 
     @Override 
     public boolean onOptionsItemSelected(MenuItem item) {
         switch (item.getItemId()) {
             case android.R.id.home:
                 finish();
                 return true;
         }

         return super.onOptionsItemSelected(item);
     } 
     @Override 
     protected void onSaveInstanceState(Bundle outState) {
         super.onSaveInstanceState(outState);

     }
     @Override 
     protected void onRestoreInstanceState(Bundle savedInstanceState) {
         super.onRestoreInstanceState(savedInstanceState);

     }
    @Override 
      protected void onResume() {
          super.onResume();//必須要執行！！不能刪除， 
          // Fields are read from DataAccess only in onCreate, so this re-applies the in-memory
          // values, not changes stored elsewhere while the screen was paused.
          update();

      }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Refreshes the ad container, passing the stored no-ad deadline to PubTool.setAD, then sets
     * each widget from its field. A radio pair ends with one button checked only when its field is
     * 0 or 1; any other value leaves both unchecked.
     */
    private void update(){
        PubTool.setAD(this,3f,findViewById(R.id.activity_setting_fl_adView), DataAccess.getConfig_NO_AD_DEADLINE(this),true);

        shNotiClearabled.setChecked(isNotiClearabled);
        rbSun.setChecked(weekStart==0);
        rbMon.setChecked(weekStart==1);
        rbElaTime.setChecked(percentBy==0);
        rbRemTime.setChecked(percentBy==1);
        sprRefreshTime.setSelection(refreshTime-1);
    }

}
