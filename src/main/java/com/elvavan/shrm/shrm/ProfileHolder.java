/*
 * Holds the award winner profile as a CommentCallback; it declares no methods of its own.
 */
package com.elvavan.shrm.shrm;

import com.elvavan.shrm.adapter.CommentCallback;

class ProfileHolder implements CommentCallback {
    final AwardWinnerProfile profile;

    ProfileHolder(AwardWinnerProfile profile) {
        this.profile = profile;
    }

}
