/*
 * Empty RemoteProvider subclass; all of its behaviour comes from RemoteProvider.
 */
package com.billy.cc.core.providers;

import com.billy.cc.core.component.remote.RemoteProvider;

public class CC_Provider_npth extends RemoteProvider {
}
