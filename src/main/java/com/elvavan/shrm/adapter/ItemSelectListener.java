/*
 * Callback that receives the index of a newly selected list item.
 */
package com.elvavan.shrm.adapter;

public interface ItemSelectListener
{
    void onItemSelected(int position);
}
