/*
 * Shows notifications tracking how far the current day, week, month, season and year have run,
 * plus one notification for today's month and day. keepAlarmOn schedules a repeating broadcast to
 * AlarmReceiver. checkNotiStatusChanged rebuilds a status string from showTimePercentNoti and
 * compares it with the stored NOTI_STATUS. refreshAllTimePercentNoti posts or cancels each item
 * and saves the new string. Item ids 0 to 5 act as the branch key in every helper, the
 * notification id and the PendingIntent request code, while getSENotiResult supplies the bounds,
 * percentages, minutes and icon for ids 0 to 4.
 */
package com.wellatec.model;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.wellatec.ActivityMain;
import com.wellatec.AlarmReceiver;
import com.wellatec.R;

import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import tw.com.albert.publib.PubTool;

/**
 * Every member is static and no field holds mutable state, so the data shared between calls lives
 * in DataAccess settings and in the system notification and alarm services.
 */
public class Tool {
	
	/**
	 * Tag passed to every Log call in this class and to one of the PubTool.handleException calls.
	 */
	public static final String DefaultLogTag = "SuperBear";
    /**
     * Two minutes in milliseconds: 2*60*1000 = 120 000, typed long.
     */
    public static final long USE_TIME_SUM_FOR_PAGE_AD = 2*60*1000;

	/**
	 * Request code of the alarm PendingIntent. createNotification also uses request codes 0 to 5
	 * for broadcasts to AlarmReceiver, but those intents carry an action and this one does not, so
	 * the system treats them as different PendingIntents and FLAG_UPDATE_CURRENT never merges one
	 * into the other.
	 */
	private static final int PENDING_INTENT_BROADCAST_REQ_CODE = 0;
	
