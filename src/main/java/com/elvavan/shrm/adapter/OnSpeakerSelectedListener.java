package com.elvavan.shrm.adapter;

/**
 * Receives the adapter position of the newly selected speaker.
 */
public interface OnSpeakerSelectedListener {
    // Container Activity must implement this interface
    public void onSpeakerSelected(int position);
}
