package com.elvavan.shrm.shrm;

/**
 * Any chat request error only hides the progress dialog. Nothing is retried.
 */
class ChatErrorListener implements com.a.a.w {
    final ChatActivity activity;

    ChatErrorListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.a.a.ac error) {
        activity.progressDialog.dismiss();
    }
}
