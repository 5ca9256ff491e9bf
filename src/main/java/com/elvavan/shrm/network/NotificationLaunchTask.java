/*
 * Runs as a TimerTask that turns a notification's JSON payload into navigation. An optional
 * "launchURL" opens a view intent, and the numeric "menu_id" chooses which screen to start through
 * the NotificationHandler's context. The static AppUtils.active flag gates the work: a run
 * proceeds only while the flag is true and clears it before doing anything else. After a dispatch
 * that throws no JSONException, the task cancels itself.
 */
package com.elvavan.shrm.network;

import android.content.Intent;
import android.net.Uri;

import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.shrm.AboutActivity;
import com.elvavan.shrm.shrm.AgendaActivity;
import com.elvavan.shrm.shrm.AttendeesActivity;
import com.elvavan.shrm.shrm.AwardsWinnerListActivity;
import com.elvavan.shrm.shrm.ChatActivity;
import com.elvavan.shrm.shrm.ContactUsActivity;
import com.elvavan.shrm.shrm.ConversationActivity;
import com.elvavan.shrm.shrm.FAQsActivity;
import com.elvavan.shrm.shrm.GalleryActivity;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.elvavan.shrm.shrm.NotificationActivity;
import com.elvavan.shrm.shrm.PollQuestionsActivity;
import com.elvavan.shrm.shrm.ProfileActivity;
import com.elvavan.shrm.shrm.QandAActivity;
import com.elvavan.shrm.shrm.SpeakerActivity;
import com.elvavan.shrm.shrm.SponsorsActivity;
import com.elvavan.shrm.shrm.VenueActivity;
import com.elvavan.shrm.shrm.eKITActivity;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

class NotificationLaunchTask extends TimerTask
{
    final NotificationHandler handler;
    final JSONObject payload;

    NotificationLaunchTask(NotificationHandler handler, JSONObject payload)
    {
        this.handler = handler;
        this.payload = payload;
    }

    public void run()
    {
        // Because the flag is cleared first, later runs do nothing until something sets
        // AppUtils.active to true again. The flag also stays cleared when a JSONException is
        // thrown.
        if(AppUtils.active)
        {
            AppUtils.active = false;
            try
            {
                // This view intent starts in addition to the menu screen below, so a payload with
                // both keys opens two activities. A missing menu_id still throws after the URL has
                // opened.
                if(payload.has("launchURL"))
                {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(payload.getString("launchURL")));
                    handler.context.startActivity(viewIntent);
                }
                Intent intent = null;
                // A missing "menu_id" throws JSONException, which the catch below handles. A
                // non-numeric value throws NumberFormatException, which that catch does not
                // handle, so it propagates out of run.
                switch(Integer.parseInt(payload.getString("menu_id")))
                {
                case 1:
                    intent = new Intent(handler.context, AgendaActivity.class);
                    break;

                case 2:
                    intent = new Intent(handler.context, ProfileActivity.class);
                    break;

                case 3:
                    intent = new Intent(handler.context, SpeakerActivity.class);
                    break;

                case 4:
                    intent = new Intent(handler.context, ConversationActivity.class);
                    break;

                case 5:
                    intent = new Intent(handler.context, QandAActivity.class);
                    break;

                case 6:
                    intent = new Intent(handler.context, PollQuestionsActivity.class);
                    break;

                case 7:
                    intent = new Intent(handler.context, VenueActivity.class);
                    break;

                case 8:
                    intent = new Intent(handler.context, ContactUsActivity.class);
                    break;

                // Opening the notification list resets the stored "not_count" preference to "0",
                // as the default case also does.
                case 9:
                    intent = new Intent(handler.context, NotificationActivity.class);
                    AppUtils.savePreference(handler.context, "not_count", "0");
                    break;

                // Although it sits mid-switch, default still catches only values that have no
                // case, such as 0, 10 or 18. For "10", NotificationActivity opens, not_count
                // resets to "0" and notificationTitle becomes "Notifications" if it was null.
                default:
                    intent = new Intent(handler.context, NotificationActivity.class);
                    AppUtils.savePreference(handler.context, "not_count", "0");
                    if(Menu_Activity.notificationTitle == null)
                        Menu_Activity.notificationTitle = "Notifications";
                    break;

                case 11:
                    intent = new Intent(handler.context, GalleryActivity.class);
                    break;

                case 12:
                    intent = new Intent(handler.context, AwardsWinnerListActivity.class);
                    break;

                case 13:
                    intent = new Intent(handler.context, SponsorsActivity.class);
                    break;

                case 14:
                    intent = new Intent(handler.context, AttendeesActivity.class);
                    break;

                case 15:
                    intent = new Intent(handler.context, FAQsActivity.class);
                    break;

                case 16:
                    intent = new Intent(handler.context, AboutActivity.class);
                    break;

                case 17:
                    intent = new Intent(handler.context, eKITActivity.class);
                    break;

                // 999 opens a chat with the sender. "sender_name" must also be present, or
                // getString throws JSONException. Without "sender_id" nothing opens.
                case 999:
                   if(payload.has("sender_id"))
                   {
                       intent = new Intent(handler.context, ChatActivity.class);
                       intent.putExtra("receiver", payload.getString("sender_id"));
                       intent.putExtra("CHAT_TITLE", payload.getString("sender_name"));
                   }
                   break;
                }
                // Only a 999 payload without "sender_id" leaves intent null, since every other
                // value, including the default case, assigns one.
                if (intent != null)
                    handler.context.startActivity(intent);
                // cancel stops any further scheduled runs of this task. It is skipped when a
                // JSONException is thrown, though the cleared flag still blocks later runs.
                cancel();
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
