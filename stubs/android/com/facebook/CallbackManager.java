// Stand-in for the Facebook SDK 4.x CallbackManager: the stand-in login answers its callback at once,
// so no activity result belongs to it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Always false here; the SDK's manager returns true for its login requests.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
