package com.elvavan.shrm.shrm;

class SHRMConnectErrorListener implements com.a.a.w {
    final SHRMConnect activity;

    SHRMConnectErrorListener(SHRMConnect activity) {
        this.activity = activity;
    }

    /**
     * On any request error the dialog is closed and nothing else is shown.
     */
    @Override
    public void onErrorResponse(com.a.a.ac error) {
        activity.progressDialog.dismiss();
    }
}
