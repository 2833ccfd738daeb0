// Stand-in for the push/chat cloud SDK's save callback: told once a save finishes (null error on success).
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
