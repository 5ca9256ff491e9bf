/*
 * Listens for incoming SMS broadcasts and looks for a one-time code in them. Each PDU in the
 * "pdus" extra is decoded, and only messages whose sender address contains a fixed tag are used.
 * The text before the first space is taken as the code. When that text is exactly six characters
 * long, it is sent to the activity's handler as message 100 under "message", where it is filled in
 * and verified.
 */
package com.elvavan.shrm.shrm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.util.Log;

public class SmsReceiver extends BroadcastReceiver {
    final OtpActivity activity;

    public SmsReceiver(OtpActivity activity) {
        this.activity = activity;
    }

    private final String logTag = SmsReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            try {
                // A failure outside the per-message try, such as a missing "pdus" extra, is logged
                // by the outer catch.
                Object[] pdus = (Object[]) bundle.get("pdus"); // pdu stands for protocol data unit

                for(Object pdu: pdus) {
                    SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu); // get the sms message from byte array
                    String sender = message.getDisplayOriginatingAddress();

                    if (bundle != null) {
                        try {
                            Message msg = Message.obtain();
                            String messageBody=message.getDisplayMessageBody();
                            if(sender.contains("MM-EVTOTP"))
                            {
                                Log.e(logTag, "Received SMS: " + messageBody+ ", Sender: " + sender);
                                //To split Otp Message from SMS
                                String[] separated = messageBody.split(" ",2);
                                String otp = separated[0];
                                String rest = separated[1];
                                int length = otp.length();
                                if(length == 6) {
                                    msg.what = 100;
                                    Bundle data = new Bundle();
                                    data.putString("message", separated[0]);
                                    msg.setData(data);
                                    activity.handler.sendMessage(msg);
                                }
                            }
                        } catch (Exception e) {
                        }

                    }

                }
            } catch (Exception e) {
                Log.e(logTag, "Exception: " + e.getMessage());
            }
        }
    }
}