	/**
	 * Arms the once-a-minute broadcast to AlarmReceiver. Pass first as true to get a tick right
	 * away on top of the schedule, or false to wait a full minute.
	 */
	public static void keepAlarmOn(Context context, boolean first){
		// The alarm service is fetched on every call; the method keeps no reference between calls.
		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AlarmReceiver.class);
		// The intent is built identically on each call, so getBroadcast returns a PendingIntent
		// equal to the one already scheduled and FLAG_UPDATE_CURRENT reuses that token instead of
		// making a second one.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, PENDING_INTENT_BROADCAST_REQ_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Under ELAPSED_REALTIME the trigger time counts from boot, and a time already past fires
		// right away: first fires at once, otherwise one minute from now; after that the broadcast
		// repeats every 60 000 ms. This alarm type does not wake the device, so a tick that falls
		// while it sleeps is delivered when it next wakes. Setting an alarm with an equal
		// PendingIntent replaces the earlier one rather than adding a second.
		alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME,
		        first ? 0 : SystemClock.elapsedRealtime() + 60*1000,
		        60*1000, alarmIntent);
		// Logged only after setRepeating returns, so the message does not appear if scheduling
		// throws.
		Log.d(DefaultLogTag, "重啟AlarmManager...");
	}
	
	/**
	 * Works out whether the posted notifications are out of date without posting anything. It
	 * rebuilds the status string with doNoti false and compares it with the stored NOTI_STATUS.
	 * intervalMinBuffer is a maximum age in minutes: a stored status older than that counts as
	 * changed even when its text matches. The result is false only when the stored time is recent,
	 * not in the future, and the text is equal; every other case returns true.
	 */
	public static boolean checkNotiStatusChanged(Context context, int intervalMinBuffer){
		// Read before the new status is built. The item order and the "[id|...]" wrapping below
		// must match refreshAllTimePercentNoti exactly, because the test is plain string equality
		// and any difference in order would report a change on every call.
		DataAccess.NOTI_STATUS notiStatus = DataAccess.getConfig_NOTI_STATUS(context);
		
		//get new status
		String newStatus = "";
		//year
		if (DataAccess.getConfig_IS_SHOW_YEAR(context))
			newStatus += "[4|"+showTimePercentNoti(context, 4, false)+"]";
		//season
		if (DataAccess.getConfig_IS_SHOW_SEASON(context))
			newStatus += "[3|"+showTimePercentNoti(context, 3, false)+"]";
		//month
		if (DataAccess.getConfig_IS_SHOW_MONTH(context))
			newStatus += "[2|"+showTimePercentNoti(context, 2, false)+"]";
		//week
		if (DataAccess.getConfig_IS_SHOW_WEEK(context))
			newStatus += "[1|"+showTimePercentNoti(context, 1, false)+"]";
		//day
		if (DataAccess.getConfig_IS_SHOW_DAY(context))
			newStatus += "[0|"+showTimePercentNoti(context, 0, false)+"]";
		//MMdd
		if (DataAccess.getConfig_IS_SHOW_DATE_MD(context))
			newStatus += "[5|"+showTimePercentNoti(context, 5, false)+"]";
		
		//check
		boolean changed = true;
		// The age check comes first. intervalMinBuffer*60*1000 is computed in int, so it stays
		// exact only while intervalMinBuffer is at most 35791. Example: a buffer of 5 gives 300
		// 000 ms, so a status saved 301 s ago counts as changed without comparing text.
		if (System.currentTimeMillis() - notiStatus.updateTime > intervalMinBuffer*60*1000){
			Log.d(DefaultLogTag, "舊狀態已逾時失效,狀態已改變...");
		}else if (System.currentTimeMillis() < notiStatus.updateTime){
			// A stored time later than now means the wall clock moved backwards after the save.
			// The age test above misses this because the difference is negative, so this branch
			// forces a refresh.
			Log.d(DefaultLogTag, "遇到系統時間錯亂(未來時間)直接判斷狀態已改變...");
		}else{
			// The text comparison runs only for a recent, plausible timestamp. Period descriptions
			// contain minute counts, so once a wall-clock minute passes the text usually differs
			// whenever any of items 0 to 4 is shown.
			changed = !notiStatus.status.equals(newStatus);
			Log.d(DefaultLogTag, "新舊狀態是否已改變= " + changed);
		}
		// Logs the old string, its save time and the new string on every call, whichever branch
		// decided the result.
		Log.d(DefaultLogTag, "舊新狀態:\n"+notiStatus.status+"\n(更新時間:"+new Date(notiStatus.updateTime)+")\n"+newStatus);
		
		// The result is not saved here; only refreshAllTimePercentNoti stores a new status.
		return changed;
	}
	
	/**
	 * Posts the notification of each item enabled in settings and cancels that of each disabled
	 * item, then saves the concatenated status of the posted items. A disabled item adds nothing
	 * to the string, so turning an item on or off also changes the text that
	 * checkNotiStatusChanged later compares.
	 */
	public static void refreshAllTimePercentNoti(Context context){
		// Built in the same order and "[id|...]" form as in checkNotiStatusChanged. With every
		// item disabled the string stays empty, and the empty string is what gets saved.
		String status = "";
		
		//year
		if (DataAccess.getConfig_IS_SHOW_YEAR(context))
			status += "[4|"+showTimePercentNoti(context, 4, true)+"]";
		else
			cancelTimePercentNoti(context, 4);
		//season
		if (DataAccess.getConfig_IS_SHOW_SEASON(context))
			status += "[3|"+showTimePercentNoti(context, 3, true)+"]";
		else
			cancelTimePercentNoti(context, 3);
		//month
		if (DataAccess.getConfig_IS_SHOW_MONTH(context))
			status += "[2|"+showTimePercentNoti(context, 2, true)+"]";
		else
			cancelTimePercentNoti(context, 2);
		//week
		if (DataAccess.getConfig_IS_SHOW_WEEK(context))
			status += "[1|"+showTimePercentNoti(context, 1, true)+"]";
		else
			cancelTimePercentNoti(context, 1);
		//day
		if (DataAccess.getConfig_IS_SHOW_DAY(context))
			status += "[0|"+showTimePercentNoti(context, 0, true)+"]";
		else
			cancelTimePercentNoti(context, 0);
		//MMdd
		if (DataAccess.getConfig_IS_SHOW_DATE_MD(context))
			status += "[5|"+showTimePercentNoti(context, 5, true)+"]";
		else
			cancelTimePercentNoti(context, 5);
		
		//save
		DataAccess.setConfig_NOTI_STATUS(context, status);
	}
	
	/**
	 * Builds the display data for one item and, when doNoti is true, posts it under notification
	 * id id. It returns a comma-joined summary of what was shown or would be shown, which both
	 * status builders wrap in "[id|...]". Ids 0 to 4 are periods, 5 is today's date, and any other
	 * id throws RuntimeException.
	 */
	public static String showTimePercentNoti(final Context context, int id, boolean doNoti){
		// Line breaks become single spaces so the note is used as one line in the notification and
		// in the status. CRLF is replaced before lone LF so that it yields one space, not two.
		// Example: " a\r\nb " becomes "a b".
		String note = getNote(context, id).trim().replace("\r\n", " ").replace("\n", " ").trim();
		
		// Period items take their title, description, icon and fallback note from one
		// SENotiResult, so all of them describe the same instant.
		if (id >= 0 && id <= 4){
			// Computed fresh on each call from the current clock and settings; nothing is cached
			// between calls.
			SENotiResult seNotiResult = getSENotiResult(context, id);
			// hasPrefix is true here, so the title starts with the item's localized name, unlike
			// getTitleContent.
			String title = getSETitle(context, id, seNotiResult, true);
			// Elapsed and remaining time as days, hours and minutes, or hours and minutes for the
			// day item.
			String desc = getElaRemTimeStr(context, seNotiResult, id);
			// A period item with no note shows its bounds instead: the start alone for the day,
			// and "start~end" for the others, each formatted by PubTool.getDateTimeString with
			// style argument 20. The fallback also goes into the returned summary, so a change of
			// bounds changes the status.
			if (note.length() <= 0)
				note = PubTool.getDateTimeString(context, seNotiResult.timeStart, 20) +
						(id==0?"" : "~"+PubTool.getDateTimeString(context, seNotiResult.timeEnd, 20));
			// With doNoti false nothing reaches the notification manager, which is how
			// checkNotiStatusChanged previews the text.
			if (doNoti)
				showNotification(context, id, createNotification(context, id, seNotiResult.iconResId, title, desc, note));
			
			// Summary fields are id, icon resource id, title, description and note. Commas inside
			// a note are not escaped, so splitting on commas would not recover the fields when the
			// note contains a comma.
			return id+","+seNotiResult.iconResId+","+title+","+desc+","+note;
		}
		else if (id == 5)
		{
			//get today
			Date dateNow = new Date();
			// ymd is read from one Date captured just above, so month, day, title and description
			// all refer to the same instant.
			int[] ymd = PubTool.getYearMonthDayUsePool(dateNow);
			// The code treats ymd[1] as a zero-based month and adds 1. Example: for 15 January
			// ymd[1] is 0 and ymd[2] is 15, so the title ends in "1-15" and the icon is
			// ic_noti_md_1_15.
			int month = ymd[1] + 1;
			// The day of month is used unchanged.
			int day = ymd[2];
			//title = today's date：M-d
			String title = context.getString(R.string.today_s_date)+"："+Integer.toString(month)+"-"+Integer.toString(day);
			//desc = current date time
			String desc = PubTool.getDateTimeString(context, dateNow, 20);
			// The date item has no fallback note. If no note is set, the note stays empty and
			// createNotification hides the second text line.
			if (doNoti)
			{
				// The icon is looked up again in the return line below from the same month and
				// day, so the posted icon and the summary agree.
				showNotification(context, id, createNotification(context, id, getIconResId_md(month, day), title, desc, note));
			}
			// Adds a sixth field, true when a note is present. Since the date item has no
			// fallback, the fifth field is empty when this flag is false.
			return id+","+getIconResId_md(month, day)+","+title+","+desc+","+note+","+(note.length() > 0);
		}
		else throw new RuntimeException("no such case!");
	}
	
	/**
	 * Returns the texts for item id as {title, content, desc} without posting anything and without
	 * reading the item's note. Titles have no item-name prefix, so a period title is just text
	 * like "50% (-50%)". Ids outside 0 to 5 throw RuntimeException.
	 */
	public static String[] getTitleContent(Context context, int id){
		String title, content, desc;
		// Uses the same period computation as showTimePercentNoti, so for a given instant both
		// return matching numbers.
		if (id >= 0 && id <= 4){
			SENotiResult seNotiResult = getSENotiResult(context, id);
			// hasPrefix false gives only the percentage pair.
			title = getSETitle(context, id, seNotiResult, false);
			// The same bounds text that showTimePercentNoti uses as its fallback note: the start
			// alone for the day, "start~end" for the others.
			content = PubTool.getDateTimeString(context, seNotiResult.timeStart, 20) +
					(id==0?"" : "~"+PubTool.getDateTimeString(context, seNotiResult.timeEnd, 20));
			// Placed third in the returned array, after content.
			desc = getElaRemTimeStr(context, seNotiResult, id);
		}
		else if (id == 5)
		{
			//get today
			Date dateNow = new Date();
			// Same zero-based month handling as in showTimePercentNoti.
			int[] ymd = PubTool.getYearMonthDayUsePool(dateNow);
			int month = ymd[1] + 1;
			// The day of month is used unchanged.
			int day = ymd[2];
			//title = M-d
			title = Integer.toString(month)+"-"+Integer.toString(day);
			//content = current date time
			content = PubTool.getDateTimeString(context, dateNow, 20);
			// The date item has no elapsed/remaining text. desc is set to an empty string rather
			// than null, so none of the three array slots is null for this id.
			desc = "";
		}
		else throw new RuntimeException("no such case!");
		// The order is title, content, desc; callers index the array by position.
		return new String[]{title, content, desc};
	}
	
	/**
	 * Formats elapsed and remaining percentages as "E% (-R%)". When hasPrefix is true it puts the
	 * item's localized name and a full-width colon in front. Example: percentEla 37 and percentRem
	 * 63 give "37% (-63%)", and for id 2 the month label and "：" come before that. With a prefix
	 * requested, an id outside 0 to 4 returns an empty string; without one, the bare pair is
	 * returned for any id.
	 */
	private static String getSETitle(Context context, int id, SENotiResult seNotiResult, boolean hasPrefix){
		// The "0%" pattern multiplies by 100 and prints no decimals, which is why the integer
		// percentages are divided by 100d first: 37 / 100d = 0.37 prints as "37%".
		DecimalFormat df = new DecimalFormat("0%");
		// Negating the remaining share makes DecimalFormat print the default locale's minus sign,
		// so 63 shows as "-63%".
		String title = df.format(seNotiResult.percentEla / 100d) +
				" (" + df.format(-1 * seNotiResult.percentRem / 100d) + ")";
		// Returns before any resource lookup, so getTitleContent's titles never depend on the
		// item-name strings.
		if (!hasPrefix)
			return title;
		
		// Each branch prepends the localized label for its id; the full-width colon is literal and
		// does not vary with locale.
		if (id == 0)
			title = context.getString(R.string.wellatec_day)+"："+title;
		else if (id == 1)
			title = context.getString(R.string.wellatec_week)+"："+title;
		else if (id == 2)
			title = context.getString(R.string.wellatec_month)+"："+title;
		else if (id == 3)
			title = context.getString(R.string.wellatec_season)+"："+title;
		else if (id == 4)
			title = context.getString(R.string.wellatec_year)+"："+title;
		else return "";
		// Only ids 0 to 4 reach this return; any other id has already returned "".
		return title;
	}
	
	/**
	 * Looks up the free-text note stored for item id; ids outside 0 to 5 get "". Each value goes
	 * through PubTool.GetEmptyStrIfNullOrOri and is trimmed here, and showTimePercentNoti trims it
	 * again after joining its lines.
	 */
	private static String getNote(Context context, int id){
		// Each id reads its own setting, so notes are kept per item and editing one does not
		// affect the others.
		if (id == 0)
			return PubTool.GetEmptyStrIfNullOrOri(DataAccess.getConfig_NOTE_D(context)).trim();
		else if (id == 1)
			return PubTool.GetEmptyStrIfNullOrOri(DataAccess.getConfig_NOTE_W(context)).trim();
		else if (id == 2)
			return PubTool.GetEmptyStrIfNullOrOri(DataAccess.getConfig_NOTE_M(context)).trim();
		else if (id == 3)
			return PubTool.GetEmptyStrIfNullOrOri(DataAccess.getConfig_NOTE_S(context)).trim();
		else if (id == 4)
			return PubTool.GetEmptyStrIfNullOrOri(DataAccess.getConfig_NOTE_Y(context)).trim();
		else if (id == 5)
			return PubTool.GetEmptyStrIfNullOrOri(DataAccess.getConfig_NOTE_MD(context)).trim();
		// Reached only for ids other than 0 to 5.
		return "";
	}
	
	/**
	 * Splits minEla and minRem into days, hours and minutes using integer division and remainders,
	 * and joins them with the localized unit strings. The day item (id 0) omits days, ids 1 to 4
	 * include them, and any other id gives "".
	 */
	private static String getElaRemTimeStr(Context context, SENotiResult seNotiResult, int id){
		// Example: minEla 4000 gives elaDay 4000/60/24 = 2, elaHour 4000/60%24 = 66%24 = 18 and
		// elaMin 4000%60 = 40, which is 2 days, 18 hours and 40 minutes (2*1440 + 18*60 + 40 =
		// 4000).
		int elaDay = seNotiResult.minEla / 60 / 24;
		// The remainder by 24 moves whole days out of the hour count, so hours stay between 0 and
		// 23 for non-negative input.
		int elaHour = seNotiResult.minEla / 60 % 24;
		int elaMin = seNotiResult.minEla % 60;
		// The remaining side uses minRem after getSENotiResult has rounded it up. Example: 720
		// elapsed and 720 remaining minutes give 12 hours 0 minutes on both sides.
		int remDay = seNotiResult.minRem / 60 / 24;
		int remHour = seNotiResult.minRem / 60 % 24;
		int remMin = seNotiResult.minRem % 60;
		
		String title;
		// Ids outside 0 to 4 return "" before any resource string is read.
		if (id >= 0 && id <= 4){
			// The day item shows only hours and minutes. The remaining part is wrapped in "
			// (-...)" to match the negative percentage shown in the title.
			if (id == 0)
				title = elaHour+context.getString(R.string.wellatec_h)+" "+elaMin+context.getString(R.string.wellatec_m)
				+" (-"+remHour+context.getString(R.string.wellatec_h)+" "+remMin+context.getString(R.string.wellatec_m)+")";
			else
				title = elaDay+context.getString(R.string.wellatec_d)+" "+elaHour+context.getString(R.string.wellatec_h)+" "+elaMin+context.getString(R.string.wellatec_m)
				+" (-"+remDay+context.getString(R.string.wellatec_d)+" "+remHour+context.getString(R.string.wellatec_h)+" "+remMin+context.getString(R.string.wellatec_m)+")";
		}
		else return "";
		// For ids 1 to 4 the result has three units on each side.
		return title;
	}
	
	/**
	 * Removes the notification posted under item id. Cancelling an id with nothing posted has no
	 * visible effect. refreshAllTimePercentNoti calls this for each disabled item.
	 */
	public static void cancelTimePercentNoti(Context context, int id){
		NotificationManager notiMan = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification ids are the item ids 0 to 5, the same values showNotification passes to
		// notify.
		notiMan.cancel(id);
		// Logged even when no notification with this id was showing.
		Log.d(DefaultLogTag, "實際取消一筆通知,id="+id);
	}
	
	/**
	 * Builds a notification for item id from the custom_noti layout: the icon over the theme
	 * background, the title, and up to two text lines (desc and desc1), each hidden when blank. A
	 * tap opens ActivityMain, and dismissing it sends AlarmReceiver the clear_noti_manually
	 * action. Both PendingIntents use id as the request code, so each item keeps its own pair and
	 * FLAG_UPDATE_CURRENT refreshes only that item's.
	 */
	private static Notification createNotification(final Context context, int id, 
			int iconResId, String title, String desc, String desc1){
		Intent launchIntent = new Intent(context, ActivityMain.class);
		// The launch intent is identical for every item, so only the request code id keeps the six
		// tap PendingIntents apart.
		PendingIntent pendingIntentLaunch = PendingIntent.getActivity(context, id, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		// Fired by the system when the user clears the notification, not when it is tapped. Its
		// action keeps it distinct from the action-less alarm PendingIntent even for id 0.
		PendingIntent deleteIntent = PendingIntent.getBroadcast(context, id,
				new Intent(context, AlarmReceiver.class).setAction("com.wellatec.clear_noti_manually"),
				PendingIntent.FLAG_UPDATE_CURRENT
        );
		
		//for custom layout, icon - title - desc
    	RemoteViews customLayout = new RemoteViews(context.getPackageName(), R.layout.custom_noti);
    	// The same drawable is set as the small icon in the builder below, so the layout image and
    	// the status-bar icon match.
    	customLayout.setImageViewResource(R.id.custom_noti_image, iconResId);
    	// setInt calls View.setBackgroundResource by name through RemoteViews, putting the theme
    	// background from getNotiBgResId behind the icon. The theme is read on each build, so a
    	// change shows on the next post.
    	customLayout.setInt(R.id.custom_noti_image, "setBackgroundResource", getNotiBgResId(context));
    	// The title line is set unconditionally; only the two text lines below can be hidden.
    	customLayout.setTextViewText(R.id.custom_noti_title, title);
    	// A desc that is empty after the PubTool helper and trim is hidden with GONE, so it takes
    	// no space instead of leaving a blank line.
    	if (PubTool.GetEmptyStrIfNullOrOri(desc).trim().length() > 0){
    		customLayout.setTextViewText(R.id.custom_noti_desc, desc);
    		// Made VISIBLE explicitly, since the same layout is rebuilt for every post and the
    		// line may have been GONE before.
    		customLayout.setViewVisibility(R.id.custom_noti_desc, View.VISIBLE);
    	}else{
    		customLayout.setViewVisibility(R.id.custom_noti_desc, View.GONE);
    	}
		// desc1 gets the note, or for period items their date-range fallback. For the date item an
		// empty note hides this line.
		if (PubTool.GetEmptyStrIfNullOrOri(desc1).trim().length() > 0){
    		customLayout.setTextViewText(R.id.custom_noti_desc_1, desc1);
    		customLayout.setViewVisibility(R.id.custom_noti_desc_1, View.VISIBLE);
    	}else{
    		// GONE rather than INVISIBLE, so the layout closes up around the missing line.
    		customLayout.setViewVisibility(R.id.custom_noti_desc_1, View.GONE);
    	}
		
		// "default" must equal the channel id created in showNotification; from Android 8 on, a
		// notification posted to a channel that does not exist is not shown.
        // setDefaults(0) turns off default sound, vibration and lights. With auto-cancel off a tap
        // opens ActivityMain and leaves the notification in place, and NOTI_ONGOING decides
        // whether it can be swiped away.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default")
        		.setSmallIcon(iconResId)
        		.setContent(customLayout)
        		.setContentIntent(pendingIntentLaunch)
        		.setDeleteIntent(deleteIntent)
        		.setAutoCancel(false)
        		.setOngoing(DataAccess.getConfig_NOTI_ONGOING(context))
        		.setDefaults(0);
        // On Android 8 and later the channel decides importance, so priority is set only on older
        // versions, where LOW matches the channel's IMPORTANCE_LOW.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
			builder.setPriority(NotificationCompat.PRIORITY_LOW);
		// Building does not post anything; showNotification posts the result.
		return builder.build();
	}
	
	/**
	 * Posts noti under item id, replacing any notification already showing with that id. On
	 * Android 8 and later it first creates the "default" channel. Creating a channel that already
	 * exists changes at most its name, description or a lowered importance, so the muted settings
	 * below take effect only when the channel is first created.
	 */
	private static void showNotification(Context context, int id, Notification noti){
		NotificationManager notiMan = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Channels exist only from Android 8, so this block is skipped on older versions, and
		// priority set in createNotification is used there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			NotificationChannel mChannel = new NotificationChannel(
					"default", context.getString(R.string.notification), NotificationManager.IMPORTANCE_LOW);
			// Vibration, lights and sound are turned off together so that the minute-by-minute
			// reposts stay silent.
			mChannel.enableVibration(false);
			mChannel.enableLights(false);
			// Passing a null sound and null attributes removes the channel's sound entirely.
			mChannel.setSound(null, null);
			// Called before every notify, so the channel exists even if the user or the system
			// deleted it.
			notiMan.createNotificationChannel(mChannel);
		}
		
		// Ids 0 to 5 match the item ids, so each item has one slot and cancelTimePercentNoti(id)
		// removes exactly this notification.
		notiMan.notify(id, noti);
		Log.d(DefaultLogTag, "實際顯示一筆通知,id="+id);
	}
	
	/**
	 * Result of one getSENotiResult call for one period item. The values describe the moment of
	 * that call; nothing here caches them, so every show or check computes them again.
	 */
	private static class SENotiResult{
		/**
		 * Bounds of the current period as chosen by item id and, for the week, by the WEEK_START
		 * setting.
		 */
		Date timeStart, timeEnd;
		/**
		 * percentEla is truncated toward zero and percentRem is 100 minus it, so the two always
		 * add up to 100.
		 */
		int percentEla, percentRem;
		/**
		 * minRem is rounded up so that minEla + minRem is a multiple of 60.
		 */
		int minEla, minRem;
		/**
		 * A drawable from getIconResId, picked from percentEla or percentRem according to
		 * PERCENT_BY.
		 */
		int iconResId;
	}
	
	/**
	 * Finds the bounds of the current period for item id (0 day, 1 week, 2 month, 3 season, 4
	 * year), then derives percentages, minutes and icon from the gap between now and those bounds.
	 * All arithmetic is in whole seconds. An id outside 0 to 4, or a PERCENT_BY value other than 0
	 * or 1, throws RuntimeException.
	 */
	private static SENotiResult getSENotiResult(Context context, int id){
		// A fresh object per call; every field is set before it is returned.
		SENotiResult result = new SENotiResult();
		
		//get time range
		if (id == 0){
			result.timeStart = PubTool.getTodayNoTimeUsePool();
			// The end is derived from the start, so both refer to the same day.
			result.timeEnd = PubTool.getLastSecUsePool(result.timeStart);
		}else if (id == 1){
			result.timeStart = PubTool.getThisWeekSunUsePool(0);
			// The 0 argument asks PubTool for the current week's range, before any WEEK_START
			// shift.
			result.timeEnd = PubTool.getThisWeekSatEndSecUsePool(0);
			// WEEK_START 1 moves both bounds one day later.
			if (DataAccess.getConfig_WEEK_START(context) == 1){
				// Shifting both ends by the same amount keeps the week's length unchanged.
				result.timeStart = PubTool.addDaysUsePool(result.timeStart, 1);
				result.timeEnd = PubTool.addDaysUsePool(result.timeEnd, 1);
			}
			// After the shift, today can fall before the new start, namely on the day that began
			// the unshifted range. Moving both bounds back seven days then picks the shifted week
			// that contains today. Example: if the base range starts today, the shifted one starts
			// tomorrow, and after the step back its start is six days ago.
			if (!PubTool.isBetweenDays(new Date(), result.timeStart, result.timeEnd)){
				//now is outside the shifted week, use the week before
				result.timeStart = PubTool.addDaysUsePool(result.timeStart, -7);
				result.timeEnd = PubTool.addDaysUsePool(result.timeEnd, -7);
			}
		}else if (id == 2){
			// The 0 offset selects the current month for both the start and the end.
			result.timeStart = PubTool.getMonthStartUsePool(0);
			result.timeEnd = PubTool.getMonthEndSecUsePool(0);
		}else if (id == 3){
			// Seasons here are calendar quarters starting with months 0, 3, 6 and 9 of the
			// zero-based month value.
			int[] ymd = PubTool.getYearMonthDayUsePool(new Date());
			int nowMonth = ymd[1];
			// How many months into its quarter the current month lies. The quarter starts that
			// many months back and ends 2 - seaPosition months ahead. Example: May has ymd[1] = 4
			// and seaPosition 1, so the offsets are -1 and +1, April to June.
			int seaPosition = nowMonth % 3;//0, 1, 2
			result.timeStart = PubTool.getMonthStartUsePool(0 - seaPosition);
			// The end offset is always two months after the start offset, so the range covers
			// three months.
			result.timeEnd = PubTool.getMonthEndSecUsePool(2 - seaPosition);
		}else if (id == 4){
			// The 0 offset selects the current year for both bounds.
			result.timeStart = PubTool.getYearStartUsePool(0);
			result.timeEnd = PubTool.getYearEndSecUsePool(0);
		}else throw new RuntimeException("no such case!");
		
		//calculate
		long now = System.currentTimeMillis() / 1000;
		// Milliseconds are dropped from all three times, so the results move in whole seconds.
		long tStart = result.timeStart.getTime() / 1000;
		long tEnd = result.timeEnd.getTime() / 1000;
		// Length of the period in seconds, measured from its start to the end bound returned for
		// it.
		long totalSec = tEnd - tStart;
		long elaSec = now - tStart;
		
		//set percent
		result.percentEla = (int)(elaSec * 1d / totalSec * 100d);
		// If totalSec is 86399 and elaSec is 43200, then 43200 / 86399 * 100 = 50.0006, which the
		// cast turns into 50, so percentRem is 50. Because the cast truncates, a percentage moves
		// to the next integer only once it is fully reached.
		result.percentRem = 100 - result.percentEla;
		
		//set minute
		result.minEla = (int) (elaSec / 60);
		// Both minute counts are truncated separately, so their sum can fall short of the period's
		// length in minutes.
		result.minRem = (int) ((totalSec - elaSec) / 60);
		// Continuing the example, minEla = 43200/60 = 720 and minRem = 43199/60 = 719, a sum of
		// 1439 with remainder 59 by 60, so 1 is added and minRem becomes 720. The displayed
		// durations then add up to 24 hours 0 minutes, not 23 hours 59 minutes.
		if ((result.minEla + result.minRem) % 60 > 0)
			result.minRem = result.minRem + (60 - ((result.minEla + result.minRem) % 60));
		
		//set icon id
		if (DataAccess.getConfig_PERCENT_BY(context) == 0){
			// PERCENT_BY 0 picks the icon from the elapsed share and 1 from the remaining share.
			// This setting affects only the icon; the title text always shows both values.
			result.iconResId = getIconResId(id, result.percentEla);
		}else if (DataAccess.getConfig_PERCENT_BY(context) == 1){
			// Example: with percentRem 63, the week item shows ic_noti_w_63 even though its title
			// begins with 37%.
			result.iconResId = getIconResId(id, result.percentRem);
		}else throw new RuntimeException("no such case!");
		
		// Used right away by the caller and not kept afterwards.
		return result;
	}
	
	/**
	 * Produces text matching the branch pattern of getIconResId_md: 12 months times 31 days gives
	 * 372 branches of the form "else if (m == i && d == j) return R.drawable.ic_noti_md_i_j;".
	 * They are joined on one line with no separator but the semicolons, written to temp_code.txt
	 * in app-private storage, and logged.
	 */
	public static void writeCode(Context context){
		// Appended with +, in month-major order: 1-1 through 1-31, then 2-1, and so on up to
		// 12-31.
		String line = "";
		for (int i=1; i<=12; i++){
			// Every month runs through day 31, matching the 31 branches per month in
			// getIconResId_md.
			for (int j=1; j<=31; j++){
				line += "else if (m == "+i+" && d == "+j+")"+" return R.drawable.ic_noti_md_"+i+"_"+j+";";
			}
		}
		try {
			// MODE_PRIVATE replaces any earlier temp_code.txt rather than appending to it.
			FileOutputStream outputStream = context.openFileOutput("temp_code.txt", Context.MODE_PRIVATE);
			// getBytes uses the platform default charset; the generated text is plain ASCII, so
			// the bytes are the same in any ASCII-compatible charset.
			outputStream.write(line.getBytes());
			outputStream.close();
		} catch (Exception e) {
			// Failures to open or write the file go to PubTool.handleException, and the method
			// continues to the log call below.
			PubTool.handleException(e);
		}
		
		// Logcat cuts long entries off after a few kilobytes, so only the start of this roughly 21
		// 000-character line appears there; the file holds all of it.
		Log.i(Tool.DefaultLogTag, line);
	}
	
	/**
	 * Maps a percentage from 0 to 100 to one of 101 drawables in the set for item id: ic_noti_d_,
	 * _w_, _m_, _s_ and _y_ for ids 0 to 4. A percent outside 0 to 100 falls through to
	 * ic_noti_d_0 whatever the id, and an id other than 0 to 4 throws RuntimeException.
	 */
	private static int getIconResId(int id, int percent){
		// Id 0 uses the ic_noti_d_ set. Example: percent 50 returns ic_noti_d_50.
		if (id == 0){
			if (percent == 0)
				return R.drawable.ic_noti_d_0;
			else if (percent == 1)
				return R.drawable.ic_noti_d_1;
			else if (percent == 2)
				return R.drawable.ic_noti_d_2;
			else if (percent == 3)
				return R.drawable.ic_noti_d_3;
			else if (percent == 4)
				return R.drawable.ic_noti_d_4;
			else if (percent == 5)
				return R.drawable.ic_noti_d_5;
			else if (percent == 6)
				return R.drawable.ic_noti_d_6;
			else if (percent == 7)
				return R.drawable.ic_noti_d_7;
			else if (percent == 8)
				return R.drawable.ic_noti_d_8;
			else if (percent == 9)
				return R.drawable.ic_noti_d_9;
			else if (percent == 10)
				return R.drawable.ic_noti_d_10;
			else if (percent == 11)
				return R.drawable.ic_noti_d_11;
			else if (percent == 12)
				return R.drawable.ic_noti_d_12;
			else if (percent == 13)
				return R.drawable.ic_noti_d_13;
			else if (percent == 14)
				return R.drawable.ic_noti_d_14;
			else if (percent == 15)
				return R.drawable.ic_noti_d_15;
			else if (percent == 16)
				return R.drawable.ic_noti_d_16;
			else if (percent == 17)
				return R.drawable.ic_noti_d_17;
			else if (percent == 18)
				return R.drawable.ic_noti_d_18;
			else if (percent == 19)
				return R.drawable.ic_noti_d_19;
			else if (percent == 20)
				return R.drawable.ic_noti_d_20;
			else if (percent == 21)
				return R.drawable.ic_noti_d_21;
			else if (percent == 22)
				return R.drawable.ic_noti_d_22;
			else if (percent == 23)
				return R.drawable.ic_noti_d_23;
			else if (percent == 24)
				return R.drawable.ic_noti_d_24;
			else if (percent == 25)
				return R.drawable.ic_noti_d_25;
			else if (percent == 26)
				return R.drawable.ic_noti_d_26;
			else if (percent == 27)
				return R.drawable.ic_noti_d_27;
			else if (percent == 28)
				return R.drawable.ic_noti_d_28;
			else if (percent == 29)
				return R.drawable.ic_noti_d_29;
			else if (percent == 30)
				return R.drawable.ic_noti_d_30;
			else if (percent == 31)
				return R.drawable.ic_noti_d_31;
			else if (percent == 32)
				return R.drawable.ic_noti_d_32;
			else if (percent == 33)
				return R.drawable.ic_noti_d_33;
			else if (percent == 34)
				return R.drawable.ic_noti_d_34;
			else if (percent == 35)
				return R.drawable.ic_noti_d_35;
			else if (percent == 36)
				return R.drawable.ic_noti_d_36;
			else if (percent == 37)
				return R.drawable.ic_noti_d_37;
			else if (percent == 38)
				return R.drawable.ic_noti_d_38;
			else if (percent == 39)
				return R.drawable.ic_noti_d_39;
			else if (percent == 40)
				return R.drawable.ic_noti_d_40;
			else if (percent == 41)
				return R.drawable.ic_noti_d_41;
			else if (percent == 42)
				return R.drawable.ic_noti_d_42;
			else if (percent == 43)
				return R.drawable.ic_noti_d_43;
			else if (percent == 44)
				return R.drawable.ic_noti_d_44;
			else if (percent == 45)
				return R.drawable.ic_noti_d_45;
			else if (percent == 46)
				return R.drawable.ic_noti_d_46;
			else if (percent == 47)
				return R.drawable.ic_noti_d_47;
			else if (percent == 48)
				return R.drawable.ic_noti_d_48;
			else if (percent == 49)
				return R.drawable.ic_noti_d_49;
			else if (percent == 50)
				return R.drawable.ic_noti_d_50;
			else if (percent == 51)
				return R.drawable.ic_noti_d_51;
			else if (percent == 52)
				return R.drawable.ic_noti_d_52;
			else if (percent == 53)
				return R.drawable.ic_noti_d_53;
			else if (percent == 54)
				return R.drawable.ic_noti_d_54;
			else if (percent == 55)
				return R.drawable.ic_noti_d_55;
			else if (percent == 56)
				return R.drawable.ic_noti_d_56;
			else if (percent == 57)
				return R.drawable.ic_noti_d_57;
			else if (percent == 58)
				return R.drawable.ic_noti_d_58;
			else if (percent == 59)
				return R.drawable.ic_noti_d_59;
			else if (percent == 60)
				return R.drawable.ic_noti_d_60;
			else if (percent == 61)
				return R.drawable.ic_noti_d_61;
			else if (percent == 62)
				return R.drawable.ic_noti_d_62;
			else if (percent == 63)
				return R.drawable.ic_noti_d_63;
			else if (percent == 64)
				return R.drawable.ic_noti_d_64;
			else if (percent == 65)
				return R.drawable.ic_noti_d_65;
			else if (percent == 66)
				return R.drawable.ic_noti_d_66;
			else if (percent == 67)
				return R.drawable.ic_noti_d_67;
			else if (percent == 68)
				return R.drawable.ic_noti_d_68;
			else if (percent == 69)
				return R.drawable.ic_noti_d_69;
			else if (percent == 70)
				return R.drawable.ic_noti_d_70;
			else if (percent == 71)
				return R.drawable.ic_noti_d_71;
			else if (percent == 72)
				return R.drawable.ic_noti_d_72;
			else if (percent == 73)
				return R.drawable.ic_noti_d_73;
			else if (percent == 74)
				return R.drawable.ic_noti_d_74;
			else if (percent == 75)
				return R.drawable.ic_noti_d_75;
			else if (percent == 76)
				return R.drawable.ic_noti_d_76;
			else if (percent == 77)
				return R.drawable.ic_noti_d_77;
			else if (percent == 78)
				return R.drawable.ic_noti_d_78;
			else if (percent == 79)
				return R.drawable.ic_noti_d_79;
			else if (percent == 80)
				return R.drawable.ic_noti_d_80;
			else if (percent == 81)
				return R.drawable.ic_noti_d_81;
			else if (percent == 82)
				return R.drawable.ic_noti_d_82;
			else if (percent == 83)
				return R.drawable.ic_noti_d_83;
			else if (percent == 84)
				return R.drawable.ic_noti_d_84;
			else if (percent == 85)
				return R.drawable.ic_noti_d_85;
			else if (percent == 86)
				return R.drawable.ic_noti_d_86;
			else if (percent == 87)
				return R.drawable.ic_noti_d_87;
			else if (percent == 88)
				return R.drawable.ic_noti_d_88;
			else if (percent == 89)
				return R.drawable.ic_noti_d_89;
			else if (percent == 90)
				return R.drawable.ic_noti_d_90;
			else if (percent == 91)
				return R.drawable.ic_noti_d_91;
			else if (percent == 92)
				return R.drawable.ic_noti_d_92;
			else if (percent == 93)
				return R.drawable.ic_noti_d_93;
			else if (percent == 94)
				return R.drawable.ic_noti_d_94;
			else if (percent == 95)
				return R.drawable.ic_noti_d_95;
			else if (percent == 96)
				return R.drawable.ic_noti_d_96;
			else if (percent == 97)
				return R.drawable.ic_noti_d_97;
			else if (percent == 98)
				return R.drawable.ic_noti_d_98;
			else if (percent == 99)
				return R.drawable.ic_noti_d_99;
			else if (percent == 100)
				return R.drawable.ic_noti_d_100;
		}else if (id == 1){
			// Id 1 uses the ic_noti_w_ set. A percent with no matching branch leaves this block
			// and reaches the default at the end of the method.
			if (percent == 0)
				return R.drawable.ic_noti_w_0;
			else if (percent == 1)
				return R.drawable.ic_noti_w_1;
			else if (percent == 2)
				return R.drawable.ic_noti_w_2;
			else if (percent == 3)
				return R.drawable.ic_noti_w_3;
			else if (percent == 4)
				return R.drawable.ic_noti_w_4;
			else if (percent == 5)
				return R.drawable.ic_noti_w_5;
			else if (percent == 6)
				return R.drawable.ic_noti_w_6;
			else if (percent == 7)
				return R.drawable.ic_noti_w_7;
			else if (percent == 8)
				return R.drawable.ic_noti_w_8;
			else if (percent == 9)
				return R.drawable.ic_noti_w_9;
			else if (percent == 10)
				return R.drawable.ic_noti_w_10;
			else if (percent == 11)
				return R.drawable.ic_noti_w_11;
			else if (percent == 12)
				return R.drawable.ic_noti_w_12;
			else if (percent == 13)
				return R.drawable.ic_noti_w_13;
			else if (percent == 14)
				return R.drawable.ic_noti_w_14;
			else if (percent == 15)
				return R.drawable.ic_noti_w_15;
			else if (percent == 16)
				return R.drawable.ic_noti_w_16;
			else if (percent == 17)
				return R.drawable.ic_noti_w_17;
			else if (percent == 18)
				return R.drawable.ic_noti_w_18;
			else if (percent == 19)
				return R.drawable.ic_noti_w_19;
			else if (percent == 20)
				return R.drawable.ic_noti_w_20;
			else if (percent == 21)
				return R.drawable.ic_noti_w_21;
			else if (percent == 22)
				return R.drawable.ic_noti_w_22;
			else if (percent == 23)
				return R.drawable.ic_noti_w_23;
			else if (percent == 24)
				return R.drawable.ic_noti_w_24;
			else if (percent == 25)
				return R.drawable.ic_noti_w_25;
			else if (percent == 26)
				return R.drawable.ic_noti_w_26;
			else if (percent == 27)
				return R.drawable.ic_noti_w_27;
			else if (percent == 28)
				return R.drawable.ic_noti_w_28;
			else if (percent == 29)
				return R.drawable.ic_noti_w_29;
			else if (percent == 30)
				return R.drawable.ic_noti_w_30;
			else if (percent == 31)
				return R.drawable.ic_noti_w_31;
			else if (percent == 32)
				return R.drawable.ic_noti_w_32;
			else if (percent == 33)
				return R.drawable.ic_noti_w_33;
			else if (percent == 34)
				return R.drawable.ic_noti_w_34;
			else if (percent == 35)
				return R.drawable.ic_noti_w_35;
			else if (percent == 36)
				return R.drawable.ic_noti_w_36;
			else if (percent == 37)
				return R.drawable.ic_noti_w_37;
			else if (percent == 38)
				return R.drawable.ic_noti_w_38;
			else if (percent == 39)
				return R.drawable.ic_noti_w_39;
			else if (percent == 40)
				return R.drawable.ic_noti_w_40;
			else if (percent == 41)
				return R.drawable.ic_noti_w_41;
			else if (percent == 42)
				return R.drawable.ic_noti_w_42;
			else if (percent == 43)
				return R.drawable.ic_noti_w_43;
			else if (percent == 44)
				return R.drawable.ic_noti_w_44;
			else if (percent == 45)
				return R.drawable.ic_noti_w_45;
			else if (percent == 46)
				return R.drawable.ic_noti_w_46;
			else if (percent == 47)
				return R.drawable.ic_noti_w_47;
			else if (percent == 48)
				return R.drawable.ic_noti_w_48;
			else if (percent == 49)
				return R.drawable.ic_noti_w_49;
			else if (percent == 50)
				return R.drawable.ic_noti_w_50;
			else if (percent == 51)
				return R.drawable.ic_noti_w_51;
			else if (percent == 52)
				return R.drawable.ic_noti_w_52;
			else if (percent == 53)
				return R.drawable.ic_noti_w_53;
			else if (percent == 54)
				return R.drawable.ic_noti_w_54;
			else if (percent == 55)
				return R.drawable.ic_noti_w_55;
			else if (percent == 56)
				return R.drawable.ic_noti_w_56;
			else if (percent == 57)
				return R.drawable.ic_noti_w_57;
			else if (percent == 58)
				return R.drawable.ic_noti_w_58;
			else if (percent == 59)
				return R.drawable.ic_noti_w_59;
			else if (percent == 60)
				return R.drawable.ic_noti_w_60;
			else if (percent == 61)
				return R.drawable.ic_noti_w_61;
			else if (percent == 62)
				return R.drawable.ic_noti_w_62;
			else if (percent == 63)
				return R.drawable.ic_noti_w_63;
			else if (percent == 64)
				return R.drawable.ic_noti_w_64;
			else if (percent == 65)
				return R.drawable.ic_noti_w_65;
			else if (percent == 66)
				return R.drawable.ic_noti_w_66;
			else if (percent == 67)
				return R.drawable.ic_noti_w_67;
			else if (percent == 68)
				return R.drawable.ic_noti_w_68;
			else if (percent == 69)
				return R.drawable.ic_noti_w_69;
			else if (percent == 70)
				return R.drawable.ic_noti_w_70;
			else if (percent == 71)
				return R.drawable.ic_noti_w_71;
			else if (percent == 72)
				return R.drawable.ic_noti_w_72;
			else if (percent == 73)
				return R.drawable.ic_noti_w_73;
			else if (percent == 74)
				return R.drawable.ic_noti_w_74;
			else if (percent == 75)
				return R.drawable.ic_noti_w_75;
			else if (percent == 76)
				return R.drawable.ic_noti_w_76;
			else if (percent == 77)
				return R.drawable.ic_noti_w_77;
			else if (percent == 78)
				return R.drawable.ic_noti_w_78;
			else if (percent == 79)
				return R.drawable.ic_noti_w_79;
			else if (percent == 80)
				return R.drawable.ic_noti_w_80;
			else if (percent == 81)
				return R.drawable.ic_noti_w_81;
			else if (percent == 82)
				return R.drawable.ic_noti_w_82;
			else if (percent == 83)
				return R.drawable.ic_noti_w_83;
			else if (percent == 84)
				return R.drawable.ic_noti_w_84;
			else if (percent == 85)
				return R.drawable.ic_noti_w_85;
			else if (percent == 86)
				return R.drawable.ic_noti_w_86;
			else if (percent == 87)
				return R.drawable.ic_noti_w_87;
			else if (percent == 88)
				return R.drawable.ic_noti_w_88;
			else if (percent == 89)
				return R.drawable.ic_noti_w_89;
			else if (percent == 90)
				return R.drawable.ic_noti_w_90;
			else if (percent == 91)
				return R.drawable.ic_noti_w_91;
			else if (percent == 92)
				return R.drawable.ic_noti_w_92;
			else if (percent == 93)
				return R.drawable.ic_noti_w_93;
			else if (percent == 94)
				return R.drawable.ic_noti_w_94;
			else if (percent == 95)
				return R.drawable.ic_noti_w_95;
			else if (percent == 96)
				return R.drawable.ic_noti_w_96;
			else if (percent == 97)
				return R.drawable.ic_noti_w_97;
			else if (percent == 98)
				return R.drawable.ic_noti_w_98;
			else if (percent == 99)
				return R.drawable.ic_noti_w_99;
			else if (percent == 100)
				return R.drawable.ic_noti_w_100;
		}else if (id == 2){
			// Id 2 uses the ic_noti_m_ set. Example: percent 0 on the first second of a month
			// returns ic_noti_m_0.
			if (percent == 0)
				return R.drawable.ic_noti_m_0;
			else if (percent == 1)
				return R.drawable.ic_noti_m_1;
			else if (percent == 2)
				return R.drawable.ic_noti_m_2;
			else if (percent == 3)
				return R.drawable.ic_noti_m_3;
			else if (percent == 4)
				return R.drawable.ic_noti_m_4;
			else if (percent == 5)
				return R.drawable.ic_noti_m_5;
			else if (percent == 6)
				return R.drawable.ic_noti_m_6;
			else if (percent == 7)
				return R.drawable.ic_noti_m_7;
			else if (percent == 8)
				return R.drawable.ic_noti_m_8;
			else if (percent == 9)
				return R.drawable.ic_noti_m_9;
			else if (percent == 10)
				return R.drawable.ic_noti_m_10;
			else if (percent == 11)
				return R.drawable.ic_noti_m_11;
			else if (percent == 12)
				return R.drawable.ic_noti_m_12;
			else if (percent == 13)
				return R.drawable.ic_noti_m_13;
			else if (percent == 14)
				return R.drawable.ic_noti_m_14;
			else if (percent == 15)
				return R.drawable.ic_noti_m_15;
			else if (percent == 16)
				return R.drawable.ic_noti_m_16;
			else if (percent == 17)
				return R.drawable.ic_noti_m_17;
			else if (percent == 18)
				return R.drawable.ic_noti_m_18;
			else if (percent == 19)
				return R.drawable.ic_noti_m_19;
			else if (percent == 20)
				return R.drawable.ic_noti_m_20;
			else if (percent == 21)
				return R.drawable.ic_noti_m_21;
			else if (percent == 22)
				return R.drawable.ic_noti_m_22;
			else if (percent == 23)
				return R.drawable.ic_noti_m_23;
			else if (percent == 24)
				return R.drawable.ic_noti_m_24;
			else if (percent == 25)
				return R.drawable.ic_noti_m_25;
			else if (percent == 26)
				return R.drawable.ic_noti_m_26;
			else if (percent == 27)
				return R.drawable.ic_noti_m_27;
			else if (percent == 28)
				return R.drawable.ic_noti_m_28;
			else if (percent == 29)
				return R.drawable.ic_noti_m_29;
			else if (percent == 30)
				return R.drawable.ic_noti_m_30;
			else if (percent == 31)
				return R.drawable.ic_noti_m_31;
			else if (percent == 32)
				return R.drawable.ic_noti_m_32;
			else if (percent == 33)
				return R.drawable.ic_noti_m_33;
			else if (percent == 34)
				return R.drawable.ic_noti_m_34;
			else if (percent == 35)
				return R.drawable.ic_noti_m_35;
			else if (percent == 36)
				return R.drawable.ic_noti_m_36;
			else if (percent == 37)
				return R.drawable.ic_noti_m_37;
			else if (percent == 38)
				return R.drawable.ic_noti_m_38;
			else if (percent == 39)
				return R.drawable.ic_noti_m_39;
			else if (percent == 40)
				return R.drawable.ic_noti_m_40;
			else if (percent == 41)
				return R.drawable.ic_noti_m_41;
			else if (percent == 42)
				return R.drawable.ic_noti_m_42;
			else if (percent == 43)
				return R.drawable.ic_noti_m_43;
			else if (percent == 44)
				return R.drawable.ic_noti_m_44;
			else if (percent == 45)
				return R.drawable.ic_noti_m_45;
			else if (percent == 46)
				return R.drawable.ic_noti_m_46;
			else if (percent == 47)
				return R.drawable.ic_noti_m_47;
			else if (percent == 48)
				return R.drawable.ic_noti_m_48;
			else if (percent == 49)
				return R.drawable.ic_noti_m_49;
			else if (percent == 50)
				return R.drawable.ic_noti_m_50;
			else if (percent == 51)
				return R.drawable.ic_noti_m_51;
			else if (percent == 52)
				return R.drawable.ic_noti_m_52;
			else if (percent == 53)
				return R.drawable.ic_noti_m_53;
			else if (percent == 54)
				return R.drawable.ic_noti_m_54;
			else if (percent == 55)
				return R.drawable.ic_noti_m_55;
			else if (percent == 56)
				return R.drawable.ic_noti_m_56;
			else if (percent == 57)
				return R.drawable.ic_noti_m_57;
			else if (percent == 58)
				return R.drawable.ic_noti_m_58;
			else if (percent == 59)
				return R.drawable.ic_noti_m_59;
			else if (percent == 60)
				return R.drawable.ic_noti_m_60;
			else if (percent == 61)
				return R.drawable.ic_noti_m_61;
			else if (percent == 62)
				return R.drawable.ic_noti_m_62;
			else if (percent == 63)
				return R.drawable.ic_noti_m_63;
			else if (percent == 64)
				return R.drawable.ic_noti_m_64;
			else if (percent == 65)
				return R.drawable.ic_noti_m_65;
			else if (percent == 66)
				return R.drawable.ic_noti_m_66;
			else if (percent == 67)
				return R.drawable.ic_noti_m_67;
			else if (percent == 68)
				return R.drawable.ic_noti_m_68;
			else if (percent == 69)
				return R.drawable.ic_noti_m_69;
			else if (percent == 70)
				return R.drawable.ic_noti_m_70;
			else if (percent == 71)
				return R.drawable.ic_noti_m_71;
			else if (percent == 72)
				return R.drawable.ic_noti_m_72;
			else if (percent == 73)
				return R.drawable.ic_noti_m_73;
			else if (percent == 74)
				return R.drawable.ic_noti_m_74;
			else if (percent == 75)
				return R.drawable.ic_noti_m_75;
			else if (percent == 76)
				return R.drawable.ic_noti_m_76;
			else if (percent == 77)
				return R.drawable.ic_noti_m_77;
			else if (percent == 78)
				return R.drawable.ic_noti_m_78;
			else if (percent == 79)
				return R.drawable.ic_noti_m_79;
			else if (percent == 80)
				return R.drawable.ic_noti_m_80;
			else if (percent == 81)
				return R.drawable.ic_noti_m_81;
			else if (percent == 82)
				return R.drawable.ic_noti_m_82;
			else if (percent == 83)
				return R.drawable.ic_noti_m_83;
			else if (percent == 84)
				return R.drawable.ic_noti_m_84;
			else if (percent == 85)
				return R.drawable.ic_noti_m_85;
			else if (percent == 86)
				return R.drawable.ic_noti_m_86;
			else if (percent == 87)
				return R.drawable.ic_noti_m_87;
			else if (percent == 88)
				return R.drawable.ic_noti_m_88;
			else if (percent == 89)
				return R.drawable.ic_noti_m_89;
			else if (percent == 90)
				return R.drawable.ic_noti_m_90;
			else if (percent == 91)
				return R.drawable.ic_noti_m_91;
			else if (percent == 92)
				return R.drawable.ic_noti_m_92;
			else if (percent == 93)
				return R.drawable.ic_noti_m_93;
			else if (percent == 94)
				return R.drawable.ic_noti_m_94;
			else if (percent == 95)
				return R.drawable.ic_noti_m_95;
			else if (percent == 96)
				return R.drawable.ic_noti_m_96;
			else if (percent == 97)
				return R.drawable.ic_noti_m_97;
			else if (percent == 98)
				return R.drawable.ic_noti_m_98;
			else if (percent == 99)
				return R.drawable.ic_noti_m_99;
			else if (percent == 100)
				return R.drawable.ic_noti_m_100;
		}else if (id == 3){
			// Id 3 uses the ic_noti_s_ set, with the same 0 to 100 range as the other periods.
			if (percent == 0)
				return R.drawable.ic_noti_s_0;
			else if (percent == 1)
				return R.drawable.ic_noti_s_1;
			else if (percent == 2)
				return R.drawable.ic_noti_s_2;
			else if (percent == 3)
				return R.drawable.ic_noti_s_3;
			else if (percent == 4)
				return R.drawable.ic_noti_s_4;
			else if (percent == 5)
				return R.drawable.ic_noti_s_5;
			else if (percent == 6)
				return R.drawable.ic_noti_s_6;
			else if (percent == 7)
				return R.drawable.ic_noti_s_7;
			else if (percent == 8)
				return R.drawable.ic_noti_s_8;
			else if (percent == 9)
				return R.drawable.ic_noti_s_9;
			else if (percent == 10)
				return R.drawable.ic_noti_s_10;
			else if (percent == 11)
				return R.drawable.ic_noti_s_11;
			else if (percent == 12)
				return R.drawable.ic_noti_s_12;
			else if (percent == 13)
				return R.drawable.ic_noti_s_13;
			else if (percent == 14)
				return R.drawable.ic_noti_s_14;
			else if (percent == 15)
				return R.drawable.ic_noti_s_15;
			else if (percent == 16)
				return R.drawable.ic_noti_s_16;
			else if (percent == 17)
				return R.drawable.ic_noti_s_17;
			else if (percent == 18)
				return R.drawable.ic_noti_s_18;
			else if (percent == 19)
				return R.drawable.ic_noti_s_19;
			else if (percent == 20)
				return R.drawable.ic_noti_s_20;
			else if (percent == 21)
				return R.drawable.ic_noti_s_21;
			else if (percent == 22)
				return R.drawable.ic_noti_s_22;
			else if (percent == 23)
				return R.drawable.ic_noti_s_23;
			else if (percent == 24)
				return R.drawable.ic_noti_s_24;
			else if (percent == 25)
				return R.drawable.ic_noti_s_25;
			else if (percent == 26)
				return R.drawable.ic_noti_s_26;
			else if (percent == 27)
				return R.drawable.ic_noti_s_27;
			else if (percent == 28)
				return R.drawable.ic_noti_s_28;
			else if (percent == 29)
				return R.drawable.ic_noti_s_29;
			else if (percent == 30)
				return R.drawable.ic_noti_s_30;
			else if (percent == 31)
				return R.drawable.ic_noti_s_31;
			else if (percent == 32)
				return R.drawable.ic_noti_s_32;
			else if (percent == 33)
				return R.drawable.ic_noti_s_33;
			else if (percent == 34)
				return R.drawable.ic_noti_s_34;
			else if (percent == 35)
				return R.drawable.ic_noti_s_35;
			else if (percent == 36)
				return R.drawable.ic_noti_s_36;
			else if (percent == 37)
				return R.drawable.ic_noti_s_37;
			else if (percent == 38)
				return R.drawable.ic_noti_s_38;
			else if (percent == 39)
				return R.drawable.ic_noti_s_39;
			else if (percent == 40)
				return R.drawable.ic_noti_s_40;
			else if (percent == 41)
				return R.drawable.ic_noti_s_41;
			else if (percent == 42)
				return R.drawable.ic_noti_s_42;
			else if (percent == 43)
				return R.drawable.ic_noti_s_43;
			else if (percent == 44)
				return R.drawable.ic_noti_s_44;
			else if (percent == 45)
				return R.drawable.ic_noti_s_45;
			else if (percent == 46)
				return R.drawable.ic_noti_s_46;
			else if (percent == 47)
				return R.drawable.ic_noti_s_47;
			else if (percent == 48)
				return R.drawable.ic_noti_s_48;
			else if (percent == 49)
				return R.drawable.ic_noti_s_49;
			else if (percent == 50)
				return R.drawable.ic_noti_s_50;
			else if (percent == 51)
				return R.drawable.ic_noti_s_51;
			else if (percent == 52)
				return R.drawable.ic_noti_s_52;
			else if (percent == 53)
				return R.drawable.ic_noti_s_53;
			else if (percent == 54)
				return R.drawable.ic_noti_s_54;
			else if (percent == 55)
				return R.drawable.ic_noti_s_55;
			else if (percent == 56)
				return R.drawable.ic_noti_s_56;
			else if (percent == 57)
				return R.drawable.ic_noti_s_57;
			else if (percent == 58)
				return R.drawable.ic_noti_s_58;
			else if (percent == 59)
				return R.drawable.ic_noti_s_59;
			else if (percent == 60)
				return R.drawable.ic_noti_s_60;
			else if (percent == 61)
				return R.drawable.ic_noti_s_61;
			else if (percent == 62)
				return R.drawable.ic_noti_s_62;
			else if (percent == 63)
				return R.drawable.ic_noti_s_63;
			else if (percent == 64)
				return R.drawable.ic_noti_s_64;
			else if (percent == 65)
				return R.drawable.ic_noti_s_65;
			else if (percent == 66)
				return R.drawable.ic_noti_s_66;
			else if (percent == 67)
				return R.drawable.ic_noti_s_67;
			else if (percent == 68)
				return R.drawable.ic_noti_s_68;
			else if (percent == 69)
				return R.drawable.ic_noti_s_69;
			else if (percent == 70)
				return R.drawable.ic_noti_s_70;
			else if (percent == 71)
				return R.drawable.ic_noti_s_71;
			else if (percent == 72)
				return R.drawable.ic_noti_s_72;
			else if (percent == 73)
				return R.drawable.ic_noti_s_73;
			else if (percent == 74)
				return R.drawable.ic_noti_s_74;
			else if (percent == 75)
				return R.drawable.ic_noti_s_75;
			else if (percent == 76)
				return R.drawable.ic_noti_s_76;
			else if (percent == 77)
				return R.drawable.ic_noti_s_77;
			else if (percent == 78)
				return R.drawable.ic_noti_s_78;
			else if (percent == 79)
				return R.drawable.ic_noti_s_79;
			else if (percent == 80)
				return R.drawable.ic_noti_s_80;
			else if (percent == 81)
				return R.drawable.ic_noti_s_81;
			else if (percent == 82)
				return R.drawable.ic_noti_s_82;
			else if (percent == 83)
				return R.drawable.ic_noti_s_83;
			else if (percent == 84)
				return R.drawable.ic_noti_s_84;
			else if (percent == 85)
				return R.drawable.ic_noti_s_85;
			else if (percent == 86)
				return R.drawable.ic_noti_s_86;
			else if (percent == 87)
				return R.drawable.ic_noti_s_87;
			else if (percent == 88)
				return R.drawable.ic_noti_s_88;
			else if (percent == 89)
				return R.drawable.ic_noti_s_89;
			else if (percent == 90)
				return R.drawable.ic_noti_s_90;
			else if (percent == 91)
				return R.drawable.ic_noti_s_91;
			else if (percent == 92)
				return R.drawable.ic_noti_s_92;
			else if (percent == 93)
				return R.drawable.ic_noti_s_93;
			else if (percent == 94)
				return R.drawable.ic_noti_s_94;
			else if (percent == 95)
				return R.drawable.ic_noti_s_95;
			else if (percent == 96)
				return R.drawable.ic_noti_s_96;
			else if (percent == 97)
				return R.drawable.ic_noti_s_97;
			else if (percent == 98)
				return R.drawable.ic_noti_s_98;
			else if (percent == 99)
				return R.drawable.ic_noti_s_99;
			else if (percent == 100)
				return R.drawable.ic_noti_s_100;
		}else if (id == 4){
			// Id 4 uses the ic_noti_y_ set. Example: percentRem 99 under PERCENT_BY 1 returns
			// ic_noti_y_99.
			if (percent == 0)
				return R.drawable.ic_noti_y_0;
			else if (percent == 1)
				return R.drawable.ic_noti_y_1;
			else if (percent == 2)
				return R.drawable.ic_noti_y_2;
			else if (percent == 3)
				return R.drawable.ic_noti_y_3;
			else if (percent == 4)
				return R.drawable.ic_noti_y_4;
			else if (percent == 5)
				return R.drawable.ic_noti_y_5;
			else if (percent == 6)
				return R.drawable.ic_noti_y_6;
			else if (percent == 7)
				return R.drawable.ic_noti_y_7;
			else if (percent == 8)
				return R.drawable.ic_noti_y_8;
			else if (percent == 9)
				return R.drawable.ic_noti_y_9;
			else if (percent == 10)
				return R.drawable.ic_noti_y_10;
			else if (percent == 11)
				return R.drawable.ic_noti_y_11;
			else if (percent == 12)
				return R.drawable.ic_noti_y_12;
			else if (percent == 13)
				return R.drawable.ic_noti_y_13;
			else if (percent == 14)
				return R.drawable.ic_noti_y_14;
			else if (percent == 15)
				return R.drawable.ic_noti_y_15;
			else if (percent == 16)
				return R.drawable.ic_noti_y_16;
			else if (percent == 17)
				return R.drawable.ic_noti_y_17;
			else if (percent == 18)
				return R.drawable.ic_noti_y_18;
			else if (percent == 19)
				return R.drawable.ic_noti_y_19;
			else if (percent == 20)
				return R.drawable.ic_noti_y_20;
			else if (percent == 21)
				return R.drawable.ic_noti_y_21;
			else if (percent == 22)
				return R.drawable.ic_noti_y_22;
			else if (percent == 23)
				return R.drawable.ic_noti_y_23;
			else if (percent == 24)
				return R.drawable.ic_noti_y_24;
			else if (percent == 25)
				return R.drawable.ic_noti_y_25;
			else if (percent == 26)
				return R.drawable.ic_noti_y_26;
			else if (percent == 27)
				return R.drawable.ic_noti_y_27;
			else if (percent == 28)
				return R.drawable.ic_noti_y_28;
			else if (percent == 29)
				return R.drawable.ic_noti_y_29;
			else if (percent == 30)
				return R.drawable.ic_noti_y_30;
			else if (percent == 31)
				return R.drawable.ic_noti_y_31;
			else if (percent == 32)
				return R.drawable.ic_noti_y_32;
			else if (percent == 33)
				return R.drawable.ic_noti_y_33;
			else if (percent == 34)
				return R.drawable.ic_noti_y_34;
			else if (percent == 35)
				return R.drawable.ic_noti_y_35;
			else if (percent == 36)
				return R.drawable.ic_noti_y_36;
			else if (percent == 37)
				return R.drawable.ic_noti_y_37;
			else if (percent == 38)
				return R.drawable.ic_noti_y_38;
			else if (percent == 39)
				return R.drawable.ic_noti_y_39;
			else if (percent == 40)
				return R.drawable.ic_noti_y_40;
			else if (percent == 41)
				return R.drawable.ic_noti_y_41;
			else if (percent == 42)
				return R.drawable.ic_noti_y_42;
			else if (percent == 43)
				return R.drawable.ic_noti_y_43;
			else if (percent == 44)
				return R.drawable.ic_noti_y_44;
			else if (percent == 45)
				return R.drawable.ic_noti_y_45;
			else if (percent == 46)
				return R.drawable.ic_noti_y_46;
			else if (percent == 47)
				return R.drawable.ic_noti_y_47;
			else if (percent == 48)
				return R.drawable.ic_noti_y_48;
			else if (percent == 49)
				return R.drawable.ic_noti_y_49;
			else if (percent == 50)
				return R.drawable.ic_noti_y_50;
			else if (percent == 51)
				return R.drawable.ic_noti_y_51;
			else if (percent == 52)
				return R.drawable.ic_noti_y_52;
			else if (percent == 53)
				return R.drawable.ic_noti_y_53;
			else if (percent == 54)
				return R.drawable.ic_noti_y_54;
			else if (percent == 55)
				return R.drawable.ic_noti_y_55;
			else if (percent == 56)
				return R.drawable.ic_noti_y_56;
			else if (percent == 57)
				return R.drawable.ic_noti_y_57;
			else if (percent == 58)
				return R.drawable.ic_noti_y_58;
			else if (percent == 59)
				return R.drawable.ic_noti_y_59;
			else if (percent == 60)
				return R.drawable.ic_noti_y_60;
			else if (percent == 61)
				return R.drawable.ic_noti_y_61;
			else if (percent == 62)
				return R.drawable.ic_noti_y_62;
			else if (percent == 63)
				return R.drawable.ic_noti_y_63;
			else if (percent == 64)
				return R.drawable.ic_noti_y_64;
			else if (percent == 65)
				return R.drawable.ic_noti_y_65;
			else if (percent == 66)
				return R.drawable.ic_noti_y_66;
			else if (percent == 67)
				return R.drawable.ic_noti_y_67;
			else if (percent == 68)
				return R.drawable.ic_noti_y_68;
			else if (percent == 69)
				return R.drawable.ic_noti_y_69;
			else if (percent == 70)
				return R.drawable.ic_noti_y_70;
			else if (percent == 71)
				return R.drawable.ic_noti_y_71;
			else if (percent == 72)
				return R.drawable.ic_noti_y_72;
			else if (percent == 73)
				return R.drawable.ic_noti_y_73;
			else if (percent == 74)
				return R.drawable.ic_noti_y_74;
			else if (percent == 75)
				return R.drawable.ic_noti_y_75;
			else if (percent == 76)
				return R.drawable.ic_noti_y_76;
			else if (percent == 77)
				return R.drawable.ic_noti_y_77;
			else if (percent == 78)
				return R.drawable.ic_noti_y_78;
			else if (percent == 79)
				return R.drawable.ic_noti_y_79;
			else if (percent == 80)
				return R.drawable.ic_noti_y_80;
			else if (percent == 81)
				return R.drawable.ic_noti_y_81;
			else if (percent == 82)
				return R.drawable.ic_noti_y_82;
			else if (percent == 83)
				return R.drawable.ic_noti_y_83;
			else if (percent == 84)
				return R.drawable.ic_noti_y_84;
			else if (percent == 85)
				return R.drawable.ic_noti_y_85;
			else if (percent == 86)
				return R.drawable.ic_noti_y_86;
			else if (percent == 87)
				return R.drawable.ic_noti_y_87;
			else if (percent == 88)
				return R.drawable.ic_noti_y_88;
			else if (percent == 89)
				return R.drawable.ic_noti_y_89;
			else if (percent == 90)
				return R.drawable.ic_noti_y_90;
			else if (percent == 91)
				return R.drawable.ic_noti_y_91;
			else if (percent == 92)
				return R.drawable.ic_noti_y_92;
			else if (percent == 93)
				return R.drawable.ic_noti_y_93;
			else if (percent == 94)
				return R.drawable.ic_noti_y_94;
			else if (percent == 95)
				return R.drawable.ic_noti_y_95;
			else if (percent == 96)
				return R.drawable.ic_noti_y_96;
			else if (percent == 97)
				return R.drawable.ic_noti_y_97;
			else if (percent == 98)
				return R.drawable.ic_noti_y_98;
			else if (percent == 99)
				return R.drawable.ic_noti_y_99;
			else if (percent == 100)
				return R.drawable.ic_noti_y_100;
		}else throw new RuntimeException("no such case!");
		// Reached for any percent outside 0 to 100, such as a negative value when now lies before
		// the period start. It returns the day set's 0 icon for every id.
		return R.drawable.ic_noti_d_0;//default value
	}
	
	/**
	 * Maps the APP_THEME setting 0 to 4 to icon_bg_a through icon_bg_e. Any other value, or an
	 * exception while reading the setting, gives icon_bg_a. createNotification calls this on each
	 * build, so the background follows the current theme.
	 */
	public static int getNotiBgResId(Context context){
		try{
			// Only this read is inside the try; the returns that follow cannot throw.
			int val = DataAccess.getConfig_APP_THEME(context);
			if (val == 0)
				return R.drawable.icon_bg_a;
			else if (val == 1)
				return R.drawable.icon_bg_b;
			else if (val == 2)
				return R.drawable.icon_bg_c;
			else if (val == 3)
				return R.drawable.icon_bg_d;
			else if (val == 4)
				return R.drawable.icon_bg_e;
		}catch (Exception ex){
			// The exception is handed to PubTool.handleException with this class's log tag, and
			// the method then falls through to the default.
			PubTool.handleException(Tool.DefaultLogTag, ex);
		}
		// Shared by unknown theme values and the exception path, so either case shows the first
		// background.
		return R.drawable.icon_bg_a;//default value
	}
	
	/**
	 * For every locale the runtime reports, formats -1234567890.0123458 with that locale's default
	 * NumberFormat and logs the text with the locale code, the country code and the country's name
	 * in its own language. The default format keeps at most three fraction digits, so in en_US the
	 * output is "-1,234,567,890.012".
	 */
	public static void test(){
		// The three sets collect each locale's minus sign, decimal separator and grouping
		// separator; duplicates across locales collapse into one entry each.
		Set<String> minusSigns = new HashSet<>();
		Set<String> decimalSeparators = new HashSet<>();
		Set<String> groupingSeparators = new HashSet<>();

		// One log line per available locale, often several hundred on a device.
		for (Locale loc : Locale.getAvailableLocales()) 
		{
			// Rounding drops 0.0123458 to .012 where three fraction digits are the default, and
			// grouping follows the locale's rules.
			String test = NumberFormat.getInstance(loc).format(-1234567890.0123458);
			
			// getDisplayCountry(loc) names the country in that locale's own language; locales
			// without a country print empty fields.
			Log.i(DefaultLogTag, test + " (" + loc.toString() + " , " +loc.getCountry()+ " , "+loc.getDisplayCountry(loc)+")");
			
			// Each symbol is turned into a one-character String before it is added to its set.
			minusSigns.add(Character.toString(DecimalFormatSymbols.getInstance(loc).getMinusSign()));
			decimalSeparators.add(Character.toString(DecimalFormatSymbols.getInstance(loc).getDecimalSeparator()));
			groupingSeparators.add(Character.toString(DecimalFormatSymbols.getInstance(loc).getGroupingSeparator()));
		}
	}
	
	/**
	 * Returns the date drawable for month m (1 to 12) and day d (1 to 31). Every month has 31
	 * branches, including dates such as 2-30 that no calendar reaches. Callers pass a 1-based
	 * month, as showTimePercentNoti does with ymd[1] + 1. Any pair outside that grid returns
	 * ic_noti_md_1_1.
	 */
	private static int getIconResId_md(int m, int d)
	{

		// Branches are tested in order, so 12-31, the last of the 372, matches only after 371
		// failed comparisons.
		if (m == 1 && d == 1) return R.drawable.ic_noti_md_1_1;
		else if (m == 1 && d == 2) return R.drawable.ic_noti_md_1_2;
		else if (m == 1 && d == 3) return R.drawable.ic_noti_md_1_3;
		else if (m == 1 && d == 4) return R.drawable.ic_noti_md_1_4;
		else if (m == 1 && d == 5) return R.drawable.ic_noti_md_1_5;
		else if (m == 1 && d == 6) return R.drawable.ic_noti_md_1_6;
		else if (m == 1 && d == 7) return R.drawable.ic_noti_md_1_7;
		else if (m == 1 && d == 8) return R.drawable.ic_noti_md_1_8;
		else if (m == 1 && d == 9) return R.drawable.ic_noti_md_1_9;
		else if (m == 1 && d == 10) return R.drawable.ic_noti_md_1_10;
		else if (m == 1 && d == 11) return R.drawable.ic_noti_md_1_11;
		else if (m == 1 && d == 12) return R.drawable.ic_noti_md_1_12;
		else if (m == 1 && d == 13) return R.drawable.ic_noti_md_1_13;
		else if (m == 1 && d == 14) return R.drawable.ic_noti_md_1_14;
		else if (m == 1 && d == 15) return R.drawable.ic_noti_md_1_15;
		else if (m == 1 && d == 16) return R.drawable.ic_noti_md_1_16;
		else if (m == 1 && d == 17) return R.drawable.ic_noti_md_1_17;
		else if (m == 1 && d == 18) return R.drawable.ic_noti_md_1_18;
		else if (m == 1 && d == 19) return R.drawable.ic_noti_md_1_19;
		else if (m == 1 && d == 20) return R.drawable.ic_noti_md_1_20;
		else if (m == 1 && d == 21) return R.drawable.ic_noti_md_1_21;
		else if (m == 1 && d == 22) return R.drawable.ic_noti_md_1_22;
		else if (m == 1 && d == 23) return R.drawable.ic_noti_md_1_23;
		else if (m == 1 && d == 24) return R.drawable.ic_noti_md_1_24;
		else if (m == 1 && d == 25) return R.drawable.ic_noti_md_1_25;
		else if (m == 1 && d == 26) return R.drawable.ic_noti_md_1_26;
		else if (m == 1 && d == 27) return R.drawable.ic_noti_md_1_27;
		else if (m == 1 && d == 28) return R.drawable.ic_noti_md_1_28;
		else if (m == 1 && d == 29) return R.drawable.ic_noti_md_1_29;
		else if (m == 1 && d == 30) return R.drawable.ic_noti_md_1_30;
		else if (m == 1 && d == 31) return R.drawable.ic_noti_md_1_31;
		else if (m == 2 && d == 1) return R.drawable.ic_noti_md_2_1;
		else if (m == 2 && d == 2) return R.drawable.ic_noti_md_2_2;
		else if (m == 2 && d == 3) return R.drawable.ic_noti_md_2_3;
		else if (m == 2 && d == 4) return R.drawable.ic_noti_md_2_4;
		else if (m == 2 && d == 5) return R.drawable.ic_noti_md_2_5;
		else if (m == 2 && d == 6) return R.drawable.ic_noti_md_2_6;
		else if (m == 2 && d == 7) return R.drawable.ic_noti_md_2_7;
		else if (m == 2 && d == 8) return R.drawable.ic_noti_md_2_8;
		else if (m == 2 && d == 9) return R.drawable.ic_noti_md_2_9;
		else if (m == 2 && d == 10) return R.drawable.ic_noti_md_2_10;
		else if (m == 2 && d == 11) return R.drawable.ic_noti_md_2_11;
		else if (m == 2 && d == 12) return R.drawable.ic_noti_md_2_12;
		else if (m == 2 && d == 13) return R.drawable.ic_noti_md_2_13;
		else if (m == 2 && d == 14) return R.drawable.ic_noti_md_2_14;
		else if (m == 2 && d == 15) return R.drawable.ic_noti_md_2_15;
		else if (m == 2 && d == 16) return R.drawable.ic_noti_md_2_16;
		else if (m == 2 && d == 17) return R.drawable.ic_noti_md_2_17;
		else if (m == 2 && d == 18) return R.drawable.ic_noti_md_2_18;
		else if (m == 2 && d == 19) return R.drawable.ic_noti_md_2_19;
		else if (m == 2 && d == 20) return R.drawable.ic_noti_md_2_20;
		else if (m == 2 && d == 21) return R.drawable.ic_noti_md_2_21;
		else if (m == 2 && d == 22) return R.drawable.ic_noti_md_2_22;
		else if (m == 2 && d == 23) return R.drawable.ic_noti_md_2_23;
		else if (m == 2 && d == 24) return R.drawable.ic_noti_md_2_24;
		else if (m == 2 && d == 25) return R.drawable.ic_noti_md_2_25;
		else if (m == 2 && d == 26) return R.drawable.ic_noti_md_2_26;
		else if (m == 2 && d == 27) return R.drawable.ic_noti_md_2_27;
		else if (m == 2 && d == 28) return R.drawable.ic_noti_md_2_28;
		else if (m == 2 && d == 29) return R.drawable.ic_noti_md_2_29;
		else if (m == 2 && d == 30) return R.drawable.ic_noti_md_2_30;
		else if (m == 2 && d == 31) return R.drawable.ic_noti_md_2_31;
		else if (m == 3 && d == 1) return R.drawable.ic_noti_md_3_1;
		else if (m == 3 && d == 2) return R.drawable.ic_noti_md_3_2;
		else if (m == 3 && d == 3) return R.drawable.ic_noti_md_3_3;
		else if (m == 3 && d == 4) return R.drawable.ic_noti_md_3_4;
		else if (m == 3 && d == 5) return R.drawable.ic_noti_md_3_5;
		else if (m == 3 && d == 6) return R.drawable.ic_noti_md_3_6;
		else if (m == 3 && d == 7) return R.drawable.ic_noti_md_3_7;
		else if (m == 3 && d == 8) return R.drawable.ic_noti_md_3_8;
		else if (m == 3 && d == 9) return R.drawable.ic_noti_md_3_9;
		else if (m == 3 && d == 10) return R.drawable.ic_noti_md_3_10;
		else if (m == 3 && d == 11) return R.drawable.ic_noti_md_3_11;
		else if (m == 3 && d == 12) return R.drawable.ic_noti_md_3_12;
		else if (m == 3 && d == 13) return R.drawable.ic_noti_md_3_13;
		else if (m == 3 && d == 14) return R.drawable.ic_noti_md_3_14;
		else if (m == 3 && d == 15) return R.drawable.ic_noti_md_3_15;
		else if (m == 3 && d == 16) return R.drawable.ic_noti_md_3_16;
		else if (m == 3 && d == 17) return R.drawable.ic_noti_md_3_17;
		else if (m == 3 && d == 18) return R.drawable.ic_noti_md_3_18;
		else if (m == 3 && d == 19) return R.drawable.ic_noti_md_3_19;
		else if (m == 3 && d == 20) return R.drawable.ic_noti_md_3_20;
		else if (m == 3 && d == 21) return R.drawable.ic_noti_md_3_21;
		else if (m == 3 && d == 22) return R.drawable.ic_noti_md_3_22;
		else if (m == 3 && d == 23) return R.drawable.ic_noti_md_3_23;
		else if (m == 3 && d == 24) return R.drawable.ic_noti_md_3_24;
		else if (m == 3 && d == 25) return R.drawable.ic_noti_md_3_25;
		else if (m == 3 && d == 26) return R.drawable.ic_noti_md_3_26;
		else if (m == 3 && d == 27) return R.drawable.ic_noti_md_3_27;
		else if (m == 3 && d == 28) return R.drawable.ic_noti_md_3_28;
		else if (m == 3 && d == 29) return R.drawable.ic_noti_md_3_29;
		else if (m == 3 && d == 30) return R.drawable.ic_noti_md_3_30;
		else if (m == 3 && d == 31) return R.drawable.ic_noti_md_3_31;
		else if (m == 4 && d == 1) return R.drawable.ic_noti_md_4_1;
		else if (m == 4 && d == 2) return R.drawable.ic_noti_md_4_2;
		else if (m == 4 && d == 3) return R.drawable.ic_noti_md_4_3;
		else if (m == 4 && d == 4) return R.drawable.ic_noti_md_4_4;
		else if (m == 4 && d == 5) return R.drawable.ic_noti_md_4_5;
		else if (m == 4 && d == 6) return R.drawable.ic_noti_md_4_6;
		else if (m == 4 && d == 7) return R.drawable.ic_noti_md_4_7;
		else if (m == 4 && d == 8) return R.drawable.ic_noti_md_4_8;
		else if (m == 4 && d == 9) return R.drawable.ic_noti_md_4_9;
		else if (m == 4 && d == 10) return R.drawable.ic_noti_md_4_10;
		else if (m == 4 && d == 11) return R.drawable.ic_noti_md_4_11;
		else if (m == 4 && d == 12) return R.drawable.ic_noti_md_4_12;
		else if (m == 4 && d == 13) return R.drawable.ic_noti_md_4_13;
		else if (m == 4 && d == 14) return R.drawable.ic_noti_md_4_14;
		else if (m == 4 && d == 15) return R.drawable.ic_noti_md_4_15;
		else if (m == 4 && d == 16) return R.drawable.ic_noti_md_4_16;
		else if (m == 4 && d == 17) return R.drawable.ic_noti_md_4_17;
		else if (m == 4 && d == 18) return R.drawable.ic_noti_md_4_18;
		else if (m == 4 && d == 19) return R.drawable.ic_noti_md_4_19;
		else if (m == 4 && d == 20) return R.drawable.ic_noti_md_4_20;
		else if (m == 4 && d == 21) return R.drawable.ic_noti_md_4_21;
		else if (m == 4 && d == 22) return R.drawable.ic_noti_md_4_22;
		else if (m == 4 && d == 23) return R.drawable.ic_noti_md_4_23;
		else if (m == 4 && d == 24) return R.drawable.ic_noti_md_4_24;
		else if (m == 4 && d == 25) return R.drawable.ic_noti_md_4_25;
		else if (m == 4 && d == 26) return R.drawable.ic_noti_md_4_26;
		else if (m == 4 && d == 27) return R.drawable.ic_noti_md_4_27;
		else if (m == 4 && d == 28) return R.drawable.ic_noti_md_4_28;
		else if (m == 4 && d == 29) return R.drawable.ic_noti_md_4_29;
		else if (m == 4 && d == 30) return R.drawable.ic_noti_md_4_30;
		else if (m == 4 && d == 31) return R.drawable.ic_noti_md_4_31;
		else if (m == 5 && d == 1) return R.drawable.ic_noti_md_5_1;
		else if (m == 5 && d == 2) return R.drawable.ic_noti_md_5_2;
		else if (m == 5 && d == 3) return R.drawable.ic_noti_md_5_3;
		else if (m == 5 && d == 4) return R.drawable.ic_noti_md_5_4;
		else if (m == 5 && d == 5) return R.drawable.ic_noti_md_5_5;
		else if (m == 5 && d == 6) return R.drawable.ic_noti_md_5_6;
		else if (m == 5 && d == 7) return R.drawable.ic_noti_md_5_7;
		else if (m == 5 && d == 8) return R.drawable.ic_noti_md_5_8;
		else if (m == 5 && d == 9) return R.drawable.ic_noti_md_5_9;
		else if (m == 5 && d == 10) return R.drawable.ic_noti_md_5_10;
		else if (m == 5 && d == 11) return R.drawable.ic_noti_md_5_11;
		else if (m == 5 && d == 12) return R.drawable.ic_noti_md_5_12;
		else if (m == 5 && d == 13) return R.drawable.ic_noti_md_5_13;
		else if (m == 5 && d == 14) return R.drawable.ic_noti_md_5_14;
		else if (m == 5 && d == 15) return R.drawable.ic_noti_md_5_15;
		else if (m == 5 && d == 16) return R.drawable.ic_noti_md_5_16;
		else if (m == 5 && d == 17) return R.drawable.ic_noti_md_5_17;
		else if (m == 5 && d == 18) return R.drawable.ic_noti_md_5_18;
		else if (m == 5 && d == 19) return R.drawable.ic_noti_md_5_19;
		else if (m == 5 && d == 20) return R.drawable.ic_noti_md_5_20;
		else if (m == 5 && d == 21) return R.drawable.ic_noti_md_5_21;
		else if (m == 5 && d == 22) return R.drawable.ic_noti_md_5_22;
		else if (m == 5 && d == 23) return R.drawable.ic_noti_md_5_23;
		else if (m == 5 && d == 24) return R.drawable.ic_noti_md_5_24;
		else if (m == 5 && d == 25) return R.drawable.ic_noti_md_5_25;
		else if (m == 5 && d == 26) return R.drawable.ic_noti_md_5_26;
		else if (m == 5 && d == 27) return R.drawable.ic_noti_md_5_27;
		else if (m == 5 && d == 28) return R.drawable.ic_noti_md_5_28;
		else if (m == 5 && d == 29) return R.drawable.ic_noti_md_5_29;
		else if (m == 5 && d == 30) return R.drawable.ic_noti_md_5_30;
		else if (m == 5 && d == 31) return R.drawable.ic_noti_md_5_31;
		else if (m == 6 && d == 1) return R.drawable.ic_noti_md_6_1;
		else if (m == 6 && d == 2) return R.drawable.ic_noti_md_6_2;
		else if (m == 6 && d == 3) return R.drawable.ic_noti_md_6_3;
		else if (m == 6 && d == 4) return R.drawable.ic_noti_md_6_4;
		else if (m == 6 && d == 5) return R.drawable.ic_noti_md_6_5;
		else if (m == 6 && d == 6) return R.drawable.ic_noti_md_6_6;
		else if (m == 6 && d == 7) return R.drawable.ic_noti_md_6_7;
		else if (m == 6 && d == 8) return R.drawable.ic_noti_md_6_8;
		else if (m == 6 && d == 9) return R.drawable.ic_noti_md_6_9;
		else if (m == 6 && d == 10) return R.drawable.ic_noti_md_6_10;
		else if (m == 6 && d == 11) return R.drawable.ic_noti_md_6_11;
		else if (m == 6 && d == 12) return R.drawable.ic_noti_md_6_12;
		else if (m == 6 && d == 13) return R.drawable.ic_noti_md_6_13;
		else if (m == 6 && d == 14) return R.drawable.ic_noti_md_6_14;
		else if (m == 6 && d == 15) return R.drawable.ic_noti_md_6_15;
		else if (m == 6 && d == 16) return R.drawable.ic_noti_md_6_16;
		else if (m == 6 && d == 17) return R.drawable.ic_noti_md_6_17;
		else if (m == 6 && d == 18) return R.drawable.ic_noti_md_6_18;
		else if (m == 6 && d == 19) return R.drawable.ic_noti_md_6_19;
		else if (m == 6 && d == 20) return R.drawable.ic_noti_md_6_20;
		else if (m == 6 && d == 21) return R.drawable.ic_noti_md_6_21;
		else if (m == 6 && d == 22) return R.drawable.ic_noti_md_6_22;
		else if (m == 6 && d == 23) return R.drawable.ic_noti_md_6_23;
		else if (m == 6 && d == 24) return R.drawable.ic_noti_md_6_24;
		else if (m == 6 && d == 25) return R.drawable.ic_noti_md_6_25;
		else if (m == 6 && d == 26) return R.drawable.ic_noti_md_6_26;
		else if (m == 6 && d == 27) return R.drawable.ic_noti_md_6_27;
		else if (m == 6 && d == 28) return R.drawable.ic_noti_md_6_28;
		else if (m == 6 && d == 29) return R.drawable.ic_noti_md_6_29;
		else if (m == 6 && d == 30) return R.drawable.ic_noti_md_6_30;
		else if (m == 6 && d == 31) return R.drawable.ic_noti_md_6_31;
		else if (m == 7 && d == 1) return R.drawable.ic_noti_md_7_1;
		else if (m == 7 && d == 2) return R.drawable.ic_noti_md_7_2;
		else if (m == 7 && d == 3) return R.drawable.ic_noti_md_7_3;
		else if (m == 7 && d == 4) return R.drawable.ic_noti_md_7_4;
		else if (m == 7 && d == 5) return R.drawable.ic_noti_md_7_5;
		else if (m == 7 && d == 6) return R.drawable.ic_noti_md_7_6;
		else if (m == 7 && d == 7) return R.drawable.ic_noti_md_7_7;
		else if (m == 7 && d == 8) return R.drawable.ic_noti_md_7_8;
		else if (m == 7 && d == 9) return R.drawable.ic_noti_md_7_9;
		else if (m == 7 && d == 10) return R.drawable.ic_noti_md_7_10;
		else if (m == 7 && d == 11) return R.drawable.ic_noti_md_7_11;
		else if (m == 7 && d == 12) return R.drawable.ic_noti_md_7_12;
		else if (m == 7 && d == 13) return R.drawable.ic_noti_md_7_13;
		else if (m == 7 && d == 14) return R.drawable.ic_noti_md_7_14;
		else if (m == 7 && d == 15) return R.drawable.ic_noti_md_7_15;
		else if (m == 7 && d == 16) return R.drawable.ic_noti_md_7_16;
		else if (m == 7 && d == 17) return R.drawable.ic_noti_md_7_17;
		else if (m == 7 && d == 18) return R.drawable.ic_noti_md_7_18;
		else if (m == 7 && d == 19) return R.drawable.ic_noti_md_7_19;
		else if (m == 7 && d == 20) return R.drawable.ic_noti_md_7_20;
		else if (m == 7 && d == 21) return R.drawable.ic_noti_md_7_21;
		else if (m == 7 && d == 22) return R.drawable.ic_noti_md_7_22;
		else if (m == 7 && d == 23) return R.drawable.ic_noti_md_7_23;
		else if (m == 7 && d == 24) return R.drawable.ic_noti_md_7_24;
		else if (m == 7 && d == 25) return R.drawable.ic_noti_md_7_25;
		else if (m == 7 && d == 26) return R.drawable.ic_noti_md_7_26;
		else if (m == 7 && d == 27) return R.drawable.ic_noti_md_7_27;
		else if (m == 7 && d == 28) return R.drawable.ic_noti_md_7_28;
		else if (m == 7 && d == 29) return R.drawable.ic_noti_md_7_29;
		else if (m == 7 && d == 30) return R.drawable.ic_noti_md_7_30;
		else if (m == 7 && d == 31) return R.drawable.ic_noti_md_7_31;
		else if (m == 8 && d == 1) return R.drawable.ic_noti_md_8_1;
		else if (m == 8 && d == 2) return R.drawable.ic_noti_md_8_2;
		else if (m == 8 && d == 3) return R.drawable.ic_noti_md_8_3;
		else if (m == 8 && d == 4) return R.drawable.ic_noti_md_8_4;
		else if (m == 8 && d == 5) return R.drawable.ic_noti_md_8_5;
		else if (m == 8 && d == 6) return R.drawable.ic_noti_md_8_6;
		else if (m == 8 && d == 7) return R.drawable.ic_noti_md_8_7;
		else if (m == 8 && d == 8) return R.drawable.ic_noti_md_8_8;
		else if (m == 8 && d == 9) return R.drawable.ic_noti_md_8_9;
		else if (m == 8 && d == 10) return R.drawable.ic_noti_md_8_10;
		else if (m == 8 && d == 11) return R.drawable.ic_noti_md_8_11;
		else if (m == 8 && d == 12) return R.drawable.ic_noti_md_8_12;
		else if (m == 8 && d == 13) return R.drawable.ic_noti_md_8_13;
		else if (m == 8 && d == 14) return R.drawable.ic_noti_md_8_14;
		else if (m == 8 && d == 15) return R.drawable.ic_noti_md_8_15;
		else if (m == 8 && d == 16) return R.drawable.ic_noti_md_8_16;
		else if (m == 8 && d == 17) return R.drawable.ic_noti_md_8_17;
		else if (m == 8 && d == 18) return R.drawable.ic_noti_md_8_18;
		else if (m == 8 && d == 19) return R.drawable.ic_noti_md_8_19;
		else if (m == 8 && d == 20) return R.drawable.ic_noti_md_8_20;
		else if (m == 8 && d == 21) return R.drawable.ic_noti_md_8_21;
		else if (m == 8 && d == 22) return R.drawable.ic_noti_md_8_22;
		else if (m == 8 && d == 23) return R.drawable.ic_noti_md_8_23;
		else if (m == 8 && d == 24) return R.drawable.ic_noti_md_8_24;
		else if (m == 8 && d == 25) return R.drawable.ic_noti_md_8_25;
		else if (m == 8 && d == 26) return R.drawable.ic_noti_md_8_26;
		else if (m == 8 && d == 27) return R.drawable.ic_noti_md_8_27;
		else if (m == 8 && d == 28) return R.drawable.ic_noti_md_8_28;
		else if (m == 8 && d == 29) return R.drawable.ic_noti_md_8_29;
		else if (m == 8 && d == 30) return R.drawable.ic_noti_md_8_30;
		else if (m == 8 && d == 31) return R.drawable.ic_noti_md_8_31;
		else if (m == 9 && d == 1) return R.drawable.ic_noti_md_9_1;
		else if (m == 9 && d == 2) return R.drawable.ic_noti_md_9_2;
		else if (m == 9 && d == 3) return R.drawable.ic_noti_md_9_3;
		else if (m == 9 && d == 4) return R.drawable.ic_noti_md_9_4;
		else if (m == 9 && d == 5) return R.drawable.ic_noti_md_9_5;
		else if (m == 9 && d == 6) return R.drawable.ic_noti_md_9_6;
		else if (m == 9 && d == 7) return R.drawable.ic_noti_md_9_7;
		else if (m == 9 && d == 8) return R.drawable.ic_noti_md_9_8;
		else if (m == 9 && d == 9) return R.drawable.ic_noti_md_9_9;
		else if (m == 9 && d == 10) return R.drawable.ic_noti_md_9_10;
		else if (m == 9 && d == 11) return R.drawable.ic_noti_md_9_11;
		else if (m == 9 && d == 12) return R.drawable.ic_noti_md_9_12;
		else if (m == 9 && d == 13) return R.drawable.ic_noti_md_9_13;
		else if (m == 9 && d == 14) return R.drawable.ic_noti_md_9_14;
		else if (m == 9 && d == 15) return R.drawable.ic_noti_md_9_15;
		else if (m == 9 && d == 16) return R.drawable.ic_noti_md_9_16;
		else if (m == 9 && d == 17) return R.drawable.ic_noti_md_9_17;
		else if (m == 9 && d == 18) return R.drawable.ic_noti_md_9_18;
		else if (m == 9 && d == 19) return R.drawable.ic_noti_md_9_19;
		else if (m == 9 && d == 20) return R.drawable.ic_noti_md_9_20;
		else if (m == 9 && d == 21) return R.drawable.ic_noti_md_9_21;
		else if (m == 9 && d == 22) return R.drawable.ic_noti_md_9_22;
		else if (m == 9 && d == 23) return R.drawable.ic_noti_md_9_23;
		else if (m == 9 && d == 24) return R.drawable.ic_noti_md_9_24;
		else if (m == 9 && d == 25) return R.drawable.ic_noti_md_9_25;
		else if (m == 9 && d == 26) return R.drawable.ic_noti_md_9_26;
		else if (m == 9 && d == 27) return R.drawable.ic_noti_md_9_27;
		else if (m == 9 && d == 28) return R.drawable.ic_noti_md_9_28;
		else if (m == 9 && d == 29) return R.drawable.ic_noti_md_9_29;
		else if (m == 9 && d == 30) return R.drawable.ic_noti_md_9_30;
		else if (m == 9 && d == 31) return R.drawable.ic_noti_md_9_31;
		else if (m == 10 && d == 1) return R.drawable.ic_noti_md_10_1;
		else if (m == 10 && d == 2) return R.drawable.ic_noti_md_10_2;
		else if (m == 10 && d == 3) return R.drawable.ic_noti_md_10_3;
		else if (m == 10 && d == 4) return R.drawable.ic_noti_md_10_4;
		else if (m == 10 && d == 5) return R.drawable.ic_noti_md_10_5;
		else if (m == 10 && d == 6) return R.drawable.ic_noti_md_10_6;
		else if (m == 10 && d == 7) return R.drawable.ic_noti_md_10_7;
		else if (m == 10 && d == 8) return R.drawable.ic_noti_md_10_8;
		else if (m == 10 && d == 9) return R.drawable.ic_noti_md_10_9;
		else if (m == 10 && d == 10) return R.drawable.ic_noti_md_10_10;
		else if (m == 10 && d == 11) return R.drawable.ic_noti_md_10_11;
		else if (m == 10 && d == 12) return R.drawable.ic_noti_md_10_12;
		else if (m == 10 && d == 13) return R.drawable.ic_noti_md_10_13;
		else if (m == 10 && d == 14) return R.drawable.ic_noti_md_10_14;
		else if (m == 10 && d == 15) return R.drawable.ic_noti_md_10_15;
		else if (m == 10 && d == 16) return R.drawable.ic_noti_md_10_16;
		else if (m == 10 && d == 17) return R.drawable.ic_noti_md_10_17;
		else if (m == 10 && d == 18) return R.drawable.ic_noti_md_10_18;
		else if (m == 10 && d == 19) return R.drawable.ic_noti_md_10_19;
		else if (m == 10 && d == 20) return R.drawable.ic_noti_md_10_20;
		else if (m == 10 && d == 21) return R.drawable.ic_noti_md_10_21;
		else if (m == 10 && d == 22) return R.drawable.ic_noti_md_10_22;
		else if (m == 10 && d == 23) return R.drawable.ic_noti_md_10_23;
		else if (m == 10 && d == 24) return R.drawable.ic_noti_md_10_24;
		else if (m == 10 && d == 25) return R.drawable.ic_noti_md_10_25;
		else if (m == 10 && d == 26) return R.drawable.ic_noti_md_10_26;
		else if (m == 10 && d == 27) return R.drawable.ic_noti_md_10_27;
		else if (m == 10 && d == 28) return R.drawable.ic_noti_md_10_28;
		else if (m == 10 && d == 29) return R.drawable.ic_noti_md_10_29;
		else if (m == 10 && d == 30) return R.drawable.ic_noti_md_10_30;
		else if (m == 10 && d == 31) return R.drawable.ic_noti_md_10_31;
		else if (m == 11 && d == 1) return R.drawable.ic_noti_md_11_1;
		else if (m == 11 && d == 2) return R.drawable.ic_noti_md_11_2;
		else if (m == 11 && d == 3) return R.drawable.ic_noti_md_11_3;
		else if (m == 11 && d == 4) return R.drawable.ic_noti_md_11_4;
		else if (m == 11 && d == 5) return R.drawable.ic_noti_md_11_5;
		else if (m == 11 && d == 6) return R.drawable.ic_noti_md_11_6;
		else if (m == 11 && d == 7) return R.drawable.ic_noti_md_11_7;
		else if (m == 11 && d == 8) return R.drawable.ic_noti_md_11_8;
		else if (m == 11 && d == 9) return R.drawable.ic_noti_md_11_9;
		else if (m == 11 && d == 10) return R.drawable.ic_noti_md_11_10;
		else if (m == 11 && d == 11) return R.drawable.ic_noti_md_11_11;
		else if (m == 11 && d == 12) return R.drawable.ic_noti_md_11_12;
		else if (m == 11 && d == 13) return R.drawable.ic_noti_md_11_13;
		else if (m == 11 && d == 14) return R.drawable.ic_noti_md_11_14;
		else if (m == 11 && d == 15) return R.drawable.ic_noti_md_11_15;
		else if (m == 11 && d == 16) return R.drawable.ic_noti_md_11_16;
		else if (m == 11 && d == 17) return R.drawable.ic_noti_md_11_17;
		else if (m == 11 && d == 18) return R.drawable.ic_noti_md_11_18;
		else if (m == 11 && d == 19) return R.drawable.ic_noti_md_11_19;
		else if (m == 11 && d == 20) return R.drawable.ic_noti_md_11_20;
		else if (m == 11 && d == 21) return R.drawable.ic_noti_md_11_21;
		else if (m == 11 && d == 22) return R.drawable.ic_noti_md_11_22;
		else if (m == 11 && d == 23) return R.drawable.ic_noti_md_11_23;
		else if (m == 11 && d == 24) return R.drawable.ic_noti_md_11_24;
		else if (m == 11 && d == 25) return R.drawable.ic_noti_md_11_25;
		else if (m == 11 && d == 26) return R.drawable.ic_noti_md_11_26;
		else if (m == 11 && d == 27) return R.drawable.ic_noti_md_11_27;
		else if (m == 11 && d == 28) return R.drawable.ic_noti_md_11_28;
		else if (m == 11 && d == 29) return R.drawable.ic_noti_md_11_29;
		else if (m == 11 && d == 30) return R.drawable.ic_noti_md_11_30;
		else if (m == 11 && d == 31) return R.drawable.ic_noti_md_11_31;
		else if (m == 12 && d == 1) return R.drawable.ic_noti_md_12_1;
		else if (m == 12 && d == 2) return R.drawable.ic_noti_md_12_2;
		else if (m == 12 && d == 3) return R.drawable.ic_noti_md_12_3;
		else if (m == 12 && d == 4) return R.drawable.ic_noti_md_12_4;
		else if (m == 12 && d == 5) return R.drawable.ic_noti_md_12_5;
		else if (m == 12 && d == 6) return R.drawable.ic_noti_md_12_6;
		else if (m == 12 && d == 7) return R.drawable.ic_noti_md_12_7;
		else if (m == 12 && d == 8) return R.drawable.ic_noti_md_12_8;
		else if (m == 12 && d == 9) return R.drawable.ic_noti_md_12_9;
		else if (m == 12 && d == 10) return R.drawable.ic_noti_md_12_10;
		else if (m == 12 && d == 11) return R.drawable.ic_noti_md_12_11;
		else if (m == 12 && d == 12) return R.drawable.ic_noti_md_12_12;
		else if (m == 12 && d == 13) return R.drawable.ic_noti_md_12_13;
		else if (m == 12 && d == 14) return R.drawable.ic_noti_md_12_14;
		else if (m == 12 && d == 15) return R.drawable.ic_noti_md_12_15;
		else if (m == 12 && d == 16) return R.drawable.ic_noti_md_12_16;
		else if (m == 12 && d == 17) return R.drawable.ic_noti_md_12_17;
		else if (m == 12 && d == 18) return R.drawable.ic_noti_md_12_18;
		else if (m == 12 && d == 19) return R.drawable.ic_noti_md_12_19;
		else if (m == 12 && d == 20) return R.drawable.ic_noti_md_12_20;
		else if (m == 12 && d == 21) return R.drawable.ic_noti_md_12_21;
		else if (m == 12 && d == 22) return R.drawable.ic_noti_md_12_22;
		else if (m == 12 && d == 23) return R.drawable.ic_noti_md_12_23;
		else if (m == 12 && d == 24) return R.drawable.ic_noti_md_12_24;
		else if (m == 12 && d == 25) return R.drawable.ic_noti_md_12_25;
		else if (m == 12 && d == 26) return R.drawable.ic_noti_md_12_26;
		else if (m == 12 && d == 27) return R.drawable.ic_noti_md_12_27;
		else if (m == 12 && d == 28) return R.drawable.ic_noti_md_12_28;
		else if (m == 12 && d == 29) return R.drawable.ic_noti_md_12_29;
		else if (m == 12 && d == 30) return R.drawable.ic_noti_md_12_30;
		else if (m == 12 && d == 31) return R.drawable.ic_noti_md_12_31;
		// Reached only by a month or day outside the 12 by 31 grid, such as month 0 or day 32. The
		// January 1 icon is returned in that case.
		return R.drawable.ic_noti_md_1_1;//default value;
	}
}
