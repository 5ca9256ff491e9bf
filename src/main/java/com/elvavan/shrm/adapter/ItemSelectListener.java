package com.elvavan.shrm.adapter;

/**
 * Receives the adapter position of a newly selected contact.
 */
public abstract interface ItemSelectListener
{
    public abstract void onItemSelected(int position);
}
