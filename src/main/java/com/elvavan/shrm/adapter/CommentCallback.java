package com.elvavan.shrm.adapter;

/**
 * Declares no methods; CommentListAdapter only stores an instance.
 */
public interface CommentCallback {}
