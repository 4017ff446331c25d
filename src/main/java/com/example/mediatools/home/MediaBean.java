package com.example.mediatools.home;

/**
 * <p>媒体文件</p>
 * The value type of MediaHelper.GetResultCallback's folders; no caller reads a member of it.
 */
public class MediaBean {
}
