// Stand-in for the TakePhoto library's permission hook, asked before each proxied TakePhoto call.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    /** WAIT stops the call; any other answer lets it run. */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
